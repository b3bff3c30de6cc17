/*
 * Splits an edge at a point and reconnects its two halves at a given node. routeAt hit-tests the
 * view through hitTestEdge, hitTestPort and probeAt, then passes the edge and point to a
 * RoutingContext. reroute wraps rerouteEdge in a canvas update. rerouteEdge relinks the edge
 * (hierarchy-managed edges get their group data moved), divides the bends at the segment that
 * nearestSegment picks, and joins both halves with a bend at the point. It then lets
 * updateIfVisible pull bends out of the node, but only while the active flag is set and isRoutable
 * accepts the edge.
 */
package graph.view;

import d.q.hierarchy.HierarchyManager;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

/**
 * Support for interactively rerouting edges.
 */
class EdgeRouter {
  private boolean enabled = true;
  /**
   * Checked by updateIfVisible: while false, the bend fix-up after a reroute is skipped.
   */
  private boolean active;

  /**
   * Key in hierarchy edge data; relinkEdge moves its entry from the original edge to the newly
   * created one.
   */
  private static final String TARGET_PORT_KEY =
      "HierarchyManager.InterEdgeData.TARGET_PORT";


  RoutingContext newContext() {
    return new RoutingContext(this, null);
  }

  /**
   * The paintable must be a RoutingContext or the cast throws ClassCastException; edge may be null
   * when hitTestEdge rejects the point, and is passed on as is.
   */
  void routeAt(View view, double x, double y, Paintable paintable) {
    d.geom.Point point = new d.geom.Point(x, y);

    d.graph.Connection edge = hitTestEdge(view, point);
    Canvas canvas = view.getCanvas();
    ((RoutingContext)paintable).route(canvas, edge, point);
  }
  
  /**
   * Paints a preview without drawing the original realizer: a throwaway GraphModel gets the source
   * node and, unless the edge is hidden, the target node. A copy of the realizer with snapshot
   * endpoints is then added between them and painted.
   */
  protected void paintEdge(Graphics2D g, EdgeRealizer realizer, d.geom.Point p) {
    Canvas helper = new GraphModel();

    //re-create part of local graph in helper
    d.graph.GraphElement sourceNode = realizer.getSourceNode().getElement();
    helper.createNode(sourceNode);
    if (!realizer.getEdge().isHidden())
      helper.createNode(realizer.getTargetNode().getElement());
    
    //now re-create edge with different endpoints
    EdgeRealizer draft = realizer.getCopy();
    draft.setSourceEndpoint(new EndpointSnapshot(draft.getSourceEndpoint()));
    draft.setTargetEndpoint(new EndpointSnapshot(draft.getTargetEndpoint()));
    helper.createEdge(helper.getSourceElement(), helper.getTargetElement(), draft);
    // The copy is made visible before painting, whatever the visibility of the realizer it came
    // from.
    draft.setVisible(true);
    
    draft.paint(g);
  }

  /**
   * Starts from an empty rectangle, lets the realizer and both node realizers expand it, then
   * rounds outward to whole pixels. Example: x from 1.2 to 5.7 gives x1 = 1, x2 = 6, width 5.
   */
  protected Rectangle boundsOf(EdgeRealizer realizer, d.geom.Point p) {
    Rectangle2D.Double bounds = new Rectangle2D.Double(0, 0, -1, -1);
  
    realizer.expandBounds(bounds);
    realizer.getSourceNode().includeIn(bounds);
    realizer.getTargetNode().includeIn(bounds);
    
    int x1 = (int)Math.floor(bounds.getX());
    int y1 = (int)Math.floor(bounds.getY());
    int x2 = (int)Math.ceil(bounds.getX() + bounds.getWidth());
    int y2 = (int)Math.ceil(bounds.getY() + bounds.getHeight());
    
    return new Rectangle(x1, y1, x2 - x1, y2 - y1);
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean flag) {
    enabled = flag;
  }

