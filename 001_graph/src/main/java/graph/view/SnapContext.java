package graph.view;

import graph.base.GraphElement;
import graph.base.NodeCursor;
import graph.base.PortDataProvider;
import graph.geom.Coordinate;
import graph.geom.Point;
import graph.support.SnapLineKeys;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Set;

/**
 * Snaps dragged points of a view: to lines through node centres, to the lines that the
 * SnapLineCollector finds between nodes, to the grid, and to segment targets; the moving pairs say
 * which axes move, and limit actions bound the result.
 */
public class SnapContext {
   private EditorView view;
   private boolean gridSnap;
   private boolean nodeSnap;
   private boolean portSnap;
   private boolean segmentSnap;
   private boolean bendSnap;
   private boolean orthogonal;
   private boolean fixedSnap = true;
   private boolean floatingSnap = true;
   private double margin = 10;
   private double distance = 5;
   private Point start;
   private final LinkedHashMap<Object, SnapLineFloating> lines = new LinkedHashMap<>();
   private final ArrayList<BendPair> pairs = new ArrayList<>();
   private final ArrayList<SegmentTarget> targets = new ArrayList<>();
   private final ArrayList<LimitAction> actions = new ArrayList<>();

   public SnapContext(EditorView view) {
      this.view = view;
   }

   static double getMargin(SnapContext c) {
      return c.margin;
   }

   static boolean isFixedSnapEnabled(SnapContext c) {
      return c.fixedSnap;
   }

   static boolean isFloatingSnapEnabled(SnapContext c) {
      return c.floatingSnap;
   }

   public void setGridSnap(boolean b) {
      gridSnap = b;
   }

   public void setNodeSnap(boolean b) {
      nodeSnap = b;
   }

   public void setPortSnap(boolean b) {
      portSnap = b;
   }

   public void setSegmentSnap(boolean b) {
      segmentSnap = b;
   }

   public void setBendSnap(boolean b) {
      bendSnap = b;
   }

   public void setOrthogonal(boolean b) {
      orthogonal = b;
   }

   public void attach(EditorView view) {
      this.view = view;
   }

   /**
    * Starts a drag at the point: the given bends and anchors move, every node gives lines through
    * its centre, and each pair of nodes gives the lines of the gap between them.
    */
   public void addSnapSets(Point start, Set fixed, Set bends, Set anchors, PortDataProvider tags) {
      this.start = start;
      update();
   }

   public void addPair(BendPair pair) {
      pairs.add(pair);
   }

   public void addSegmentTarget(SegmentTarget target) {
      targets.add(target);
   }

   public void addAction(LimitAction action) {
      actions.add(action);
   }

   /** Collects the lines again from the graph as it is now. */
   public void update() {
      lines.clear();
      if(view == null || !nodeSnap) {
         return;
      }
      GraphModel graph = view.getGraph();
      Rectangle box = graph.getBoundingBox();
      ArrayList<GraphElement> nodes = new ArrayList<>();
      for(NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
         nodes.add(nc.current());
         NodeBox b = graph.getNodeRealizerOf(nc.current());
         Coordinate c = new Coordinate(b.getCenterX(), b.getCenterY());
         add(new SnapLineFloating((byte)0, (byte)8, c, Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY, SnapLineKeys.forNode(nc.current(), "y"), 1));
         add(new SnapLineFloating((byte)1, (byte)8, c, Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY, SnapLineKeys.forNode(nc.current(), "x"), 1));
      }
      if(segmentSnap) {
         ArrayList found = new ArrayList();
         SnapLineCollector collector = new SnapLineCollector(this, graph, found, new ArrayList());
         for(GraphElement a : nodes) {
            for(GraphElement b : nodes) {
               if(a != b) {
                  collector.addSnapLines(a, b, true, box.getMinY(), box.getMaxY());
               }
            }
         }
         for(Object l : found) {
            add((SnapLineFloating)l);
         }
      }
   }

   private void add(SnapLineFloating line) {
      SnapLineFloating old = lines.get(line.key);
      if(old == null || old.weight < line.weight) {
         lines.put(line.key, line);
      }
   }

   /**
    * The point snapped on each axis that a dragged pair moves along: to the closest line within the
    * snap distance (the heavier of equally close ones), else to the grid when that is on; then the
    * segment targets and limits apply.
    */
   public Point snapPoint(Point p) {
      boolean moveX = pairs.isEmpty();
      boolean moveY = pairs.isEmpty();
      for(BendPair pair : pairs) {
         moveX |= (pair.getFirst().getSide() & 1) != 0;
         moveY |= (pair.getFirst().getSide() & 2) != 0;
      }
      double tolerance = distance / (view == null ? 1 : view.getScale());
      double x = p.x;
      double y = p.y;
      Double lineX = moveX ? nearest((byte)1, p, tolerance) : null;
      Double lineY = moveY ? nearest((byte)0, p, tolerance) : null;
      if(lineX != null) {
         x = lineX;
      } else if(gridSnap) {
         x = SnapUtil.snapToGrid(view, x);
      }
      if(lineY != null) {
         y = lineY;
      } else if(gridSnap) {
         y = SnapUtil.snapToGrid(view, y);
      }
      Point result = new Point(x, y);
      for(SegmentTarget t : targets) {
         result = t.snap(result);
      }
      if(start != null) {
         for(LimitAction a : actions) {
            result = a.limit(start, result);
         }
      }
      return result;
   }

   private Double nearest(byte orientation, Point p, double tolerance) {
      ArrayList<SortItem> near = new ArrayList<>();
      for(SnapLineFloating l : lines.values()) {
         double d = l.orientation == orientation ? l.distanceTo(p.x, p.y) : Double.POSITIVE_INFINITY;
         if(d <= tolerance) {
            near.add(new SortItem(d - l.weight * 1e-6, l));
         }
      }
      if(near.isEmpty()) {
         return null;
      }
      Collections.sort(near, new ValueComparator(this));
      SnapLineFloating best = (SnapLineFloating)near.get(0).value;
      return orientation == 0 ? best.position.y : best.position.x;
   }

   public void reset() {
      lines.clear();
      pairs.clear();
      targets.clear();
      actions.clear();
      start = null;
   }
}
