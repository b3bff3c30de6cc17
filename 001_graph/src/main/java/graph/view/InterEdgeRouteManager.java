/*
 * Records the layout of the edges around a node and replays it later, so those edges keep their
 * end points relative to the node and, for group nodes in a hierarchy, their port constraints.
 * attachNode makes a fresh record in a weak map keyed by node and captures the incident edges
 * through computeEdgeLayout. detachNode replays the recorded edges through applyEdgeLayout and
 * then drops the record. End points are stored as offsets from the node center, scaled by half the
 * node size. Port constraints of inter edges are kept in the hierarchy's per-edge data under two
 * fixed keys.
 */
package graph.view;

import java.awt.geom.Rectangle2D;
import java.util.Map;
import java.util.WeakHashMap;
import graph.base.Connection;
import graph.base.EdgeCursor;
import graph.base.EdgeList;
import graph.base.Graph;
import graph.base.GraphElement;
import graph.base.NodeCursor;
import graph.base.NodeSet;
import graph.base.PortDataProvider;
import graph.geom.Coordinate;
import graph.layout.Bounds;
import graph.layout.EdgePath;
import graph.layout.EdgeStyle;
import graph.view.hierarchy.HierarchyManager;

public class InterEdgeRouteManager implements EdgeRouter2 {

    /**
     * These are the keys under which a map from end node to port constraint is kept in the
     * hierarchy's edge data, one key for the source end and one for the target end.
     */
    private static final String sourcePortKey  =
    "HierarchyManager.InterEdgeData.SOURCE_PORT";
    private static final String targetPortKey  =
    "HierarchyManager.InterEdgeData.TARGET_PORT";

    /**
     * When false, computeEdgeLayout and applyEdgeLayout skip all hierarchy and port-constraint
     * handling and only record or restore end points, sides and bends.
     */
    private boolean enabled = true;
    /**
     * Maps each attached node to its NodeData. Because the keys are weak, a node that is no longer
     * referenced elsewhere loses its record without a detachNode call.
     */
    private java.util.WeakHashMap nodeData = new java.util.WeakHashMap ();

    public InterEdgeRouteManager () {}

    public boolean isEnabled () {
        return enabled;
    }

    public void setEnabled ( boolean enabled ) {
        this.enabled = enabled;
    }

    /**
     * Any existing record for the node is replaced by an empty one before capturing, so edges
     * recorded for it earlier are forgotten.
     */
    public void attachNode ( GraphElement node ) {
        NodeData data = createNodeData ();
        nodeData.put ( node , data );
        routeNodeEdges ( node );
    }

    /**
     * Does nothing for a node that was never attached. The list is built from the recorded edges,
     * not the node's current ones, so edges added since attachNode are left alone.
     */
    public void detachNode ( GraphElement node ) {
        NodeData data = ( NodeData ) nodeData.get ( node );
        if (data == null) return;
        routeEdgeList(new EdgeList(NodeData.edgeMap(data).keySet().iterator()),
                node);
        NodeData.edgeMap ( data ).clear ();
        nodeData.remove ( node );
    }

    /**
     * Returns an empty list when the graph has no hierarchy manager or the node is excluded from
     * it. A group node yields the edges of its subtree that leave the group; any other node yields
     * its own edges.
     */
    protected EdgeList collectIncidentEdges(GraphElement node) {
        GraphElement gElem = node;
        HierarchyManager hm =
                HierarchyManager.forGraph(gElem.getGraph());
        if ( hm == null || hm.isExcluded(gElem) ) {
            return new EdgeList();
        }
        if ( hm.isGroupNode(gElem) ) {
            return collectEdgesOfGroup(gElem, gElem.getGraph());
        }
        else {
            return getNodeEdges(gElem);
        }
    }

    /**
     * Overridable hook that is called for the collected edges during attachNode; by default it
     * records the edge's current layout.
     */
    protected void refreshEdge(Connection edge, GraphElement node) {
        computeEdgeLayout(edge, node);
    }

