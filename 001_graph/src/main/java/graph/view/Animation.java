package graph.view;

/**
 * An animation over a duration: initAnimation before the first frame, calcFrame for each frame
 * with the progress from 0 to 1, disposeAnimation after the last.
 */
public abstract class Animation {
   private final Clock clock;
   private final long duration;

   protected Animation(Clock clock, long duration) {
      this.clock = clock;
      this.duration = duration;
   }

   public void initAnimation() {
   }

   public abstract void calcFrame(double progress);

   public void disposeAnimation() {
   }

   /** Runs the frames on this thread until the clock says the duration is over. */
   public void play() {
      initAnimation();
      long start = clock.now();
      double t;
      do {
         t = duration <= 0 ? 1 : Math.min(1, (clock.now() - start) / (double)duration);
         calcFrame(t);
      } while(t < 1);
      disposeAnimation();
   }
}