  /**
   * Returns an edge only if it belongs to this view's canvas and the point lies on neither end. An
   * end counts as hit when the point is inside its node realizer or, if that end has a port
   * constraint, when the constraint accepts the point.
   */
  protected d.graph.Connection hitTestEdge(View view, d.geom.Point p) {
    double x = p.getX();
    double y = p.getY();

    //first check whether an edge or one of its parts is hit
    d.graph.Connection edge = hitTestPort(view, x, y);
    
    Canvas canvas = view.getCanvas();
    if (edge != null && edge.getOwner() == canvas) {
      EdgeRealizer realizer = canvas.getEdgeRealizerOf(edge);
      PortConstraint constraint = PortConstraint.sourceConstraintOf(realizer);
      
      if (constraint == null
           ? canvas.getNodeRealizerOf(edge.getSource()).contains(x, y)
           : constraint.accepts(x, y))
        return null;
      PortConstraint targetConstraint = PortConstraint.targetConstraintOf(realizer);
      if (targetConstraint == null
           ? canvas.getNodeRealizerOf(edge.getTarget()).contains(x, y)
           : targetConstraint.accepts(x, y))
        return null;
      
      return edge;
    }

    return null;
  }
  
  /**
   * A direct edge hit is returned at once. A hit on a source port, target port or bend counts only
   * when the owning edge's realizer is visible and itself contains the point.
   */
  private d.graph.Connection hitTestPort(View view, double x, double y) {
    HitResult probe = probeAt(view, x, y);
    if (probe.isEdge())
      return probe.getEdge();

    if (probe.isSourcePort()) {
      d.graph.Connection edge = probe.getSourcePort().getEdge();
      //check the edge realizer directly
      EdgeRealizer realizer = view.getCanvas().getEdgeRealizerOf(edge);
      if (realizer.isVisible() && realizer.containsPoint(x, y))
        return edge;
    }
    else if (probe.isTargetPort()) {
      d.graph.Connection edge = probe.getTargetPort().getEdge();
      //check the edge realizer directly
      EdgeRealizer realizer = view.getCanvas().getEdgeRealizerOf(edge);
      if (realizer.isVisible() && realizer.containsPoint(x, y))
        return edge;
    }
    else if (probe.isBend()) {
      EdgeRealizer realizer = probe.getBend().getOwner();
      if (realizer.isVisible() && realizer.containsPoint(x, y))
        return realizer.getEdge();
    }

    return null;
  }

  /**
   * updateViews sits in finally, so it runs even when rerouteEdge throws.
   */
  protected void reroute(Canvas canvas, d.graph.Connection edge, d.geom.Point p, d.graph.GraphElement node) {
    canvas.beginUpdate();
    try {
      rerouteEdge(canvas, edge, p, node);
    }
    finally {
      canvas.updateViews();
    }
  }

