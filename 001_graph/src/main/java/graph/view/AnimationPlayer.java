package graph.view;

/**
 * Plays path animations: start, a step per frame with the progress, finish.
 */
public class AnimationPlayer {
   /** Runs the animation on this thread with the given number of frames. */
   public void play(EdgePathAnimation animation, int frames) {
      animation.start();
      for(int i = 1; i <= frames; i++) {
         animation.step(i / (double)frames);
      }
      animation.finish();
   }
}
