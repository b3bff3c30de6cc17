package graph.animation;

/**
 * A part that a broadcaster plays: refresh before the first frame, setZoom with the progress for
 * each frame, dispose after the last; getDelay is how long it runs, in milliseconds.
 */
public interface Part {
   void refresh();

   void setZoom(double progress);

   void dispose();

   long getDelay();
}
