/*
 * Animates a view from the graph's current geometry to a layout's result by linear interpolation.
 * applyLayout records each node's start position and size and turns each edge's bends into
 * per-bend displacement vectors, inserting or projecting bends when the bend counts differ. It
 * also swaps label models and port constraints for interpolating ones, keeping the original
 * constraints in layoutCache. interpolate blends every value for a progress below 1; at 1 it
 * writes the final layout and restores real label models and constraints. restoreView then resets
 * the scroll bars and fits the content. Node and edge arrays are indexed by cursor position, so
 * the graph's node and edge order must not change between applyLayout and the last interpolate
 * call.
 */
package graph.view;

import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.swing.ScrollPaneConstants;

final class LayoutAnimation implements graph.anim.Part {
  final GraphModel model;
  final graph.layout.Layout layout;
  /**
   * When set and no focus node is given, applyLayout creates a separate zoom animator that moves
   * the view toward the layout's bounds.
   */
  boolean animated;
  /**
   * When set, and neither a focus node nor animated applies, applyLayout only hides the scroll
   * bars instead of zooming to the layout at once.
   */
  boolean pending;
  /**
   * Scroll bar policies saved by applyLayout and restored by restoreView, because both bars are
   * forced off while animating.
   */
  int vScrollPolicy;
  int hScrollPolicy;
  /**
   * Keys are the port constraints replaced by interpolating ones; values are their original
   * constraints. The containsKey checks make each constraint swapped and saved only once, so a
   * stored value is never an interpolating constraint.
   */
  Map layoutCache;
  /**
   * Start geometry per node, indexed in model.nodes() order.
   */
  double[] startX;
  double[] startY;
  double[] startWidth;
  double[] startHeight;
  /**
   * True for nodes whose layout size differs from their start size; only these are resized during
   * interpolation.
   */
  boolean[] resized;
  /**
   * Per edge and per bend, the full displacement from the start bend to its target; interpolate
   * moves each bend by the progress step times this vector.
   */
  double[][] offsetX;
  double[][] offsetY;
  /**
   * Port offsets at the start, blended toward the layout's source and target points.
   */
  graph.geom.Point[] toNodes;
  graph.geom.Point[] fromNodes;
  /**
   * Per edge, which bend or layout point occupies each slot (-1 for none) while start bends and
   * layout points are being matched.
   */
  int[][] slotIndex;
  /**
   * Last applied progress; the difference to the next value is the step used to translate bends.
   */
  double progress;
  graph.base.GraphElement focusNode;
  /**
   * Target of the view: centre of the focus node's layout bounds, or of the layout's bounding box.
   */
  Point2D focusPoint;
  /**
   * View centre captured by applyLayout, blended toward focusPoint when a focus node is set.
   */
  Point2D viewCenter;
  /**
   * For edge labels: when false they take their new parameters in applyLayout; when true they are
   * interpolated and get their layout models at the end.
   */
  boolean tracking;
  /**
   * Same role as tracking, but for node labels.
   */
  boolean enabled;
  long duration;
  /**
   * Zoom animation driven alongside this one when animated is set and there is no focus node; null
   * otherwise.
   */
  private graph.anim.Part animator;
  View view;
  
  /**
   * The given layout is wrapped in a LayoutAdapter over the view's model, and every later read
   * goes through that wrapper. provider serves clipToBounds. Smooth, tracking and enabled start
   * on.
   */
  public LayoutAnimation(View view, graph.layout.Layout layout, DiagramPart provider) {
    this.provider = provider;
    model = view.getGraphModel();
    this.view = view;
    this.layout = new LayoutAdapter(this.model, layout);
    duration = 300L;
    setSmooth(true);
    tracking = true;
    enabled = true;
  }
  
  private boolean smooth;
  
  public boolean getSmooth() {
    return smooth;
  }
  
  public void setSmooth(boolean b) {
    smooth = b;
  }
  
  public long getDuration() {
    return duration;
  }
  
  /**
   * Read by applyLayout and passed only to the zoom animator, so it must be set before
   * applyLayout.
   */
  public void setDuration(long duration) {
    this.duration = duration;
  }
  
