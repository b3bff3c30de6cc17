package graph.view;

/**
 * The value of the overlay rendering hint: which graph the overlay belongs to, and the overlay.
 */
final class OverlayHint {
   private final Object key;
   private final Overlay overlay;

   OverlayHint(Object key, Overlay overlay) {
      this.key = key;
      this.overlay = overlay;
   }

   Object getKey() {
      return key;
   }

   Overlay getOverlay() {
      return overlay;
   }
}