  private void rerouteEdge(Canvas canvas, d.graph.Connection edge, d.geom.Point p, d.graph.GraphElement node) {
    //hide previous edge
    canvas.removeEdges(new d.graph.EdgeList(edge).getEdges());

    EdgeRealizer back = canvas.getEdgeRealizerOf(edge);
    
    //first reconstruct anchors of edge
    d.geom.Anchor[] anchors = new d.geom.Anchor[back.getSlotCount()];
    for (int i = 0; i < anchors.length; ++i)
      anchors[i] = back.getSlot(i).getAnchor();
    
    //create new edge
    EdgeRealizer front = back.getCopy();
    // Index i means the segment ending at bend i, counted from the source endpoint; an index equal
    // to the bend count means the last segment, into the target.
    int index = nearestSegment(back, p);
    if (index > -1) {
      //split point lies on the path of back edge
      p = anchorPoint(canvas, edge, back, index, p);

      //reconnect back-edge to node to be hit tested
      relinkEdge(canvas, edge, node, front);
      // Whether node is now the original edge's source decides which of back and front gets its
      // target side joined at p (incoming) and which its source side (outgoing).
      boolean fromNode = edge.getSource() == node;
      EdgeRealizer incoming = fromNode ? back : front;
      EdgeRealizer outgoing = fromNode ? front : back;

      // Index 0 means the split lies before the first bend, so incoming keeps no bends. An index
      // past the last bend strips outgoing instead. Otherwise, with 4 bends and index 2, incoming
      // keeps bends 0 and 1 and outgoing keeps bends 2 and 3. Both loops count down, so each
      // removal leaves the indexes still to visit unchanged.
      if (index < 1) {
        incoming.clearBends();
      }
      else if (index > back.getBendCount() - 1) {
        outgoing.clearBends();
      }
      else {
        //drop bends behind the split point from the incoming edge
        for(int i = incoming.getBendCount(); i-- > index; )
          incoming.transferBend(incoming.getBendAt(i));
        //drop bends before the split point from the outgoing edge
        for(int i = index; i-- > 0; )
          outgoing.transferBend(outgoing.getBendAt(i));
      }
    }
    else {
      //reconnect back-edge to node to be hit tested
      relinkEdge(canvas, edge, node, front);
    }

    // The roles are computed again here because both branches above relink, and the earlier
    // variables are scoped to the first branch.
    boolean fromNode = edge.getSource() == node;
    EdgeRealizer incoming = fromNode ? back : front;
    EdgeRealizer outgoing = fromNode ? front : back;

    //join both edges at p and clear constraints
    NodeBox nodeBox = canvas.getNodeRealizerOf(node);
    // If p misses the node's box, the join point becomes the box's x and y. Both halves then get a
    // bend there and lose the port constraint at the joined ends.
    boolean targetHit = nodeBox.contains(p.getX(), p.getY());
    if (!targetHit)
      p = new d.geom.Point(nodeBox.getX(), nodeBox.getY());

    canvas.addSourceBend(outgoing.getEdge(), p);
    canvas.addTargetBend(incoming.getEdge(), p);
    PortConstraint.setSourceConstraint(null, outgoing);
    PortConstraint.setTargetConstraint(null, incoming);

    //process anchor slots
    for(int i = anchors.length; i-- > 0; ) {
      PathSlot bslot = back.getSlot(i);
      PathSlot fslot = front.getSlot(i);

      if (squaredDistance(anchors[i], bslot.getAnchor())
          > squaredDistance(anchors[i], fslot.getAnchor())) {
        fslot.setAnchor(fslot.snapTo(anchors[i]));
        back.removeSlot(i);
      }
      else {
        bslot.setAnchor(bslot.snapTo(anchors[i]));
        front.removeSlot(i);
      }
    }

    // The original edge goes through updateEdge and the new one through refreshEdge; both delegate
    // to updateIfVisible.
    updateEdge(canvas, edge, node);
    refreshEdge(canvas, front.getEdge(), node);
  }
  
  /**
   * For a hierarchy-managed edge, if its source is its source group, the groups become (target
   * group, node) and a new edge runs from node to the old source. The mirrored target case creates
   * old target to node. Otherwise groups are reassigned on both edges and any target-port entry
   * moves to the new edge. Unmanaged edges are reconnected directly, then the new edge is created.
   */
  private static void relinkEdge(Canvas canvas, d.graph.Connection edge, d.graph.GraphElement node,
                                 EdgeRealizer realizer) {
    HierarchyManager hierarchy = canvas.getUndoHandler();
    if (hierarchy != null && hierarchy.isManaged(edge)) {
      if (edge.getSource() == hierarchy.getSourceGroup(edge)) {
        d.graph.GraphElement oldPort = edge.getSource();
        d.graph.GraphElement targetGroup = hierarchy.getTargetGroup(edge);
        hierarchy.setGroups(edge, targetGroup, node);
        canvas.createEdge(node, oldPort, realizer);
        return;
      }

      if (edge.getTarget() == hierarchy.getTargetGroup(edge)) {
        d.graph.GraphElement oldPort = edge.getTarget();
        d.graph.GraphElement sourceGroup = hierarchy.getSourceGroup(edge);
        hierarchy.setGroups(edge, node, sourceGroup);
        canvas.createEdge(oldPort, node, realizer);
        return;
      }

      Object targetPort = hierarchy.getEdgeData(edge).get(TARGET_PORT_KEY);
      d.graph.GraphElement oldGroup = hierarchy.getSourceGroup(edge);
      d.graph.GraphElement oldPort = edge.getSource();
      d.graph.GraphElement targetGroup = hierarchy.getTargetGroup(edge);
      hierarchy.setGroups(edge, targetGroup, node);

      d.graph.Connection newEdge = canvas.createEdge(node, oldPort, realizer);
      hierarchy.assignGroups(newEdge, node, oldGroup);

      if (targetPort != null) {
        hierarchy.getEdgeData(edge).remove(TARGET_PORT_KEY);
        hierarchy.getEdgeData(newEdge).put(TARGET_PORT_KEY, targetPort);
      }

      return;
    }

    d.graph.GraphElement oldPort = edge.getSource();
    canvas.reconnectEdge(edge, edge.getTarget(), node);
    canvas.createEdge(node, oldPort, realizer);
  }

