package graph.view;

/**
 * A text label of a node or edge, with a selection state.
 */
public class Label {
   private String text;
   private boolean selected;
   private Object parameter;

   public Label(String text) {
      this.text = text;
   }

   public String getText() {
      return text;
   }

   public void setText(String text) {
      this.text = text;
   }

   public boolean isSelected() {
      return selected;
   }

   public void setSelected(boolean s) {
      selected = s;
   }

   public Object getParameter() {
      return parameter;
   }

   public void setParameter(Object p) {
      parameter = p;
   }

   /** Boxes are computed from the model when asked for, so there is nothing to recompute here. */
   public void refresh() {
   }
}
