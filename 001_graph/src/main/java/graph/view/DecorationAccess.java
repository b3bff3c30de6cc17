package graph.view;

/**
 * Marks the constructor a decoration manager uses for its decoration.
 */
final class DecorationAccess {
   private DecorationAccess() {
   }
}