  /**
   * Squared Euclidean distance, enough for the comparison in rerouteEdge; e.g. (0,0) to (3,4)
   * gives 25.
   */
  private static double squaredDistance(d.geom.Anchor anchor1, d.geom.Anchor anchor2) {
    d.geom.Point p1 = anchor1.getPoint();
    d.geom.Point p2 = anchor2.getPoint();
    
    double diffx = p2.getX() - p1.getX();
    double diffy = p2.getY() - p1.getY();
    return diffx * diffx + diffy * diffy;
  }

  /**
   * Walks the source endpoint, each bend, then the target endpoint, keeping the segment with the
   * smallest squared distance; the strict comparison keeps the earlier segment on ties. Example:
   * source (0,0), one bend (10,0), target (10,10), p (5,1): segment 0 gives 1, segment 1 gives 25,
   * so 0.
   */
  protected int nearestSegment(EdgeRealizer back, d.geom.Point p) {
    double distance = Double.POSITIVE_INFINITY;
    double px = p.getX();
    double py = p.getY();

    int result = -1;
    EdgeEndpoint source = back.getSourceEndpoint();
    NodeBox startNode = back.getSourceNode();
    double x1 = source.xOn(startNode);
    double y1 = source.yOn(startNode);
    int i = 0;
    for(BendCursor cursor = back.getBends(); cursor.hasNext(); cursor.advance(), ++i) {
      Bend bend = cursor.current();
      double x2 = bend.getX();
      double y2 = bend.getY();
      double dist = Line2D.ptSegDistSq(x1, y1, x2, y2, px, py);
      if (distance > dist) {
        //direction does not matter when computing the distance
        //such that ptSegDistSq(x2,y2,x1,y1,px,py) is the same
        distance = dist;
        result = i;
      }
      x1 = x2;
      y1 = y2;
    }

    EdgeEndpoint target = back.getTargetEndpoint();
    NodeBox targetNode = back.getTargetNode();
    if (distance > Line2D.ptSegDistSq(x1, y1, target.xOn(targetNode), target.yOn(targetNode), px, py)) {
      //direction does not matter when computing the distance
      //such that ptSegDistSq(x2,y2,x1,y1,px,py) is the same
      result = i;
    }
    return result;
  }

  /**
   * Hidden edges and non-polyline realizers keep p. Otherwise segment index is rebuilt from the
   * canvas source and target points plus the bends, and p and that segment go to
   * Geometry.intersection. An index equal to the bend count falls through the loop to the final
   * segment.
   */
  private static d.geom.Point anchorPoint(Canvas canvas, d.graph.Connection edge, EdgeRealizer back, int index, d.geom.Point p) {
    double x = p.getX();
    double y = p.getY();
    
    if (edge.isHidden() || !(back instanceof PolyLineRealizer))
      return p;
    
    d.geom.Point p1 = canvas.getSourcePoint(edge);
    d.geom.Point p2;
    int i = 0;
    for(BendCursor cursor = back.getBends(); cursor.hasNext(); cursor.advance(), ++i) {
      Bend bend = cursor.current();
      p2 = new d.geom.Point(bend.getX(), bend.getY());
      if (i == index) {
        return d.geom.Geometry.intersection(x, y, p1.getX(), p1.getY(), p2.getX(), p2.getY());
      }
      p1 = p2;
    }
    p2 = canvas.getTargetPoint(edge);
    return d.geom.Geometry.intersection(x, y, p1.getX(), p1.getY(), p2.getX(), p2.getY());
  }

