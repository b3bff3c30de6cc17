package graph.view;

import java.awt.event.MouseEvent;
import javax.swing.SwingUtilities;

/**
 * A view mode that edits the graph with the mouse: it turns the view's mouse events into left and
 * right button calls in world coordinates and keeps the events for the subclass. A nested mode
 * hands control back to its parent when an edit ends.
 */
public abstract class EditMode extends ViewMode implements ViewTracker {
   protected EditorView canvas;
   protected MouseEvent pressEvent;
   protected MouseEvent dragEvent;
   protected MouseEvent releaseEvent;
   private boolean editing;
   private ViewMode parent;

   public void setActiveView(EditorView view) {
      super.setActiveView(view);
      canvas = view;
   }

   public void setParent(ViewMode parent) {
      this.parent = parent;
   }

   public GraphModel getGraph() {
      return canvas.getGraph();
   }

   public boolean isEditing() {
      return editing;
   }

   public void setEditing(boolean editing) {
      this.editing = editing;
   }

   public Hit hitTest(double x, double y) {
      return new Hit(getGraph(), x, y);
   }

   /** Shift asks for the other routing behaviour. */
   public boolean isSnapEvent(MouseEvent e) {
      return e != null && e.isShiftDown();
   }

   /** The coordinate on the view's grid when it is on. */
   public double offsetX(double x) {
      return SnapUtil.snapToGrid(canvas, x);
   }

   public double offsetY(double y) {
      return SnapUtil.snapToGrid(canvas, y);
   }

   public void mousePressed(MouseEvent e) {
      pressEvent = e;
      if(SwingUtilities.isLeftMouseButton(e)) {
         mousePressedLeft(canvas.getX(e.getX()), canvas.getY(e.getY()));
      }
   }

   public void mouseDragged(MouseEvent e) {
      dragEvent = e;
      if(SwingUtilities.isLeftMouseButton(e)) {
         mouseDraggedLeft(canvas.getX(e.getX()), canvas.getY(e.getY()));
      }
   }

   public void mouseReleased(MouseEvent e) {
      releaseEvent = e;
      if(SwingUtilities.isLeftMouseButton(e)) {
         mouseReleasedLeft(canvas.getX(e.getX()), canvas.getY(e.getY()));
      } else if(SwingUtilities.isRightMouseButton(e)) {
         mouseReleasedRight(canvas.getX(e.getX()), canvas.getY(e.getY()));
      }
   }

   public void mousePressedLeft(double x, double y) {
   }

   public void mouseDraggedLeft(double x, double y) {
   }

   public void mouseReleasedLeft(double x, double y) {
   }

   public void mouseReleasedRight(double x, double y) {
   }

   public void cancelEditing() {
      setEditing(false);
   }

   /** Gives the view back to the parent mode, if this mode was nested in one. */
   public void reactivateParent() {
      if(parent != null && canvas != null) {
         canvas.removeViewMode(this);
         canvas.addViewMode(parent);
      }
   }

   /** An edit in progress on a graph that is replaced is cancelled. */
   public void detachGraph(GraphModel old) {
      if(isEditing()) {
         cancelEditing();
      }
   }

   public void attachGraph(GraphModel graph) {
   }

   public void updateListeners() {
      canvas.repaint();
   }
}
