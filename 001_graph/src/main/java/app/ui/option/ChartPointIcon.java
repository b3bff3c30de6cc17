/*
 * Paints a small sample of an edge as a Swing icon. The edge is drawn with two bends and, while
 * the visible flag is set, a marker on each bend. The constructor builds a private graph model
 * with two tiny unfilled nodes and an edge that takes a copy of the given realizer, then places
 * both bends and the end nodes from the icon size. paintIcon then draws that edge on a scratch
 * Graphics2D, shifted to the icon's position.
 */
package app.ui.option;

import graph.base.GraphElement;
import graph.geom.AnchorPoint;
import graph.view.Bend;
import graph.view.BendCursor;
import graph.view.EdgeRealizer;
import graph.view.GraphModel;
import graph.view.GraphPoint;
import graph.view.GraphRenderHints;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Ellipse2D;

import javax.swing.Icon;

public class ChartPointIcon implements Icon{

  /**
   * The realizer the private model reports for its edge, set once in initChart and painted on
   * every paintIcon call.
   */
  private EdgeRealizer chart; 
  /**
   * Turns only the bend markers on and off; the edge itself is painted either way.
   */
  private boolean visible;  
  private final int width;
  private final int height;
  
  public ChartPointIcon(final EdgeRealizer realizer, final int width, final int height) {
    this.width = width;
    this.height = height;
    visible = true;
    // initChart receives realizer.copy() rather than the passed realizer, so the edge set up below
    // is not the caller's object.
    initChart(realizer.copy());
  }
  
  public boolean isVisible() {
    return visible;
  }
  
  public void setVisible(final boolean visible) {
    this.visible = visible;
  }
  
  private void initChart(final EdgeRealizer chart) {
    final GraphModel gmodel = new GraphModel();
    final GraphElement source = gmodel.createDefaultNode();
    final GraphElement target = gmodel.createDefaultNode(); 
    // The field is read back from the model for the new edge, so later calls act on the realizer
    // the model holds for it.
    this.chart = gmodel.getEdgeRealizerOf(gmodel.createEdge(source, target, chart));
    this.chart.setSourcePoint(new GraphPoint(0, 0));
    this.chart.setTargetPoint(new GraphPoint(0, 0));
    this.chart.updateArrows();
     
    // With a 32 by 20 icon, p1 is (16, 16) and p2 is (16, 4), both on the vertical centre line.
    final AnchorPoint p1 = createTopPoint(this.chart, width, height);
    final AnchorPoint p2 = createBottomPoint(this.chart, width, height);
    
    //add the two points
    this.chart.addPoint(p1.getX(), p1.getY());
    // Bends are added in this order, p1 first, so the edge runs from the source through p1 and
    // then p2.
    this.chart.addPoint(p2.getX(), p2.getY());
    
    gmodel.getNodeRealizerOf(source).setSize(1, 1);
    gmodel.getNodeRealizerOf(source).setFilled(false);
    // Each end node sits 3 pixels in from its side at its bend's height; for width 32, the source
    // is at x 3 and the target at x 29.
    gmodel.getNodeRealizerOf(source).setLocation(3, p1.getY());
    
    gmodel.getNodeRealizerOf(target).setSize(1, 1);
    gmodel.getNodeRealizerOf(target).setFilled(false);
    gmodel.getNodeRealizerOf(target).setLocation(width - 3, p2.getY());
  }
  
  /**
   * Subclasses may override these two hooks to move the bends; by default they sit at fixed
   * fractions of the icon size.
   */
  protected AnchorPoint createTopPoint(final EdgeRealizer chart, final int width, final int height) {
    return new AnchorPoint(0.5 * width, 0.8 * height);
  }
  
  protected AnchorPoint createBottomPoint(final EdgeRealizer chart, final int width, final int height) {
    return new AnchorPoint(0.5 * width, 0.2 * height);
  }
  
  public int getIconHeight() {
    return height;
  }
  
  public int getIconWidth() {
    return width;
  }
  
  public void paintIcon(final Component c, final Graphics g, final int x, final int y) {
    // A copy of the Graphics is used so the hints and translation stay off the caller's context;
    // it is disposed after painting.
    final Graphics2D g2d = (Graphics2D) g.create();
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
          RenderingHints.VALUE_ANTIALIAS_ON);
    g2d.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, 
        RenderingHints.VALUE_FRACTIONALMETRICS_ON);
    g2d.setRenderingHint(GraphRenderHints.KEY, GraphRenderHints.VALUE);
    // Moves the origin to the icon's top-left corner, so chart coordinates from 0 to width map
    // onto the icon.
    g2d.translate(x, y);
    paintChart(chart, g2d);
    g2d.dispose();
  }
  
  /**
   * Markers are filled before realizer.paint, so the edge is drawn over them.
   */
  protected void paintChart(final EdgeRealizer realizer, final Graphics2D g2d) {
    realizer.prepareForPaint();
    paintPoints(realizer, g2d);
    realizer.paint(g2d);
  }
  
  private void paintPoints(final EdgeRealizer realizer, final Graphics2D g2d) {
    if (!isVisible()) {
      return;
    }
    
    if (realizer.getBendCount() <= 0) {
      return;
    }
   
    final Ellipse2D.Double ellipse = new Ellipse2D.Double();
    final BendCursor bc = realizer.getBends();
    while (bc.isValid()) {
      final Bend bend = bc.current();
      g2d.setColor(Color.green);
      // A 6 by 6 circle centred on the bend; a bend at (16, 16) gets a frame from (13, 13) to (19,
      // 19).
      ellipse.setFrame(bend.getX() - 3, bend.getY() - 3, 6, 6);
      g2d.fill(ellipse);
      g2d.setColor(Color.darkGray);
      g2d.draw(ellipse);
      bc.next();
    }
  }
}
