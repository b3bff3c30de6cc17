package graph.animation;

/**
 * Plays a part with eased progress: slow at the start and the end.
 */
public final class Bridge implements Part {
   private final Part part;

   private Bridge(Part part) {
      this.part = part;
   }

   public static Bridge of(Part part) {
      return new Bridge(part);
   }

   public void refresh() {
      part.refresh();
   }

   public void setZoom(double t) {
      part.setZoom(t * t * (3 - 2 * t));
   }

   public void dispose() {
      part.dispose();
   }

   public long getDelay() {
      return part.getDelay();
   }
}
