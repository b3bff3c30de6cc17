package graph.view;

/**
 * Marks the package-private constructors the renderer uses for its painters.
 */
final class RendererAccess {
   private RendererAccess() {
   }
}
