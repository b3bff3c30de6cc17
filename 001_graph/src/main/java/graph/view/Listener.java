package graph.view;

/**
 * Ends the model's batch of view updates after each animation frame.
 */
class Listener implements Runnable {
   private final Canvas model;

   Listener(DiagramPart part, Canvas model) {
      this.model = model;
   }

   public void run() {
      model.beginUpdate();
      model.updateViews();
   }
}