  /**
   * Must be set before applyLayout, which reads the node's layout bounds. When non-null, the view
   * pans to it instead of zooming.
   */
  public void setFocusNode(graph.base.GraphElement srcNode) {
    focusNode = srcNode;
  }
  
  public boolean getAnimated() {
    return animated;
  }
  
  /**
   * Read by applyLayout to choose the zoom animation and by interpolate to drive it.
   */
  public void setAnimated(boolean animated) {
    this.animated = animated;
  }
  
  boolean getTracking() {
    return tracking;
  }
  
  void setTracking(boolean tracking) {
    this.tracking = tracking;
  }
  
  boolean getEnabled() {
    return enabled;
  }
  
  /**
   * Read both in applyLayout and in interpolate, so changing it between them mixes the two label
   * behaviours.
   */
  void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }
  
  /**
   * Must run before the first interpolate call, since it allocates every per-node and per-edge
   * array and swaps label models and port constraints. The node pass stores start geometry and
   * prepares node labels, the edge pass builds bend offsets and prepares edge labels and ports,
   * and the last step chooses how the view moves.
   */
  public void applyLayout() {
    viewCenter = view.getCenter();
    progress = 0;
    vScrollPolicy = view.getVerticalScrollBarPolicy();
    hScrollPolicy = view.getHorizontalScrollBarPolicy();
    // nodeIndex first holds the node count to size the arrays, then is reset to serve as cursor
    // position.
    int nodeIndex = model.nodeCount();
    startX = new double[nodeIndex];
    startY = new double[nodeIndex];
    startWidth = new double[nodeIndex];
    startHeight = new double[nodeIndex];
    resized = new boolean[nodeIndex];
    graph.layout.MutableBounds currentBounds = new graph.layout.MutableBounds();
    InterpolatingLabelModel labelModel = new InterpolatingLabelModel(null);
    boolean placeLabelsAtOnce = !getEnabled();
    nodeIndex = 0;
    for (graph.base.NodeCursor nc = model.nodes(); nc.ok(); nc.next()) {
      graph.base.GraphElement node = nc.node();
      graph.layout.Bounds nodeLayout = layout.getBounds(nc.node());
      startX[nodeIndex] = model.getX(node);
      startY[nodeIndex] = model.getY(node);
      startWidth[nodeIndex] = model.getWidth(node);
      startHeight[nodeIndex] = model.getHeight(node);
      // Exact double comparison: any difference marks the node as resized.
      resized[nodeIndex] = ((nodeLayout.getWidth() != startWidth[nodeIndex]) || (nodeLayout.getHeight() != startHeight[nodeIndex]));
      graph.layout.Anchor[] anchors = layout.getAnchors(node);
      if (anchors != null) {
        NodeBox nb = model.getNodeBox(node);
        // currentBounds holds the node's present box so the label's present placement can be
        // recomputed and compared.
        currentBounds.setSize(nb.getWidth(), nb.getHeight());
        currentBounds.setLocation(nb.getX(), nb.getY());
        for (int w = 0; w < Math.min(nb.labelCount(), anchors.length); w++) {
          NodeLabel label = nb.getLabel(w);
          if (!isEqual(label.getParameter(), anchors[w].getParameter())) {
            // With enabled off, the label takes the layout parameter immediately and is not
            // animated.
            if (placeLabelsAtOnce) {
              label.setParameter(anchors[w].getParameter());
            } else {
              graph.geom.OrientedBox old = label.getBox();
              graph.geom.Size labelSize = new graph.geom.Size(old.getWidth(), old
                .getHeight());
              // only animate labels that still sit where their current model places them
              if (!label.getModel().getPlacement(labelSize, currentBounds, label
                .getParameter()).equals(old)) {
                label.setParameter(anchors[w].getParameter());
              } else {
                graph.geom.OrientedBox newBox = anchors[w].getModel().getPlacement(labelSize, nodeLayout, 
                  anchors[w].getParameter());
                // The label gets an interpolating model whose parameter holds the old and new
                // boxes; interpolate updates its weights each step.
                label.setModel(labelModel, new InterpolatedPlacement(old, newBox));
              }
            }
          }
        }
      }
      nodeIndex++;
    }
    int edgeIndex = model.edgeCount();
    offsetX = new double[edgeIndex][];
    offsetY = new double[edgeIndex][];
    slotIndex = new int[edgeIndex][];
    fromNodes = new graph.geom.Point[edgeIndex];
    toNodes = new graph.geom.Point[edgeIndex];
    InterpolatingConstraintFactory constraintFactory = new InterpolatingConstraintFactory(null);
    layoutCache = new LinkedHashMap();
    // The null key exists only during the edge pass and is removed after it, so interpolate sees
    // only port constraints as keys when it casts them.
    layoutCache.put(null, null);
    placeLabelsAtOnce = !getTracking();
    edgeIndex = 0;
    Rectangle2D.Double tempBounds = new Rectangle2D.Double();
    for (graph.base.EdgeCursor ec = model.edges(); ec.ok(); ec.next()) {
      graph.base.Connection edge = ec.edge();
      EdgeRealizer er = model.getEdgeRealizer(edge);
      er.fillBounds(tempBounds);
      graph.layout.EdgePath edgeLayout = layout.getEdgePath(edge);
      // An edge without a layout path keeps null entries in every edge array; interpolate skips it
      // by the same null check and still advances the index.
      if (edgeLayout == null) {
        graph.util.Log.warn("EdgeLayout is null! " + edge);
      } else {
        int bendCount = er.bendCount();
        int pCount = edgeLayout.pointCount();
        fromNodes[edgeIndex] = er.getSourcePoint();
        toNodes[edgeIndex] = er.getTargetPoint();
        PortConstraint sourcePC = PortConstraint.forSource(er);
        // The original constraint is saved before being replaced by one that blends the start port
        // offset toward the layout's port point.
        if (!layoutCache.containsKey(sourcePC)) {
          layoutCache.put(sourcePC, sourcePC.getConstraint());
          sourcePC.setConstraint(constraintFactory.create(fromNodes[edgeIndex], 
            edgeLayout.getSourcePoint()));
        }
        PortConstraint targetPC = PortConstraint.forTarget(er);
        if (!layoutCache.containsKey(targetPC)) {
          layoutCache.put(targetPC, targetPC.getConstraint());
          targetPC.setConstraint(constraintFactory.create(toNodes[edgeIndex], 
            edgeLayout.getTargetPoint()));
        }
        int w;
        if (pCount > bendCount)
        {
          // more layout points than bends: map each bend to its nearest layout point and insert the missing bends
          offsetX[edgeIndex] = new double[pCount];
          offsetY[edgeIndex] = new double[pCount];
          slotIndex[edgeIndex] = new int[pCount];
          Arrays.fill(slotIndex[edgeIndex], -1);
          int maxSlot = 0;
          int instanceCount = er.pointCount();
          // Each point gets a slot after the previous one, and reserveAfter (points still to
          // place) leaves room for the rest, so slots strictly increase. Example: 5 layout points,
          // 2 points; the first searches slots 0..3, and if it picks 1 the second searches 2..4.
          for (int i = 0; i < instanceCount; i++) {
            maxSlot = findNearestSlot(er.getPoint(i), edgeLayout, maxSlot, 
              instanceCount - i - 1);
            slotIndex[edgeIndex][maxSlot] = i;
            maxSlot++;
          }
          // Fills each run of empty slots with projected bends via layoutSegmentFromStart, w being
          // the last filled slot and -1 standing for the source; the call after the loop fills the
          // run up to the target.
          w = -1;
          for (int i = 0; i < slotIndex[edgeIndex].length; i++) {
            if (slotIndex[edgeIndex][i] > w) {
              layoutSegmentFromStart(er, edgeLayout, edgeIndex, w, i);
              w = i;
            }
          }
          layoutSegmentFromStart(er, edgeLayout, edgeIndex, w, pCount);
          // With the missing bends inserted, bend i is paired with layout point i.
          int i = 0;
          for (BendCursor sp = er.bends(); sp.ok(); i++) {
            graph.geom.Point layoutPoint = edgeLayout.getPoint(i);
            offsetX[edgeIndex][i] = (layoutPoint.x - sp.bend().getX());
            offsetY[edgeIndex][i] = (layoutPoint.y - sp.bend().getY());
            sp.next();
          }
          // The slot mapping is needed only while bends are inserted.
          slotIndex[edgeIndex] = null;
        }
        else if (pCount < bendCount)
        {
          // fewer layout points than bends: map each layout point to its nearest bend and project the others
          offsetX[edgeIndex] = new double[bendCount];
          offsetY[edgeIndex] = new double[bendCount];
          slotIndex[edgeIndex] = new int[bendCount];
          Arrays.fill(slotIndex[edgeIndex], -1);
          int maxSlot = 0;
          int instanceCount = 0;
          
          // Each layout point claims a bend after the one claimed before, leaving enough bends for
          // the remaining points; matched bends move straight to their layout point.
          for (; instanceCount < pCount; instanceCount++) {
            graph.geom.Point layoutPoint = edgeLayout.getPoint(instanceCount);
            maxSlot = findNearestSlot(layoutPoint, er, maxSlot, 
              pCount - instanceCount - 1);
            slotIndex[edgeIndex][maxSlot] = instanceCount;
            Bend sp = er.getBend(maxSlot);
            offsetX[edgeIndex][maxSlot] = (layoutPoint.getX() - sp.getX());
            offsetY[edgeIndex][maxSlot] = (layoutPoint.getY() - sp.getY());
            maxSlot++;
          }
          
          // Unmatched bends between matched ones get offsets onto the line through the
          // neighbouring layout points; the call after the loop covers bends after the last match.
          w = -1;
          for (instanceCount = 0; instanceCount < slotIndex[edgeIndex]
            .length; instanceCount++)
          {
            if (slotIndex[edgeIndex][instanceCount] != -1) {
              layoutSegmentFromEnd(edgeLayout, er, edgeIndex, w, instanceCount);
              
              w = instanceCount;
            }
          }
          layoutSegmentFromEnd(edgeLayout, er, edgeIndex, w, er.pointCount());
        }
        else
        {
          // Equal counts: bend i is paired with layout point i.
          offsetX[edgeIndex] = new double[bendCount];
          offsetY[edgeIndex] = new double[bendCount];
          int i = 0;
          for (BendCursor sp = er.bends(); sp.ok(); i++) {
            graph.geom.Point layoutPoint = edgeLayout.getPoint(i);
            offsetX[edgeIndex][i] = (layoutPoint.getX() - sp.bend().getX());
            offsetY[edgeIndex][i] = (layoutPoint.getY() - sp.bend().getY());
            sp.next();
          }
        }
        graph.layout.Decoration[] decorations = layout.getDecorations(edge);
        if (decorations != null) {
          w = 0;
          for (int count = Math.min(er.labelCount(), decorations.length); w < count; w++) {
            EdgeLabel label = er.getLabel(w);
            if (!isEqual(label.getParameter(), decorations[w].getParameter())) {
              // With tracking off, the edge label takes the new parameter now and is not animated.
              if (placeLabelsAtOnce) {
                label.setParameter(decorations[w].getParameter());
              } else {
                graph.geom.OrientedBox oldBox = label.getBox();
                
                // The target box is computed against the layout path and the layout bounds of both
                // end nodes.
                graph.geom.OrientedBox newBox = decorations[w].getModel()
                  .getPlacement(new graph.geom.Size(oldBox.getWidth(), oldBox
                  .getHeight()), edgeLayout, layout.getBounds(edge.source()), 
                  
                  layout.getBounds(edge.target()), 
                  decorations[w].getParameter());
                
                label.setModel(labelModel, new InterpolatedPlacement(oldBox, newBox));
              }
            }
          }
        }
      }
      edgeIndex++;
    }
    layoutCache.remove(null);
    if (focusNode != null) {
      graph.layout.Bounds bounds = layout.getBounds(focusNode);
      focusPoint = new Point2D.Double(
      
        bounds.getX() + bounds.getWidth() * 0.5D, 
        bounds.getY() + bounds.getHeight() * 0.5D);
    } else {
      if (animated) {
        // Both bars are hidden for the animation; restoreView restores the saved policies.
        view.setScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        view.updateView();
        Rectangle layoutBounds = layout.getBoundingBox();
        if (layoutBounds != null) {
          clipToBounds(model, layout, layoutBounds);
          focusPoint = new Point2D.Double(
            layoutBounds.getX() + layoutBounds.getWidth() * 0.5D, 
            layoutBounds.getY() + layoutBounds.getHeight() * 0.5D);
          // measure the zoom that fits the layout bounds, then restore the current view
          Rectangle visibleRect = view.getVisibleRect();
          double zoom = view.getZoom();
          // Zooming to the layout bounds is done only to read the fitting zoom; the next two calls
          // return the view to where it was.
          view.zoomToRect(layoutBounds);
          double srcZoom = view.getZoom();
          view.zoomToRect(visibleRect);
          view.setZoom(zoom);
          // The animator zooms to srcZoom around focusPoint over the same duration; its own
          // applyLayout prepares it.
          animator = new ViewAnimationFactory(view).createZoomAnimation(srcZoom, graph.util.Conversions.toPoint(focusPoint), duration);
          animator.applyLayout();
        } else {
          animator = null;
        }
      } else if (pending)
      {
        view.setScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        view.updateView();
      } else {
        // Without focus node, animation or pending, the view zooms to the layout bounds at once,
        // and interpolate does not move the view.
        Rectangle layoutBounds = layout.getBoundingBox();
        if (layoutBounds != null) {
          clipToBounds(model, layout, layoutBounds);
          view.setScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
          view.updateView();
          view.zoomToRect(layoutBounds);
        }
      }
    } }
  
  /**
   * Null-aware equality: two nulls are equal, a null and a non-null are not.
   */
  private static boolean isEqual(Object obj1, Object obj2) { return obj1 == null ? obj1 == obj2 : obj1.equals(obj2); }
  
  /**
   * Inserts bends for the layout slots strictly between slotIndex1 and slotIndex2, each placed by
   * projecting its layout point onto the line between the points at those two slots. Slot -1
   * stands for the source and pointCount for the target. It returns at once when no slot lies
   * between, such as slots 2 and 3.
   */
  private void layoutSegmentFromStart(EdgeRealizer edgeRealizer, graph.layout.EdgePath edgeLayout, int edgeIndex, int slotIndex1, int slotIndex2)
  {
    if (slotIndex1 >= slotIndex2 - 1) {
      return;
    }
    graph.geom.Point sourcePoint;
    if (-1 == slotIndex1) {
      NodeBox box = edgeRealizer.getSourceBox();
      sourcePoint = edgeRealizer.getSourcePoint();
      // Adding the source box centre to the port offset gives the absolute end point.
      sourcePoint = new graph.geom.Point(sourcePoint.getX() + box.getCenterX(), sourcePoint
        .getY() + box.getCenterY());
    }
    else {
      sourcePoint = edgeRealizer.getPoint(slotIndex[edgeIndex][slotIndex1]);
    }
    graph.geom.Point targetPoint;
    if (edgeLayout.pointCount() == slotIndex2) {
      NodeBox box = edgeRealizer.getTargetBox();
      targetPoint = edgeRealizer.getTargetPoint();
      targetPoint = new graph.geom.Point(targetPoint.getX() + box.getCenterX(), targetPoint
        .getY() + box.getCenterY());
    }
    else {
      targetPoint = edgeRealizer.getPoint(slotIndex[edgeIndex][slotIndex2]);
    }
    // If there are no bends yet or the run reaches the target, new bends are appended; otherwise
    // each is inserted next to the bend at slotIndex2.
    if ((edgeRealizer.bendCount() == 0) || (edgeLayout.pointCount() == slotIndex2)) {
      for (int w = slotIndex1 + 1; w < slotIndex2; w++) {
        graph.geom.Point projectedPoint = projectPoint(edgeLayout.getPoint(w), sourcePoint, targetPoint);
        // Stops at the first append that is refused.
        if (edgeRealizer.appendBend(projectedPoint.getX(), projectedPoint.getY()) == null) {
          return;
        }
      }
    }
    else {
      Bend targetBend = edgeRealizer.getBend(slotIndex[edgeIndex][slotIndex2]);
      int pushCount = 0;
      Bend aBend;
      for (int w = slotIndex1 + 1; w < slotIndex2; pushCount++) {
        graph.geom.Point projectedPoint = projectPoint(edgeLayout.getPoint(w), sourcePoint, targetPoint);
        aBend = edgeRealizer.insertBend(projectedPoint.getX(), projectedPoint
          .getY(), targetBend, 1);
        if (aBend == null) {
          break;
        }
        w++;
      }
      
      // shift the bend indices that follow the inserted bends
      if (pushCount > 0) {
        // Keeps slot entries pointing at the same bends. Example: target bend index 2 with three
        // bends inserted, so every entry of 2 or more grows by 3.
        int w = slotIndex[edgeIndex][slotIndex2];
        for (int i = 0; i < slotIndex[edgeIndex].length; i++) {
          if (slotIndex[edgeIndex][i] >= w) {
            slotIndex[edgeIndex][i] += pushCount;
          }
        }
      }
    }
  }
  
  /**
   * Bends in the slots strictly between slot1 and slot2 have no layout point of their own. Each is
   * projected onto the line between the layout points matched to the neighbouring slots, or the
   * layout's port point plus the centre of the node's layout bounds at an end. Its offset becomes
   * the distance to that projection; no bends are added.
   */
  private void layoutSegmentFromEnd(graph.layout.EdgePath edgeLayout, EdgeRealizer edgeRealizer, int edgeIndex, int slot1, int slot2)
  {
    if (slot1 >= slot2 - 1) {
      return;
    }
    
    graph.geom.Point sourcePoint;
    
    if (-1 == slot1) {
      graph.layout.Bounds bounds = layout.getBounds(edgeRealizer
        .getEdge().source());
      sourcePoint = edgeLayout.getSourcePoint();
      sourcePoint = new graph.geom.Point(
        sourcePoint.getX() + 
        bounds.getX() + 
        bounds.getWidth() * 0.5D, 
        sourcePoint.getY() + 
        bounds.getY() + 
        bounds.getHeight() * 0.5D);
    }
    else {
      sourcePoint = edgeLayout.getPoint(slotIndex[edgeIndex][slot1]);
    }
    
    graph.geom.Point targetPoint;
    
    if (edgeRealizer.pointCount() == slot2) {
      graph.layout.Bounds bounds = layout.getBounds(edgeRealizer
        .getEdge().target());
      targetPoint = edgeLayout.getTargetPoint();
      targetPoint = new graph.geom.Point(
        targetPoint.getX() + 
        bounds.getX() + 
        bounds.getWidth() * 0.5D, 
        targetPoint.getY() + 
        bounds.getY() + 
        bounds.getHeight() * 0.5D);
    }
    else {
      targetPoint = edgeLayout.getPoint(slotIndex[edgeIndex][slot2]);
    }
    
    for (int slotIt = slot1 + 1; slotIt < slot2; slotIt++) {
      Bend sp = edgeRealizer.getBend(slotIt);
      graph.geom.Point projectedPoint = interpolatePoint(sp.getX(), sp.getY(), sourcePoint, 
        targetPoint);
      offsetX[edgeIndex][slotIt] = (projectedPoint.getX() - sp.getX());
      offsetY[edgeIndex][slotIt] = (projectedPoint.getY() - sp.getY());
    }
  }
  
  // index of the layout point nearest to sp, starting at minSlot and leaving reserveAfter points behind it
  private int findNearestSlot(graph.geom.Point sp, graph.layout.EdgePath edgeLayout, int minSlot, int reserveAfter)
  {
    // Linear scan using squared distances. The strict comparison keeps the earliest of equally
    // near slots, and an empty range returns minSlot unchanged.
    double d = Double.MAX_VALUE;
    int w = minSlot;
    for (int slot = minSlot; slot + reserveAfter < edgeLayout.pointCount() && slot < edgeLayout.pointCount(); slot++) {
      graph.geom.Point layoutPoint = edgeLayout.getPoint(slot);
      double disX = sp.getX() - layoutPoint.getX();
      double disY = sp.getY() - layoutPoint.getY();
      double sq = disX * disX + disY * disY;
      if (d > sq) {
        d = sq;
        w = slot;
      }
    }
    return w;
  }
  
  private final DiagramPart provider;
  
  /**
   * Delegates to provider; applyLayout ignores the returned rectangle.
   */
  Rectangle2D clipToBounds(graph.base.Graph g, graph.layout.Layout layout, Rectangle2D bounds)
  {
    return provider.computeBounds(g, layout, bounds);
  }
  

  /**
   * Below 1 the method blends nodes, ports, bends and labels; at 1 or more it writes the final
   * layout and restores real models. Node example: start x 10, layout x 50, progress 0.25 gives
   * 0.75*10 + 0.25*50 = 20.
   */
  public void interpolate(double progress)
  {
    // Bends move by the step since the last call, while nodes and ports are recomputed absolutely
    // from their start values.
    double delta = progress - this.progress;
    double q = 1.0D - progress;
    this.progress = progress;
    if (progress < 1.0D) {
      boolean placeLabelsAtOnce = !getEnabled();
      int nodeIndex = 0;
      for (graph.base.NodeCursor nc = model.nodes(); nc.ok(); nc.next()) {
        graph.base.GraphElement node = nc.node();
        graph.layout.Bounds nodeLayout = layout.getBounds(node);
        NodeBox nb = model.getNodeBox(node);
        // Only resized nodes get a new size; the others keep theirs.
        if (resized[nodeIndex] != false) {
          nb.setSize(q * startWidth[nodeIndex] + progress * 
            nodeLayout.getWidth(), 
            q * startHeight[nodeIndex] + progress * 
            nodeLayout.getHeight());
        }
        nb.setLocation(q * startX[nodeIndex] + progress * 
          nodeLayout.getX(), 
          q * startY[nodeIndex] + progress * 
          nodeLayout.getY());
        if (!placeLabelsAtOnce) {
          for (int w = 0; w < nb.labelCount(); w++) {
            NodeLabel label = nb.getLabel(w);
            Object parameter = label.getParameter();
            if ((parameter instanceof InterpolatedPlacement)) {
              ((InterpolatedPlacement)parameter).setWeights(q, progress);
              label.refresh();
            }
          }
        }
        nodeIndex++;
      }
      boolean tracking = getTracking();
      int edgeIndex = 0;
      for (graph.base.EdgeCursor ec = model.edges(); ec.ok(); ec.next()) {
        graph.base.Connection edge = ec.edge();
        graph.layout.EdgePath edgeLayout = layout.getEdgePath(edge);
        if (edgeLayout == null) {
          edgeIndex++;
          continue;
        }
        EdgeRealizer er = model.getEdgeRealizer(edge);
        graph.geom.Point bp = edgeLayout.getSourcePoint();
        graph.geom.Point op = fromNodes[edgeIndex];
        er.getSourcePort().setOffset(q * op.getX() + 
          progress * bp.getX(), q * op.getY() + 
          progress * bp.getY());
        bp = edgeLayout.getTargetPoint();
        op = toNodes[edgeIndex];
        er.getTargetPort().setOffset(q * op.getX() + 
          progress * bp.getX(), q * op.getY() + 
          progress * bp.getY());
        int pCount;
        
        int i = 0;
        // Steps add up to the current progress, so after calls with 0.25 and 0.6 a bend has moved
        // 0.6 of its offset. The offset row must be at least as long as the edge's bend list.
        for (BendCursor sp = er.bends(); sp.ok(); i++) {
          sp.bend().translate(delta * offsetX[edgeIndex][i], delta * offsetY[edgeIndex][i]);
          
          sp.next();
        }
        if (tracking) {
          i = 0;
          for (pCount = er.labelCount(); i < pCount; i++) {
            EdgeLabel label = er.getLabel(i);
            Object parameter = label.getParameter();
            if ((parameter instanceof InterpolatedPlacement)) {
              ((InterpolatedPlacement)parameter).setWeights(q, progress);
              label.refresh();
            }
          }
        }
        edgeIndex++;
      }
      // Each interpolating port constraint gets the same weights as the nodes.
      if (!layoutCache.isEmpty()) {
        for (Iterator it = layoutCache.keySet().iterator(); it.hasNext();)
          ((InterpolatingConstraint)((PortConstraint)it.next()).getConstraint()).setWeights(q, progress);
      }
    } else {
      // With enabled on, node labels get their layout models in place of the interpolating ones.
      if (getEnabled()) {
        for (graph.base.NodeCursor nc = model.nodes(); nc.ok(); nc.next()) {
          graph.base.GraphElement node = nc.node();
          graph.layout.Anchor[] anchors = layout.getAnchors(node);
          if (anchors != null) {
            NodeBox nb = model.getNodeBox(node);
            for (int w = 0; w < Math.min(nb.labelCount(), anchors.length); w++) {
              nb.getLabel(w).setModel(anchors[w].getModel(), anchors[w].getParameter());
            }
          }
        }
      }
      
      if (getTracking()) {
        for (graph.base.EdgeCursor ec = model.edges(); ec.ok(); ec.next()) {
          graph.base.Connection edge = ec.edge();
          graph.layout.Decoration[] decorations = layout.getDecorations(edge);
          if (decorations != null) {
            EdgeRealizer er = model.getEdgeRealizer(edge);
            for (int w = 0; w < Math.min(er.labelCount(), decorations.length); w++) {
              er.getLabel(w).setModel(decorations[w].getModel(), decorations[w].getParameter());
            }
          }
        }
      }
      
      // Writes the layout's geometry directly, so the end state comes from the layout and not from
      // summed per-step deltas.
      graph.layout.LayoutTool.applyGraphLayout(model, layout);
      
      // replace the interpolating port constraints by ones built from the stored originals
      if (!layoutCache.isEmpty()) {
        for (Iterator it = layoutCache.entrySet().iterator(); it.hasNext();) {
          Map.Entry entry = (Map.Entry)it.next();
          PortConstraint pc = (PortConstraint)entry.getKey();
          ((InterpolatingConstraint)pc.getConstraint()).setWeights(0.0D, 1.0D);
          pc.setConstraint(((StoredConstraint)entry.getValue()).getFactory().create(pc.getRealizer(), pc.isSource()));
        }
      }
    }
    
    // Pans from the start centre toward the focus point with the same weights.
    if (focusNode != null) {
      view.setCenter(q * viewCenter.getX() + 
        progress * focusPoint.getX(), q * viewCenter.getY() + 
        progress * focusPoint.getY());
    }
    else if ((animated) &&
      (animator != null)) {
      animator.interpolate(progress);
    }
  }
  
  /**
   * Call after the last interpolate. It drops layoutCache, so interpolate must not run afterwards,
   * then restores the zoom animator's view, fits the content and restores the scroll bar policies
   * saved by applyLayout.
   */
  public void restoreView()
  {
    layoutCache = null;
    if (animator != null) {
      animator.restoreView();
    }
    view.fitContent();
    view.updateWorldBounds();
    view.setScrollBarPolicy(vScrollPolicy, hScrollPolicy);
    view.adjustScrollBars();
    view.updateView();
  }
  
  private static graph.geom.Point projectPoint(graph.geom.Point p, graph.geom.Point a, graph.geom.Point b) {
    return graph.geom.Geometry.projectOnLine(p.getX(), p.getY(), a.getX(), a.getY(), b.getX(), b.getY());
  }
  
  private static graph.geom.Point interpolatePoint(double x, double y, graph.geom.Point a, graph.geom.Point b) {
    return graph.geom.Geometry.projectOnLine(x, y, a.getX(), a.getY(), b.getX(), b
      .getY());
  }
  
  public boolean getPending()
  {
    return pending;
  }
  
  /**
   * Read by applyLayout, so it must be set before that call to take effect.
   */
  public void setPending(boolean value) {
    pending = value;
  }
}
