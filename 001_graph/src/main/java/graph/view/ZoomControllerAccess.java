package graph.view;

/**
 * Marks the constructors a zoom controller uses for its parts.
 */
final class ZoomControllerAccess {
   private ZoomControllerAccess() {
   }
}
