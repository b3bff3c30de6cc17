package graph.view;

/**
 * Marks the constructor a drop owner uses for its drop handler.
 */
final class DropOwnerAccess {
   private DropOwnerAccess() {
   }
}
