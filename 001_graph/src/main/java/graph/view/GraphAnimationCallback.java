package graph.view;

/**
 * Hears when an edge animation starts and ends, with the helper graph it draws.
 */
public interface GraphAnimationCallback {
   void onStart(OverlayGraph graph);

   void onFinish(OverlayGraph graph);
}
