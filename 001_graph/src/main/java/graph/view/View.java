package graph.view;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import javax.swing.JComponent;
import javax.swing.ScrollPaneConstants;

/**
 * A component that paints a graph model with a zoom factor around a centre point in world
 * coordinates.
 */
public class View extends JComponent implements ViewComponent {
   private GraphModel graph;
   private double zoom = 1;
   private int verticalPolicy = ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED;
   private int horizontalPolicy = ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED;
   private double centerX;
   private double centerY;
   private final LayeredRenderer renderer = new LayeredRenderer();

   public View(GraphModel graph) {
      this.graph = graph;
      ((Canvas)graph).views.add(this);
   }

   public GraphModel getGraph() {
      return graph;
   }

   public int getVerticalScrollBarPolicy() {
      return verticalPolicy;
   }

   public int getHorizontalScrollBarPolicy() {
      return horizontalPolicy;
   }

   public void setScrollBarPolicy(int vertical, int horizontal) {
      verticalPolicy = vertical;
      horizontalPolicy = horizontal;
   }

   /** Zooms and centres so the rectangle fills the component. */
   public void zoomToRect(java.awt.Rectangle r) {
      if(r.width > 0 && r.height > 0 && getWidth() > 0 && getHeight() > 0) {
         zoom = Math.min(getWidth() / (double)r.width, getHeight() / (double)r.height);
      }
      setCenter(r.getCenterX(), r.getCenterY());
   }

   public void fitContent() {
      zoomToRect(graph.getBoundingBox());
   }

   public void updateWorldBounds() {
      revalidate();
   }

   public void adjustScrollBars() {
      revalidate();
   }

   public Canvas getCanvas() {
      return graph;
   }

   public HitResult pick(double x, double y, int kinds, boolean first) {
      return new HitResult(graph, x, y);
   }

   public GraphModel getGraphModel() {
      return graph;
   }

   public void setGraph(GraphModel g) {
      GraphModel old = graph;
      ((Canvas)old).views.remove(this);
      ((Canvas)g).views.add(this);
      graph = g;
      firePropertyChange("Graph2D", old, g);
      repaint();
   }

   public double getZoom() {
      return zoom;
   }

   public void setZoom(double zoom) {
      this.zoom = zoom;
      repaint();
   }

   /** The world x of a screen x. */
   public double getX(int x) {
      return centerX + (x - getWidth() / 2.0) / zoom;
   }

   public double getY(int y) {
      return centerY + (y - getHeight() / 2.0) / zoom;
   }

   public double getScale() {
      return zoom;
   }

   public Point2D getCenter() {
      return new Point2D.Double(centerX, centerY);
   }

   public void setCenter(double x, double y) {
      centerX = x;
      centerY = y;
      repaint();
   }

   public java.awt.Dimension getViewSize() {
      return getSize();
   }

   public void refresh() {
      repaint();
   }

   public void revalidateViews() {
      revalidate();
   }

   public void refreshViews() {
      repaint();
   }

   public void updateView() {
      repaint();
   }

   protected void paintComponent(Graphics g) {
      Graphics2D g2 = (Graphics2D)g.create();
      g2.translate(getWidth() / 2.0, getHeight() / 2.0);
      g2.scale(zoom, zoom);
      g2.translate(-centerX, -centerY);
      renderer.paint(g2, graph);
      for(GraphModel overlay : ((Canvas)graph).overlays) {
         renderer.paint(g2, overlay);
      }
      g2.dispose();
   }
}