    /**
     * An edge that no longer belongs to a graph is skipped, because its layout cannot be set.
     */
    protected void routeEdgeIfNeeded(Connection edge, GraphElement node) {
        if(edge.getGraph() != null) {
            applyEdgeLayout(edge, node);
        }
    }

    private void routeNodeEdges(GraphElement node) {
        EdgeList incidentEdges = collectIncidentEdges(node);
        for( EdgeCursor ec = incidentEdges.cursor(); ec.isValid(); ec.next()) {
            Connection edge = ec.current();
            refreshEdge(edge, node);
            if(NodeBox.DEBUG) break;
        }
    }

    private void routeEdgeList(EdgeList edgeList, GraphElement node) {
        for (EdgeCursor ec = edgeList.cursor(); ec.isValid() ; ec.next()) {
           Connection edge = ec.current();
           routeEdgeIfNeeded(edge, node);
           if(NodeBox.DEBUG) break;
        }
    }

    /**
     * Walks the group tree depth first, adding the node and its descendants to result and marking
     * the descendants' indices in excludeMark. The starting node itself is never marked, and
     * collectEdgesOfGroup relies on that.
     */
    private void collectGroupDescendants(GraphElement node,
            HierarchyManager hm, NodeSet result, boolean excludeMark[]) {
        result.add(node);
        if ( hm.isGroupNode(node) ) {
            for (NodeCursor nc = hm.getChildCursor(node); nc.isValid(); nc.next()) {
                GraphElement child = nc.current();
                excludeMark[child.getIndex()] = true; // mark as descendant of the group
                collectGroupDescendants(child, hm, result, excludeMark);
                if(NodeBox.DEBUG) return;
            }
        }
    }

    /**
     * Returns the value that the port data provider of the graph holds for the given edge.
     * If the graph has no such provider, the provider of the graph of its hierarchy is used.
     *
     * @param edge an edge of <code>hierarchy</code>.
     * @param hierarchy the graph.
     * @return the provider's value for the edge, <code>false</code> if there is no provider.
     */
    protected boolean isEdgeFlagged(Connection edge, graph.view.GraphModel hierarchy) {
        PortDataProvider pdp = findPortData(hierarchy);
        return (pdp != null) && (pdp.getBool(edge));
    }

    /**
     * The mark array is sized by node count and indexed by node index. An edge is kept when it is
     * seen from the group node itself, or when its far end is not a marked descendant. Example:
     * group G has child A, B lies outside and C is inside G; edge A–B is kept and edge A–C is
     * dropped.
     */
    private EdgeList collectEdgesOfGroup(GraphElement node, Graph graph) {
        HierarchyManager hm = HierarchyManager.forGraph(graph);
        NodeSet descendants = new NodeSet();

        boolean exclude[] = new boolean[graph.nodeCount()];
        collectGroupDescendants(node, hm, descendants, exclude);

        EdgeList result = new EdgeList();
        for (NodeCursor nc = descendants.cursor(); nc.isValid(); nc.next()) {
            GraphElement n = nc.current();
            for (EdgeCursor ec = n.getEdgeCursor(); ec.isValid(); ec.next()) {
                Connection c = ec.current();
                if ( node == n || !exclude[c.opposite(n).getIndex()] ) {
                    result.add( c );
                }
                if(NodeBox.DEBUG) break;
            }
            if(NodeBox.DEBUG) break;
        }
        return result;
    }

    /**
     * Reads the port data provider from the given graph. If it has none, it reads the provider
     * from the graph of the hierarchy manager returned by getUndoHandler, unless that is the same
     * graph.
     */
    private static PortDataProvider findPortData(GraphModel hierarchy) {
        PortDataProvider pdp = hierarchy.getDataProvider(Constants.PORT_DATA);
        if ( pdp == null && hierarchy.getUndoHandler() != null
                 && hierarchy.getUndoHandler().getGraph() != hierarchy ) {
            pdp = hierarchy.getUndoHandler().getGraph()
                    .getDataProvider(Constants.PORT_DATA);
        }
        return pdp;
    }