  protected void updateEdge(Canvas canvas, d.graph.Connection edge, d.graph.GraphElement node) {
    updateIfVisible(canvas, edge, node);
  }

  protected void refreshEdge(Canvas canvas, d.graph.Connection edge, d.graph.GraphElement node) {
    updateIfVisible(canvas, edge, node);
  }
  
  /**
   * Fix-up needs both the active flag and isRoutable.
   */
  private void updateIfVisible(Canvas canvas, d.graph.Connection edge, d.graph.GraphElement node)  {
    if (isActive() && isRoutable(canvas, edge, node))
      fixupEdge(canvas, edge, node);
  }

  public boolean isActive() {
    return active;
  }

  public void setActive(boolean flag) {
    active = flag;
  }

  /**
   * Loaded by isRoutable on first use and then reused; static, so every router shares it.
   */
  static Class cachedClass;

  /**
   * Accepts polyline realizers, and GraphEditor realizers whose registry lookup yields one of the
   * two path calculator types; anything else is rejected.
   */
  protected boolean isRoutable(Canvas canvas, d.graph.Connection edge, d.graph.GraphElement node) {
    EdgeRealizer realizer = canvas.getEdgeRealizerOf(edge);
    if (realizer instanceof PolyLineRealizer)
      return true;
    
    if (realizer instanceof GraphEditor) {
      GraphEditor editor = (GraphEditor)realizer;
      Class calculatorClass = cachedClass == null
          ? (cachedClass = loadClass("graph.view.To"))
          : cachedClass;
      Object calculator = GraphEditor.getRegistry().lookup(editor.getUserObject(), calculatorClass);
      if (calculator instanceof DefaultPathCalculator ||
          calculator instanceof OrthogonalPathCalculator)
        return true;
    }

    // not understood
    return false;
  }
  
  /**
   * When node is the edge's target, bends are walked from the source end. Each one inside node's
   * box is replaced by a new source bend at the same point and removed. The walk stops at the
   * first bend outside, at the realizer's minimum bend count, or when transferBend returns null.
   * Otherwise the target end is walked backwards the same way. A port constraint on the side
   * concerned skips the fix-up.
   */
  protected void fixupEdge(Canvas canvas, d.graph.Connection edge, d.graph.GraphElement node) {
    EdgeRealizer realizer = canvas.getEdgeRealizerOf(edge);
    NodeBox nodebox = canvas.getNodeRealizerOf(node);

    if (edge.getTarget() == node) {
      //try to fix clipped bends on source side
      if (PortConstraint.sourceConstraintOf(realizer) != null)
        return;

      for(BendCursor cursor = realizer.getBends();
          cursor.hasNext() && realizer.getBendCount() > realizer.getMinBends();) {
        Bend bend = cursor.current();
        if (!nodebox.contains(bend.getX(), bend.getY()))
          break;

        //add new pinned bend
        canvas.addSourceBend(edge, bend.toPoint());

        //remove old clipped bend
        if (realizer.transferBend(bend) == null)
          break;

        //advance still unvisited cursor past one element
        cursor.advance();
      }
      return;
    }

    //try to fix clipped bends on target side
    if (PortConstraint.targetConstraintOf(realizer) != null)
      return;

    BendCursor cursor = realizer.getBends();
    cursor.toLast();
    for(; cursor.hasNext() && realizer.getBendCount() > realizer.getMinBends();) {
      Bend bend = cursor.current();
      if (!nodebox.contains(bend.getX(), bend.getY()))
        break;

      //add new pinned bend
      canvas.addTargetBend(edge, bend.toPoint());

      //remove old clipped bend
      if (realizer.transferBend(bend) == null)
        break;

      //retract still unvisited cursor before one element
      cursor.retreat();
    }
  }

  /**
   * A missing class is rethrown as NoClassDefFoundError with the same message.
   */
  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    }
    catch (ClassNotFoundException ex) {
      //should never happen!
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  private static HitResult probeAt(View view, double x, double y) {
    return view.pick(x, y, -1, true);
  }
}
