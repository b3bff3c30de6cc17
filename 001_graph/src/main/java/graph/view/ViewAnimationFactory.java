package graph.view;

import graph.geom.Point;
import java.awt.geom.Point2D;

/**
 * Makes animations of a view.
 */
final class ViewAnimationFactory {
   private final View view;

   ViewAnimationFactory(View view) {
      this.view = view;
   }

   /** Moves the view from its zoom and centre to the given ones. */
   graph.anim.Part createZoomAnimation(final double zoom, final Point center, long duration) {
      return new graph.anim.Part() {
         private double startZoom;
         private Point2D startCenter;

         public void applyLayout() {
            startZoom = view.getZoom();
            startCenter = view.getCenter();
         }

         public void interpolate(double t) {
            view.setZoom(startZoom + (zoom - startZoom) * t);
            view.setCenter(startCenter.getX() + (center.x - startCenter.getX()) * t, startCenter.getY() + (center.y - startCenter.getY()) * t);
         }

         public void restoreView() {
            view.updateView();
         }
      };
   }
}