    private EdgeList getNodeEdges(GraphElement node) {
        return new EdgeList(node.getEdgeCursor());
    }

    private NodeData createNodeData () {
        return new NodeData ( null );
    }

    /**
     * Creates the record on demand, so computeEdgeLayout also works for nodes that were never
     * attached.
     */
    private NodeData getOrCreateNodeData ( GraphElement node ) {
        NodeData nodeData;
        if ( this.nodeData.containsKey ( node ) ) {
            nodeData = ( NodeData ) this.nodeData.get ( node );
        } else {
        	nodeData = createNodeData ();
        	this.nodeData.put ( node , nodeData );
        }
        return nodeData;
    }

    /**
     * Captures one edge's state relative to node into an EdgeData and stores it in node's record
     * under that edge. Every exit path stores it first, so the early returns only skip the later
     * anchor lookups.
     */
    private void computeEdgeLayout( Connection edge, GraphElement node ) {
        NodeData nodeData    = getOrCreateNodeData ( node );
        GraphModel graph = ( GraphModel ) edge.getGraph ();

        // calc source start and end point
        byte startSide = 3;
        Coordinate startPoint = graph.getEdgeSourcePoint( edge );
        Coordinate endPoint   = graph.getEdgeTargetPoint( edge );
        Coordinate center = graph.getNodeCenter( node );
        // A zero divisor stores 0 rather than dividing. Example: getNodeWidth 80 gives deltaX 40,
        // so a start x of 90 with center x 50 is stored as (90-50)/40 = 1.0.
        double deltaX = graph.getNodeWidth(node) / 2d;
        double deltaY = graph.getNodeHeight( node ) / 2d;
        // end points relative to the node center, scaled by half the node size
        Coordinate startBounds = new Coordinate(
            deltaX == 0 ? 0 : ( ( startPoint.getX() - center.getX() ) / deltaX ) ,
            deltaY == 0 ? 0 : ( ( startPoint.getY() - center.getY() ) / deltaY ) );
        Coordinate endBounds = new Coordinate(
            deltaX == 0 ? 0 : ( ( endPoint.getX()   - center.getX() ) / deltaX ) ,
            deltaY == 0 ? 0 : ( ( endPoint.getY()   - center.getY() ) / deltaY ) );
        byte endSide = 3;

        // For an edge that the port data provider flags, SnapUtil supplies the side of whichever
        // end lies at node.
        boolean flagged = isEdgeFlagged(edge, graph);
        if(flagged) {
            EdgeRealizer er = graph.getEdgeRealizerOf(edge);
            if(edge.getSource() == node) {
                startSide = SnapUtil.alignSegmentMode(null, er, true, (byte) 0);
            }
            if(edge.getTarget() == node) {
                endSide = SnapUtil.alignSegmentMode(null, er, false, (byte) 0);
            }
        }

        // The EdgeStyle is built from the edge's current realizer; applyEdgeLayout later takes the
        // bends and the route's end points from it.
        EdgeData edgeData = new EdgeData(
                flagged,
                startSide,
                endSide,
                new EdgeStyle(graph.getEdgeRealizer(edge)),
                edge.getSource(),
                edge.getTarget());

        edgeData.startBounds = startBounds;
        edgeData.endBounds = endBounds;

        if(isEnabled()) {
            HierarchyManager hierarchy = graph.getUndoHandler();
            if(hierarchy != null) {
                if(hierarchy.isGroupNode(node)) {
                    boolean sourceParented = hierarchy.getParentNode( edge.getSource() ) == node;
                    boolean targetParented = hierarchy.getParentNode( edge.getTarget() ) == node;

                    if(sourceParented == targetParented) {
                        // either both or no end of the edge is a direct child of node
                        nodeData.edgeMap().put ( edge , edgeData );
                        return;
                    } else {
                        // Exactly one end is a direct child of the group. A source port constraint
                        // is kept only when it is compatible with that source's node realizer.
                        if(sourceParented) {
                            PortConstraint pc = PortConstraint.sourceOf(graph.getEdgeRealizerOf(edge));
                            if(pc != null && checkPortCompatibility(pc, graph.getNodeRealizerOf(edge.getSource()))) {
                                edgeData.startAnchor = pc;
                            }
                        }
                        // A compatible target constraint becomes the end anchor. If there is none,
                        // or if only the source is a child, the record is stored at this point
                        // without the inter-edge lookup below.
                        if(targetParented) {
                            PortConstraint pc = PortConstraint.targetOf(graph.getEdgeRealizerOf(edge));
                            if(pc != null && checkPortCompatibility(pc, graph.getNodeRealizerOf(edge.getTarget()))) {
                                edgeData.endAnchor = pc;
                            } else {
                                nodeData.edgeMap().put ( edge , edgeData );
                                return;
                            }
                        } else {
                            nodeData.edgeMap().put ( edge , edgeData );
                            return;
                        }
                        if(!NodeBox.DEBUG) {
                            nodeData.edgeMap().put ( edge , edgeData );
                            return;
                        }
                    }
                }
                // For an inter edge of a node that has child edges, the anchors are read back from
                // what storePortInfo saved in the hierarchy's edge data.
                if ( hierarchy.hasChildEdges ( node ) && hierarchy.isInterEdge ( edge ) ) {
                    if(edge.getSource() == node) {
                        edgeData.startAnchor = findPortInfo(hierarchy, edge, node, true);
                    }
                    if(edge.getTarget() == node) {
                        edgeData.endAnchor = findPortInfo(hierarchy, edge, node, false);
                    }
                }
            }
        }
        nodeData.edgeMap().put ( edge , edgeData );
    }

