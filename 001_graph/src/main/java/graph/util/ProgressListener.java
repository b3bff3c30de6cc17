package graph.util;

/**
 * Hears when a long task starts and stops.
 */
public interface ProgressListener {
   void onStart(double progress);

   void onStop(double progress);
}