    private static boolean checkPortCompatibility(PortConstraint portConstraint, NodeBox nr) {
        return PortConstraint.isCompatible(portConstraint, nr);
    }

    /**
     * Returns null when nothing is saved for this end. If the edge's end is node itself, node is
     * the lookup key; otherwise the key is that end's ancestor directly under node's group.
     */
    private static PortConstraint findPortInfo(HierarchyManager hierarchy, Connection edge, GraphElement node, boolean isStartPoint) {
        Map m = (Map) getEdgeProperty(hierarchy, edge,
                isStartPoint
                    ? InterEdgeRouteManager.sourcePortKey
                    : InterEdgeRouteManager.targetPortKey);
        if(m == null || m.isEmpty()) {
            return null;
        }
        GraphElement element;
        if(isStartPoint) {
            element = hierarchy.getSourceNode(edge);
        } else {
            element = hierarchy.getTargetNode(edge);
        }
        if(element == node) {
            if(NodeBox.DEBUG) element = hierarchy.getAncestorUnder(element, hierarchy.getGroupOf(node));
        } else {
            element = hierarchy.getAncestorUnder(element, hierarchy.getGroupOf(node));
        }
        return (PortConstraint) m.get(element);
    }

    /**
     * Replays the recorded state. It returns without changes when node's record has no entry for
     * the edge or when node's graph is not a GraphModel.
     */
    private void applyEdgeLayout ( Connection edge, GraphElement node ) {

        NodeData nodeData    = ( 	NodeData ) this.nodeData.get ( node );
        EdgeData edgeData	 = ( 	EdgeData ) nodeData.edgeMap  ().get ( edge );
        GraphModel graph = null;

        if(edgeData == null) {
            return;
        }

        if(!( node.getGraph () instanceof GraphModel )) {
            return;
        }
        else{
            graph = ( GraphModel ) node.getGraph ();
        }
        GraphElement source = edge.getSource ();
        GraphElement target = edge.getTarget ();

        EdgePath edgePath = edgeData.style;

        Coordinate routeStartSource = edgePath.getSourcePoint ();
        Coordinate routeEndSource = edgePath.getTargetPoint ();

        double sx	= edgeData.startBounds.getX ();
        double sy	= edgeData.startBounds.getY ();
        double ex	= edgeData.endBounds.getX   ();
        double ey	= edgeData.endBounds.getY   ();

        // restore the stored relative end points to absolute coordinates
        sx = sx * graph.getNodeWidth ( node ) / 2d;
        sy = sy * graph.getNodeHeight( node ) / 2d;
        ex = ex * graph.getNodeWidth ( node ) / 2d;
        ey = ey * graph.getNodeHeight( node ) / 2d;

        // Example: a stored x of 1.0 on a node of width 80 gives an offset of 1.0 * 80 / 2 = 40,
        // which is added to getNodeX of the node.
        double rsx = graph.getNodeX ( node ) + sx;
        double rsy = graph.getNodeY ( node ) + sy;
        double rtx = graph.getNodeX ( node ) + ex;
        double rty = graph.getNodeY ( node ) + ey;

        // calc edge start point
        Bounds sourceBounds  = graph.getNodeBounds   ( source );
        Bounds targetBounds  = graph.getNodeBounds   ( target );
        Coordinate sourcePoint;

        // The source bounds are widened by one unit on each side, so a point on the border still
        // counts as inside. Example: x 0 and width 100 accept x values from -1 to 101. A restored
        // point outside these bounds falls back to the source center.
        Rectangle2D rs = new Rectangle2D.Double ( sourceBounds.getX () 	- 1,
                                                  sourceBounds.getY () 	- 1,
                                                  sourceBounds.getWidth   ()  	+ 2,
                                                  sourceBounds.getHeight  ()   	+ 2  );
        if ( rs.contains ( rsx, rsy ) ) {
            sourcePoint = new Coordinate ( rsx, rsy );
            if(NodeBox.DEBUG) sourcePoint = graph.getNodeCenter( source );
        } else {
            sourcePoint = graph.getNodeCenter( source );
        }

        Coordinate targetPoint;
        Rectangle2D rt = new Rectangle2D.Double ( targetBounds.getX () 	- 1,
                                                  targetBounds.getY () 	- 1,
                                                  targetBounds.getWidth   ()  	+ 2,
                                                  targetBounds.getHeight  ()   	+ 2  );
        if ( rt.contains ( rtx, rty ) ) {
            targetPoint = new Coordinate ( rtx, rty );
            if(NodeBox.DEBUG) targetPoint = graph.getNodeCenter( target );
        } else {
            targetPoint = graph.getNodeCenter( target );
        }

        // The edge is reset first; then the realizer's bends are cleared and rebuilt from the
        // recorded path.
        graph.resetEdges(new EdgeList(edge).cursor());

        EdgeRealizer realizer = graph.getEdgeRealizerOf(edge);

        realizer.clearBends ();
        for ( int i = 0; i < edgePath.size (); i++ ) {
            Coordinate bend = edgePath.getPoint ( i );
            realizer.addBend ( bend.getX (), bend.getY () );
            if(NodeBox.DEBUG) {
                break;
            }
        }

        // An end that counts as connected gets the restored point; the other end takes the end
        // point of the recorded route.
        boolean isSourceConnected = isPortConnected(edge, node, true);
        boolean isTargetConnected = isPortConnected(edge, node, false);

        if(isSourceConnected) {
            graph.setEdgeSourcePoint( edge, sourcePoint );
            if(NodeBox.DEBUG) realizer.setSourcePoint(routeStartSource);
        } else {
            realizer.setSourcePoint(routeStartSource);
        }
        
        if(isTargetConnected) {
            graph.setEdgeTargetPoint( edge, targetPoint );
            if(NodeBox.DEBUG) realizer.setTargetPoint(routeEndSource);
        } else {
            realizer.setTargetPoint(routeEndSource);
        }

        // selected holds the flagged value captured in computeEdgeLayout, so the recorded sides
        // are reapplied only to connected ends of flagged edges.
        if(edgeData.selected) {
            if ( isSourceConnected )
                SnapUtil.alignSegmentMode(null, realizer, true,
                        edgeData.startSide);
            if ( isTargetConnected )
                SnapUtil.alignSegmentMode(null, realizer, false,
                        edgeData.endSide);
        }

        // search hierarchy...
        if(isEnabled()) {
            HierarchyManager hierarchy = graph.getUndoHandler();
            if ( hierarchy != null ) {
                // The anchors found at capture time are saved into the hierarchy's edge data and
                // then cleared from the record, so the next capture reads them back through
                // findPortInfo.
                if ( hierarchy.hasChildEdges ( node ) && hierarchy.isInterEdge ( edge ) ) {
                    if(isSourceConnected) {
                        storePortInfo(hierarchy, edge, edgeData, true);
                        edgeData.startAnchor = null;
                    }
                    if(isTargetConnected) {
                        storePortInfo(hierarchy, edge, edgeData, false);
                        edgeData.endAnchor = null;
                    }
                    if(!NodeBox.DEBUG) {
                        return;
                    }
                }

                // For a group node with exactly one end as a direct child, the anchor kept at
                // capture is applied to that end; it may be null.
                if(hierarchy.isGroupNode(node)) {
                    boolean sourceParented = hierarchy.getParentNode( source ) == node;
                    boolean targetParented = hierarchy.getParentNode( target ) == node;

                    if(!sourceParented && !targetParented) {
                        // no end of the edge is a direct child of node
                        return;
                    } else if(sourceParented != targetParented) {
                        realizer = graph.getEdgeRealizerOf(edge);
                        if(sourceParented) {
                            PortConstraint.applyToSource(edgeData.startAnchor, realizer);
                        }
                        if(targetParented) {
                            PortConstraint.applyToTarget(edgeData.endAnchor, realizer);
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the anchor, which may be null, under the recorded end node in a weak map held in the
     * edge's data. The map is created and stored the first time it is needed.
     */
    private static void storePortInfo(HierarchyManager hierarchy, Connection edge, EdgeData edgeData, boolean isStartPoint) {
        GraphElement endNode;
        PortConstraint constraint;


        endNode = isStartPoint ? edgeData.startPoint : edgeData.endPoint;
        constraint = isStartPoint ? edgeData.startAnchor : edgeData.endAnchor;

        final String key = isStartPoint
                    ? InterEdgeRouteManager.sourcePortKey
                    : InterEdgeRouteManager.targetPortKey;

        Map m = (Map) getEdgeProperty(hierarchy, edge, key);
        if(m == null) {
            m = new WeakHashMap();
            setEdgeProperty(hierarchy, edge, key, m);
        }
        m.put(endNode, constraint);
    }

    private static Object getEdgeProperty(HierarchyManager hierarchy, Connection edge, String key) {
        return hierarchy.getEdgeData(edge).get(key);
    }

    private static void setEdgeProperty(HierarchyManager hierarchy, Connection edge, String key, Object value) {
        hierarchy.getEdgeData(edge).put(key, value);
    }

    /**
     * Determines whether the given end of the edge is placed relative to the given node
     * when the recorded layout is applied.
     *
     * @param edge the edge
     * @param node the node the edge data was recorded for
     * @param isStartPoint <code>true</code> for the source end, <code>false</code> for the target end
     * @return <code>true</code> if the recorded end node is <code>node</code> or is no longer
     * the current end of the edge, <code>false</code> otherwise or if nothing is recorded
     */
    protected boolean isPortConnected(Connection edge, GraphElement node, boolean isStartPoint) {
        NodeData data = (NodeData) nodeData.get(node);
        if(data != null) {
            EdgeData edgeData = (EdgeData) data.edgeMap().get(edge);
            if(edgeData != null) {
                if(isStartPoint) {
                    return edgeData.startPoint == node || edgeData.startPoint != edge.getSource();
                } else {
                    return edgeData.endPoint == node || edgeData.endPoint != edge.getTarget();
                }
            }
        }
        return false;
    }
}
