/*
 * Lets the user move segments or bends of one edge by dragging with the mouse, and normalises the
 * bend list of that edge. A left press hit-tests the canvas and clears the selected bends and
 * nodes when the matching flag is on. It then takes the bend nearest the press or the segment
 * under the pointer, inserting helper bends where needed. Each movable piece is stored as a
 * BendPair in selectedItems, while PathState collects the pointer bounds that attached node boxes
 * impose. Each drag clamps the pointer to those bounds, then either snaps through the SnapContext
 * or checks fixed ports with a PathDrag, and translates every pair by the offset from the press
 * point. Release makes one final update, calls onSegmentDragged for each bend, tidies the path and
 * returns control through reactivateParent, which removes the listeners that the press added.
 */
package graph.view;

import graph.base.Connection;
import graph.base.EdgeList;
import graph.base.NodeCursor;
import graph.base.Overlay;
import graph.geom.Point;
import graph.geom.Vector;
import graph.util.ValueProviders;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class EdgeBendEditMode extends EditMode {
    /**
     * Realizer of the edge being edited; it is set only when the press produced at least one pair.
     * Release tidies it and, if dragging is set, syncs its bends before clearing it.
     */
    private EdgeRealizer pendingEdge;
    /**
     * Length in world units; simplifyPath drops end bends closer than this to an end point and
     * trims trailing bends while the last segment is shorter. For example, a first bend 2 units
     * from the source point is removed.
     */
    private static final double minSegmentLength = 3;
    /**
     * When true, bends touched by a press are marked selected; pairing happens either way.
     */
    private boolean autoSelect = true;
    /**
     * When false, a press on a straight edge or on a first or last segment pairs existing bends or
     * ports instead of inserting new bends, unless the press is a snap event.
     */
    private boolean freeRouting = true;
    /**
     * BendPair objects built by the press; every drag translates all of them by the same offset,
     * and release clears the list.
     */
    private List selectedItems = new ArrayList(3);
    private SnapContext editor;
    private boolean bendsEnabled = true;
    private boolean nodesEnabled = true;
    private boolean segmentSnap = true;
    /**
     * Press location; each drag measures its offset from here, so pairs move by the total movement
     * and not by the step since the previous event.
     */
    private Point startPoint;
    /**
     * Box the pointer is clamped to while dragging; it is replaced on each press and narrowed by
     * updateBounds for every port pair.
     */
    private PathState pathState = new PathState();
    /**
     * Read only at release, where true makes syncBends run on the edited edge.
     */
    private boolean dragging;
    /**
     * Set on press and overwritten by each drag, so cancelEditing replays the release at the
     * latest pointer position.
     */
    private double startX;
    private double startY;
    /**
     * Listener added to the graph on the first press that yields pairs; the null check keeps it
     * registered once, and reactivateParent removes it.
     */
    private Overlay overlay;
    private PropertyChangeListener graphListener;
    /**
     * Defaults to the Ctrl key; while any bit of this mask is held during a drag or release,
     * automatic snapping is off.
     */
    private int modifierMask = MouseEvent.CTRL_MASK;

    public EdgeBendEditMode() {
        super();
        // One listener instance is created here, so the add in mousePressedLeft and the remove in
        // reactivateParent refer to the same object.
        this.graphListener = new GraphChangeListener(this);
    }

    public boolean isDragging() {
        return this.dragging;
    }

    public void setDragging(boolean newDragging) {
        this.dragging = newDragging;
    }

    public boolean isBendsEnabled() {
        return this.bendsEnabled;
    }

    public void setBendsEnabled(boolean bendsEnabled) {
        this.bendsEnabled = bendsEnabled;
    }

    public boolean isNodesEnabled() {
        return this.nodesEnabled;
    }

    public void setNodesEnabled(boolean nodesEnabled) {
        this.nodesEnabled = nodesEnabled;
    }

    public int getModifierMask() {
        return this.modifierMask;
    }

    public void setModifierMask(int modifierMask) {
        this.modifierMask = modifierMask;
    }

    /**
     * True when the event carries at least one bit of the mask; with a mask of Ctrl plus Shift,
     * either key alone matches. A null event never matches.
     */
    protected boolean matchesModifiers(MouseEvent event) {
        return event != null && (event.getModifiers() & this.getModifierMask()) != 0;
    }

    public SnapContext getEditor() {
        // The editor is built lazily, so after setEditor(null) the next call creates a fresh
        // default editor.
        if (this.editor == null) {
            this.editor = this.createDefaultEditor();
        }

        return this.editor;
    }

    public void setEditor(SnapContext snapContext) {
        // The outgoing editor is reset before it is replaced; the incoming one is stored as given.
        if (this.editor != null) {
            this.editor.reset();
        }

        this.editor = snapContext;
    }

    public boolean isSegmentSnap() {
        return this.segmentSnap;
    }

    public void setSegmentSnap(boolean value) {
        this.segmentSnap = value;
    }

    /**
     * The default editor snaps only to nodes and segments; grid, port and bend snapping and
     * orthogonal mode are turned off.
     */
    protected SnapContext createDefaultEditor() {
        SnapContext snap = new SnapContext(this.canvas);
        snap.setGridSnap(false);
        snap.setNodeSnap(true);
        snap.setPortSnap(false);
        snap.setSegmentSnap(true);
        snap.setBendSnap(false);
        snap.setOrthogonal(false);
        return snap;
    }

    public boolean isFreeRouting() {
        return this.freeRouting;
    }

    public void setFreeRouting(boolean value) {
        this.freeRouting = value;
    }

    public boolean isAutoSelect() {
        return this.autoSelect;
    }

    public void setAutoSelect(boolean autoSelect) {
        this.autoSelect = autoSelect;
    }

    /**
     * Starts an edit: records the press, finds the bend or edge under it, and builds BendPairs and
     * port bounds. It then either sets up snapping and listeners and enters editing, or hands
     * control back at once when nothing could be paired.
     */
    public void mousePressedLeft(final double x, final double y) {
        this.startX = x;
        this.startY = y;
        this.startPoint = new Point(x, y);
        Hit hit = this.hitTest(x, y);
        this.pendingEdge = null;
        // A hit bend takes precedence over the hit edge checked further down.
        Bend bend = hit.getBend();
        // The editor is attached here before the hit is processed, and again once pairs exist.
        if (this.isSegmentSnap() && this.getEditor() != null) {
            this.getEditor().attach(this.canvas);
        }

        // Earlier pairs are dropped; selected bends and nodes are deselected only when the
        // matching flag is enabled.
        this.selectedItems.clear();
        if (this.bendsEnabled) {
            for (BendCursor bends = this.getGraph().getSelectedBends(); bends.hasNext(); bends.next()) {
                bends.current().setSelected(false);
            }
        }

        if (this.nodesEnabled) {
            for (NodeCursor i = this.getGraph().getSelectedNodes(); i.hasNext(); i.next()) {
                this.getGraph().setSelected(i.current(), false);
            }
        }

        // Fresh bounds for this press, because updateBounds only ever narrows them.
        this.pathState = new PathState();
        EdgeRealizer target = null;
        // Only the bend's own edge ends up selected; the bend nearest the press is then paired
        // with its neighbours.
        if (bend != null) {
            this.getGraph().setSelectedEdges((new EdgeList(bend.getView()).getSelection()));
            target = this.getGraph().getEdgeRealizerOf(bend.getView());
            this.insertNearestSegment(this.pathState, target, bend, this.selectedItems);
        } else {
            // With no bend hit, a hit edge has the segment under the press turned into movable
            // pairs.
            Connection edge = hit.getEdge();
            if (edge != null) {
                this.getGraph().setSelectedEdges((new EdgeList(edge).getSelection()));
                target = this.getGraph().getEdgeRealizerOf(edge);
                this.buildRoute(this.pathState, target, x, y, this.selectedItems);
            }
        }

        // Nothing movable was found, so the mode ends without entering the editing state.
        if (this.selectedItems.isEmpty()) {
            this.pendingEdge = null;
            this.reactivateParent();
        } else {
            this.pendingEdge = target;
            if (this.getEditor() != null && this.isSegmentSnap()) {
                this.getEditor().attach(this.canvas);
                // Bend and anchor endpoints go to the editor as separate sets; an endpoint object
                // shared by two pairs is stored once.
                Set anchors = new HashSet();
                Set bends = new HashSet();

                for (Iterator it = this.selectedItems.iterator(); it.hasNext(); ) {
                    BendPair pair = (BendPair) it.next();
                    if (pair.getFirst() instanceof BendEndpoint) {
                        bends.add(pair.getFirst());
                    } else if (pair.getFirst() instanceof AnchorEndpoint) {
                        anchors.add(pair.getFirst());
                    }

                    if (pair.getSecond() instanceof BendEndpoint) {
                        bends.add(pair.getSecond());
                    } else if (pair.getSecond() instanceof AnchorEndpoint) {
                        anchors.add(pair.getSecond());
                    }
                }

                this.getEditor().addSnapSets(this.startPoint, Collections.EMPTY_SET, bends, anchors, ValueProviders.constant(null));
                // Stays true only if no pair has a fixed port at either end; in that case a
                // LimitAction without a finite bound is added instead of segment targets.
                boolean noFixedPort = true;

                for (Iterator it = this.selectedItems.iterator(); it.hasNext(); ) {
                    BendPair pair = (BendPair) it.next();
                    this.getEditor().addPair(pair);
                    // Orientation is 0 for endpoints with equal y, 1 for equal x and -1 otherwise;
                    // it is passed to each segment target built for a fixed port.
                    byte orientation = classifyOrientation(pair);
                    Endpoint second = pair.getSecond();
                    if (second instanceof PortEndpoint) {
                        PortEndpoint port = (PortEndpoint) second;
                        if (port.isFixed()) {
                            this.getEditor().addSegmentTarget(this.createSegmentTarget(port, orientation));
                            noFixedPort = false;
                        }
                    }

                    Endpoint first = pair.getFirst();
                    if (first instanceof PortEndpoint) {
                        PortEndpoint port = (PortEndpoint) first;
                        if (port.isFixed()) {
                            this.getEditor().addSegmentTarget(this.createSegmentTarget(port, orientation));
                            noFixedPort = false;
                        }
                    }
                }

                if (noFixedPort) {
                    this.getEditor().addAction(new LimitAction(this, Double.MAX_VALUE));
                }
            }

            // Registered once per edit; reactivateParent removes it and resets the field to null.
            if (this.overlay == null) {
                this.overlay = new OverlayListener(this);
                this.getGraph().addListener(this.overlay);
            }

            // Removed again in reactivateParent, which every way of ending an edit goes through.
            this.canvas.addPropertyChangeListener("Graph2D", this.graphListener);
            this.setEditing(true);
        }
    }

    /**
     * Replays a left release at the last recorded pointer position, so the changes so far are
     * finalised as a real release would finalise them; outside editing it does nothing.
     */
    public void cancelEditing() {
        if (this.isEditing()) {
            this.mouseReleasedLeft(this.startX, this.startY);
        }

    }

    /**
     * Ends the edit without release processing: there is no final move, callback, tidying or
     * syncing, only the editor reset, clearing and handing back.
     */
    private void resetState() {
        if (this.getEditor() != null && this.isSegmentSnap()) {
            this.getEditor().reset();
        }

        this.setEditing(false);
        this.pendingEdge = null;
        this.selectedItems.clear();
        this.reactivateParent();
    }

    /**
     * Unregisters both listeners before delegating; it is reached from the empty press, from
     * release and from resetState. When no overlay is registered, the graph removal is skipped.
     */
    public void reactivateParent() {
        if (this.overlay != null) {
            this.getGraph().removeListener(this.overlay);
            this.overlay = null;
        }

        this.canvas.removePropertyChangeListener("Graph2D", this.graphListener);
        super.reactivateParent();
    }

    /**
     * Segment target for a fixed port with no finite limit, carrying the orientation of the pair.
     */
    private SegmentTarget createSegmentTarget(PortEndpoint endpoint, byte slot) {
        return new PortSegmentTarget(this, Double.MAX_VALUE, endpoint, slot);
    }

    protected EdgeRealizer getPendingEdge() {
        return this.pendingEdge;
    }

    /**
     * Chooses the bend to move for a press near bend v and pairs it with its neighbours, or with
     * the edge's ports where it has none. It returns the paired bend, which is v unless a nearer
     * bend or an inserted bend replaced it.
     */
    protected Bend insertNearestSegment(PathState state, EdgeRealizer realizer, Bend v, Collection pairs) {
        // The press event's position is converted through the canvas into the coordinates that
        // bend positions use.
        double worldX = this.canvas.getX(this.pressEvent.getX());
        double worldY = this.canvas.getY(this.pressEvent.getY());
        // Simplifying first may add, move or remove bends, so the search below sees the final bend
        // list; the returned flag sets the slot parity.
        boolean flip = simplifyPath(realizer);
        Bend nearest = realizer.getFirstBend();
        double closest = Double.MAX_VALUE;
        int i = 0;
        while (i < realizer.getBendCount()) {
            Bend candidate = realizer.getBendAt(i);
            double distance = Point.distance(worldX, worldY, candidate.getX(), candidate.getY());
            if (distance < closest) {
                nearest = candidate;
                closest = distance;
            }

            ++i;
        }

        // A bend closer than 10 units wins. For example, for a press at (0,0) with bends at (6,0)
        // and (20,0), the first is chosen.
        if (closest < 10.0) {
            v = nearest;
        } else {
            // Otherwise the segment under the press decides; a result of 0 or less leaves v
            // unchanged.
            int segment = realizer.findSegment(worldX, worldY);
            if (segment > 0) {
                // For a segment past the last bend, one bend is appended at anchor point
                // bendCount-1 and another at the current last bend's position; v is the first of
                // the two.
                if (segment > realizer.getBendCount() - 1) {
                    Point pt = getAnchorPoint(realizer, realizer.getBendCount() - 1);
                    v = realizer.addBend(pt.getX(), pt.getY());
                    realizer.addBend(realizer.getLastBend().getX(), realizer.getLastBend().getY());
                } else {
                    // For a segment inside the bend list, two bends are inserted at the position
                    // of bend segment, and v is the first inserted.
                    Bend segmentBend = realizer.getBendAt(segment);
                    v = realizer.insertBend(segmentBend.getX(), segmentBend.getY(), segmentBend, 1);
                    realizer.insertBend(segmentBend.getX(), segmentBend.getY(), segmentBend, 1);
                }
            }
        }

        // Selection only marks the bend; the pairing below runs regardless of autoSelect.
        if (v != null && this.autoSelect) {
            v.setSelected(true);
        }

        if (v != null) {
            // iv is v's position in the bend list; a previous neighbour exists when iv is above 0,
            // and a next one when iv is below the last index.
            int iv = indexOfSegment(realizer, v);
            boolean hasPrev = iv > 0;
            boolean hasNext = iv < realizer.getBendCount() - 1;
            // Slot parity alternates along the path. With flip true, iv 1 gives slot true, so the
            // previous partner gets byte 1 and the next partner byte 2; iv 2 swaps them.
            boolean slot = flip == (iv % 2 == 1);
            boolean opposite = !slot;
            // v's own endpoint uses byte 3 and the same object is shared by both pairs.
            BendEndpoint insert = new BendEndpoint(v, new Point(v.getX(), v.getY()), (byte) 3);
            Endpoint endpoint;
            if (hasPrev) {
                Bend neighbour = realizer.getBendAt(iv - 1);
                endpoint = new BendEndpoint(neighbour, new Point(neighbour.getX(), neighbour.getY()), (byte) (slot ? 1 : 2));
                pairs.add(new BendPair(insert, endpoint));
            } else {
                // With no bend before v, the source port becomes the partner, and the pointer
                // bounds are narrowed by the source node box on the axis that slot selects.
                endpoint = new PortEndpoint(Port.forSource(realizer), realizer.getSourceOffset(), getAnchorPoint(realizer, 0), (byte) (slot ? 1 : 2));
                this.updateBounds(state, worldX, worldY, realizer.getSourceNodeBox(), realizer.getSourceOffset(), !slot, slot);
                pairs.add(new BendPair(insert, endpoint));
            }

            if (hasNext) {
                Bend neighbour = realizer.getBendAt(iv + 1);
                endpoint = new BendEndpoint(neighbour, new Point(neighbour.getX(), neighbour.getY()), (byte) (opposite ? 1 : 2));
                pairs.add(new BendPair(insert, endpoint));
            } else {
                // The target side works the same way; anchor index bendCount+1 always resolves to
                // the target point.
                endpoint = new PortEndpoint(Port.forTarget(realizer), realizer.getTargetOffset(), getAnchorPoint(realizer, realizer.getBendCount() + 1), (byte) (opposite ? 1 : 2));
                this.updateBounds(state, worldX, worldY, realizer.getTargetNodeBox(), realizer.getTargetOffset(), !opposite, opposite);
                pairs.add(new BendPair(insert, endpoint));
            }
        }

        // Views are updated even when no bend was chosen.
        this.getGraph().updateViews();
        return v;
    }

    /**
     * Turns the segment under (x, y) into BendPairs. Depending on free routing and on whether the
     * press is a snap event, it pairs existing bends or ports, or inserts two new bends to create
     * a movable piece.
     */
    protected void buildRoute(PathState state, EdgeRealizer realizer, double x, double y, Collection pairs) {
        boolean flip = simplifyPath(realizer);
        // An edge without bends is handled separately.
        if (realizer.getBendCount() == 0) {
            this.routeTwoPoints(state, realizer, x, y, pairs, flip);
        } else {
            // findSegment results below 1 are raised to 1, so a miss is treated as the first
            // segment.
            int iv = realizer.findSegment(x, y);
            iv = Math.max(1, iv);
            double offX = this.offsetX(x);
            double offY = this.offsetY(y);
            // Parity here is tested on even indices, unlike insertNearestSegment. slot1 is the
            // byte of the moving endpoint and becomes 3 whenever new bends are inserted.
            boolean slot = flip == (iv % 2 == 0);
            byte slot1 = (byte) (slot ? 1 : 2);
            Bend v1 = null;
            Bend v2 = null;
            Bend dragged = null;
            if (iv >= 1) {
                // The press lies beyond the last bend, on the segment that reaches the target
                // point.
                if (iv > realizer.getBendCount()) {
                    // Without free routing and without a snap event, the last bend and the target
                    // port are paired, and the bounds follow the target node box.
                    if (!this.freeRouting && !this.isSnapEvent(this.pressEvent)) {
                        BendEndpoint last = new BendEndpoint(realizer.getLastBend(), getAnchorPoint(realizer, realizer.getBendCount()), (byte) (slot ? 1 : 2));
                        PortEndpoint port = new PortEndpoint(Port.forTarget(realizer), realizer.getTargetOffset(), getAnchorPoint(realizer, realizer.getBendCount() + 1), (byte) (slot ? 1 : 2));
                        this.updateBounds(state, offX, offY, realizer.getTargetNodeBox(), realizer.getTargetOffset(), !slot, slot);
                        pairs.add(new BendPair(last, port));
                    } else {
                        // Otherwise two coincident bends are appended. They share the target
                        // point's y when slot is false and its x when slot is true, taking the
                        // pointer's other coordinate. v2 is the bend just before the first of
                        // them.
                        Point anchor = getAnchorPoint(realizer, realizer.getBendCount() + 2);
                        if (!slot) {
                            v1 = realizer.addBend(offX, anchor.y);
                            slot1 = 3;
                            dragged = realizer.addBend(offX, anchor.y);
                            v2 = realizer.getBendAt(indexOfSegment(realizer, v1) - 1);
                        } else {
                            v1 = realizer.addBend(anchor.x, offY);
                            slot1 = 3;
                            dragged = realizer.addBend(anchor.x, offY);
                            v2 = realizer.getBendAt(indexOfSegment(realizer, v1) - 1);
                        }
                    }
                } else {
                    // p2 is bend iv-1, the same point that getAnchorPoint returns for index iv.
                    Bend p2 = realizer.getBendAt(iv - 1);
                    // Without a snap event, an inner segment moves as it is, between its two
                    // existing bends. The first segment moves as it is only when free routing is
                    // off, by pairing the first bend with the source port.
                    if (!this.isSnapEvent(this.pressEvent) && (iv != 1 || !this.freeRouting)) {
                        if (iv > 1) {
                            v1 = p2;
                            v2 = realizer.getBendAt(iv - 2);
                        } else {
                            BendEndpoint first = new BendEndpoint(realizer.getFirstBend(), getAnchorPoint(realizer, 1), (byte) (slot ? 1 : 2));
                            this.updateBounds(state, offX, offY, realizer.getSourceNodeBox(), realizer.getSourceOffset(), !slot, slot);
                            PortEndpoint port = new PortEndpoint(Port.forSource(realizer), realizer.getSourceOffset(), getAnchorPoint(realizer, 0), (byte) (slot ? 1 : 2));
                            pairs.add(new BendPair(first, port));
                        }
                    } else if (iv == 1) {
                        Point anchor = getAnchorPoint(realizer, iv);
                        if (!slot) {
                            dragged = realizer.insertBend(offX, anchor.y, p2, 1);
                            slot1 = 3;
                            v1 = realizer.insertBend(offX, anchor.y, p2, 1);
                            v2 = p2;
                        } else {
                            dragged = realizer.insertBend(anchor.x, offY, p2, 1);
                            slot1 = 3;
                            v1 = realizer.insertBend(anchor.x, offY, p2, 1);
                            v2 = p2;
                        }
                    } else {
                        // Inner segment on a snap event: the same insertion, but v1 comes first
                        // and v2 is the bend just before v1 in the list.
                        Point anchor = getAnchorPoint(realizer, iv);
                        if (!slot) {
                            v1 = realizer.insertBend(offX, anchor.y, p2, 1);
                            slot1 = 3;
                            dragged = realizer.insertBend(offX, anchor.y, p2, 1);
                            v2 = realizer.getBendAt(indexOfSegment(realizer, v1) - 1);
                        } else {
                            v1 = realizer.insertBend(anchor.x, offY, p2, 1);
                            slot1 = 3;
                            dragged = realizer.insertBend(anchor.x, offY, p2, 1);
                            v2 = realizer.getBendAt(indexOfSegment(realizer, v1) - 1);
                        }
                    }
                }
            }

            // v1 is paired with v2 and, when bends were inserted, with dragged using the opposite
            // byte; port pairs were already added above.
            if (v1 != null) {
                BendEndpoint moving = new BendEndpoint(v1, new Point(v1.getX(), v1.getY()), slot1);
                BendEndpoint other;
                if (v2 != null) {
                    other = new BendEndpoint(v2, new Point(v2.getX(), v2.getY()), (byte) (slot ? 1 : 2));
                    pairs.add(new BendPair(moving, other));
                }

                if (dragged != null) {
                    other = new BendEndpoint(dragged, new Point(dragged.getX(), dragged.getY()), (byte) (slot ? 2 : 1));
                    pairs.add(new BendPair(moving, other));
                }
            }

            // Selection covers every bend found in the collection, including pairs added to it
            // before this call.
            if (this.autoSelect && !pairs.isEmpty()) {
                Iterator it = this.collectEndpoints(pairs).iterator();

                while (it.hasNext()) {
                    Bend selected = (Bend) it.next();
                    selected.setSelected(true);
                }
            }

            this.getGraph().updateViews();
        }
    }

    /**
     * Handles an edge with no bends: it either pairs the two ports so the straight edge moves as
     * one piece, or adds four bends that form a detour through the pointer.
     */
    private void routeTwoPoints(PathState state, EdgeRealizer realizer, double x, double y, Collection pairs, boolean flip) {
        double offs;
        double offs1;
        double offs2;
        Bend firstBend;
        Bend secondBend;
        Point ss = getAnchorPoint(realizer, 0);
        Point tt = getAnchorPoint(realizer, 1);
        offs1 = ss.x - tt.x;
        offs2 = ss.y - tt.y;
        // Bounds from both node boxes intersect here, so the allowed range is limited by both end
        // nodes.
        if (!this.freeRouting && !this.isSnapEvent(this.pressEvent)) {
            // A non-zero x difference pairs the ports with byte 2 and limits y; otherwise a
            // non-zero y difference uses byte 1 and limits x. Coincident end points add no pair,
            // which ends the edit.
            if (offs1 != 0.0D) {
                this.updateBounds(state, x, y, realizer.getSourceNodeBox(), realizer.getSourceOffset(), true, false);
                this.updateBounds(state, x, y, realizer.getTargetNodeBox(), realizer.getTargetOffset(), true, false);
                PortEndpoint ps = new PortEndpoint(Port.forSource(realizer), realizer.getSourceOffset(), getAnchorPoint(realizer, 0), (byte) 2);
                PortEndpoint pt = new PortEndpoint(Port.forTarget(realizer), realizer.getTargetOffset(), getAnchorPoint(realizer, 1), (byte) 2);
                pairs.add(new BendPair(ps, pt));
            } else if (offs2 != 0.0D) {
                this.updateBounds(state, x, y, realizer.getSourceNodeBox(), realizer.getSourceOffset(), false, true);
                this.updateBounds(state, x, y, realizer.getTargetNodeBox(), realizer.getTargetOffset(), false, true);
                PortEndpoint ps = new PortEndpoint(Port.forSource(realizer), realizer.getSourceOffset(), getAnchorPoint(realizer, 0), (byte) 1);
                PortEndpoint pt = new PortEndpoint(Port.forTarget(realizer), realizer.getTargetOffset(), getAnchorPoint(realizer, 1), (byte) 1);
                pairs.add(new BendPair(ps, pt));
            }
        } else {
            // The detour runs along the longer axis. Source (0,0), target (100,0) and pointer
            // (50,20) give bends (25,0), (25,20), (75,20) and (75,0), and the middle two form the
            // paired segment through the pointer.
            if (Math.abs(offs1) > Math.abs(offs2)) {
                offs = (ss.x + x) * 0.5D;
                double offt = (tt.x + x) * 0.5D;
                realizer.addBend(offs, ss.y);
                firstBend = realizer.addBend(offs, y);
                secondBend = realizer.addBend(offt, y);
                realizer.addBend(offt, tt.y);
            } else {
                offs = (ss.y + y) * 0.5D;
                double offt = (tt.y + y) * 0.5D;
                realizer.addBend(ss.x, offs);
                firstBend = realizer.addBend(x, offs);
                secondBend = realizer.addBend(x, offt);
                realizer.addBend(tt.x, offt);
            }

            // Both new endpoints get the same byte: 2 when flip is true, 1 otherwise.
            BendEndpoint firstEndpoint = new BendEndpoint(firstBend, new Point(firstBend.getX(), firstBend.getY()), flip ? (byte) 2 : (byte) 1);
            BendEndpoint secondEndpoint = new BendEndpoint(secondBend, new Point(secondBend.getX(), secondBend.getY()), flip ? (byte) 2 : (byte) 1);
            pairs.add(new BendPair(firstEndpoint, secondEndpoint));
            if (this.autoSelect) {
                firstBend.setSelected(true);
                secondBend.setSelected(true);
            }

            this.getGraph().updateViews();
        }
    }

    /**
     * Intersects the pointer bounds with the range given by node box nb and the port offset. For
     * nb at y 100 with height 40, an offset at y 120 and a press at y 130, dy is 10 and y is
     * limited to 110..150. updateY and updateX choose the axes.
     */
    private void updateBounds(PathState b, double x, double y, NodeBox nb, PortOffset offs, boolean updateY, boolean updateX) {
        if (updateY) {
            double dy = y - offs.offsetY(nb);
            b.setYMin(Math.max(b.getYMin(), nb.getY() + dy));
            b.setYMax(Math.min(b.getYMax(), nb.getY() + nb.getHeight() + dy));
        }

        if (updateX) {
            double dx = x - offs.offsetX(nb);
            b.setXMin(Math.max(b.getXMin(), nb.getX() + dx));
            b.setXMax(Math.min(b.getXMax(), nb.getX() + nb.getWidth() + dx));
        }

    }

    /**
     * Gathers the distinct bends behind BendEndpoint ends; port and anchor ends are skipped, and a
     * bend shared by several pairs appears once.
     */
    private Collection collectEndpoints(Collection pairs) {
        HashSet answer = new HashSet();
        Iterator it = pairs.iterator();

        while (it.hasNext()) {
            BendPair pair = (BendPair) it.next();
            if (pair.getFirst() instanceof BendEndpoint) {
                answer.add(((BendEndpoint) pair.getFirst()).getBend());
            }

            if (pair.getSecond() instanceof BendEndpoint) {
                answer.add(((BendEndpoint) pair.getSecond()).getBend());
            }
        }

        return answer;
    }

    /**
     * Position of v in the bend list, compared by identity, or -1 when v is absent.
     */
    private int indexOfSegment(EdgeRealizer realizer, Bend v) {
        int i = 0;

        while (i < realizer.getBendCount()) {
            if (realizer.getBendAt(i) == v) {
                return i;
            }

            ++i;
        }

        return -1;
    }

    /**
     * Records the pointer for cancelEditing, then updates with automatic snapping unless a
     * modifier in the mask is held.
     */
    public void mouseDraggedLeft(double x, double y) {
        this.startX = x;
        this.startY = y;
        this.updateDragPoints(x, y, !this.matchesModifiers(this.dragEvent));
    }

    /**
     * Moves every pair to follow the pointer; when there are no pairs, it only refreshes the
     * editor.
     */
    private void updateDragPoints(double x, double y, boolean autoSnap) {
        if (this.selectedItems.isEmpty()) {
            if (this.getEditor() != null && this.isSegmentSnap()) {
                this.getEditor().update();
            }

        } else {
            double ox = this.offsetX(x);
            double oy = this.offsetY(y);
            Point2D.Double testPoint = new Point2D.Double(ox, oy);
            // The offset pointer is clamped into pathState before snapping or constraint checks.
            this.pathState.clamp(testPoint);
            double nx = testPoint.x;
            double ny = testPoint.y;
            boolean validPosition = true;
            if (this.getEditor() != null && this.isSegmentSnap()) {
                // With automatic snapping, the snapped point is clamped again because snapping may
                // pull it outside the bounds. With the modifier held, the editor only refreshes
                // and the clamped pointer is used as it is.
                if (autoSnap) {
                    Point snapped = this.getEditor().snapPoint(new Point(nx, ny));
                    double sx = snapped.x;
                    double sy = snapped.y;
                    Point2D.Double snappedPoint = new Point2D.Double(sx, sy);
                    this.pathState.clamp(snappedPoint);
                    nx = snappedPoint.x;
                    ny = snappedPoint.y;
                } else {
                    this.getEditor().update();
                }
            } else {
                // Without snapping, fixed ports constrain the move. dx and dy are the movement
                // from the press point, and PathDrag starts at the clamped pointer and collects
                // offsets per axis.
                double dx = nx - this.startPoint.x;
                double dy = ny - this.startPoint.y;
                PathDrag drag = new PathDrag(this.startPoint, nx, ny);
                Iterator it = this.selectedItems.iterator();

                // stops at the first pair that makes the drag invalid
                dragLoop:
                while (it.hasNext()) {
                    // For each pair, a fixed port is shifted by the movement and projected through
                    // offsetPoint; if it falls outside pathState, the whole drag is invalid.
                    BendPair pair = (BendPair) it.next();
                    byte orientation = classifyOrientation(pair);
                    Point p1off = null;
                    Endpoint second = pair.getSecond();
                    if (second instanceof PortEndpoint && ((PortEndpoint) second).isFixed()) {
                        p1off = ((PortEndpoint) second).offsetBy(dx, dy);
                        Point p1minStart = this.offsetPoint(p1off, second.getPoint(), orientation);
                        if (!this.pathState.contains(p1minStart.getX(), p1minStart.getY())) {
                            drag.invalidate();
                            break;
                        }
                    }

                    Point p2off = null;
                    Endpoint first = pair.getFirst();
                    if (first instanceof PortEndpoint && ((PortEndpoint) first).isFixed()) {
                        p2off = ((PortEndpoint) first).offsetBy(dx, dy);
                        Point p2minStart = this.offsetPoint(p2off, first.getPoint(), orientation);
                        if (!this.pathState.contains(p2minStart.getX(), p2minStart.getY())) {
                            drag.invalidate();
                            break;
                        }
                    }

                    // Two fixed ports must land on the same y (orientation 0) or the same x
                    // (orientation 1) within tolerance. The axis then gets the mean of their
                    // shifts, so shifts of 4 and 6 add 5.
                    if (p1off != null) {
                        if (p2off != null) {
                            switch (orientation) {
                                case 0: {
                                    if (!this.isWithinTolerance(p1off.getY(), p2off.getY())) {
                                        drag.invalidate();
                                        break dragLoop;
                                    }

                                    Point secondPoint = second.getPoint();
                                    Point firstPoint = first.getPoint();
                                    drag.yAxis.addOffset((p1off.getY() - secondPoint.getY() + p2off.getY() - firstPoint.getY()) * 0.5D);
                                    if (!drag.isValid()) {
                                        break dragLoop;
                                    }
                                    break;
                                }
                                case 1: {
                                    if (!this.isWithinTolerance(p1off.getX(), p2off.getX())) {
                                        drag.invalidate();
                                        break dragLoop;
                                    }

                                    Point secondPoint = second.getPoint();
                                    Point firstPoint = first.getPoint();
                                    drag.xAxis.addOffset((p1off.getX() - secondPoint.getX() + p2off.getX() - firstPoint.getX()) * 0.5D);
                                    if (!drag.isValid()) {
                                        break dragLoop;
                                    }
                                    break;
                                }
                                default:
                                    break;
                            }
                            continue;
                        }

                        // With one fixed port, its shift goes through applyOffset along the pair's
                        // orientation.
                        Point secondPoint = second.getPoint();
                        drag.applyOffset(p1off.getX() - secondPoint.getX(), p1off.getY() - secondPoint.getY(), orientation);
                        if (!drag.isValid()) {
                            break;
                        }
                    } else if (p2off != null) {
                        Point firstPoint = first.getPoint();
                        drag.applyOffset(p2off.getX() - firstPoint.getX(), p2off.getY() - firstPoint.getY(), orientation);
                        if (!drag.isValid()) {
                            break;
                        }
                    }
                }

                // An invalid drag skips the move for this event, leaving the pairs where the last
                // valid event put them.
                validPosition = drag.isValid();
                nx = drag.xAxis.getValue();
                ny = drag.yAxis.getValue();
            }

            if (validPosition) {
                // The translation is relative to the press point, so a pointer at (130,80) after a
                // press at (100,100) moves each pair by (30,-20).
                this.moveSegments(nx - this.startPoint.x, ny - this.startPoint.y, this.selectedItems);
                this.getGraph().updateViews();
            }

        }
    }

    /**
     * Shifts p on the pair's free axis by the distance from center to the press point. For
     * orientation 0, with p at y 50, center at y 40 and the press at y 45, the result is y 55;
     * other orientations return p.
     */
    private Point offsetPoint(Point p, Point center, byte orientation) {
        switch (orientation) {
            case 0:
                return new Point(p.getX(), p.getY() + this.startPoint.y - center.getY());
            case 1:
                return new Point(p.getX() + this.startPoint.x - center.getX(), p.getY());
            default:
                return p;
        }
    }

    /**
     * The gap is scaled by the zoom, but never by less than 1. At scale 2, a gap of 0.04 becomes
     * 0.08 and passes, while a gap of 0.06 becomes 0.12 and fails.
     */
    private boolean isWithinTolerance(double newValue, double value) {
        return Math.abs(newValue - value) * Math.max(1.0D, this.canvas.getScale()) <= 0.1D;
    }

    /**
     * Returns 1 when both endpoints share x and differ in y or side, 0 when they share y and
     * differ in x or slot, and -1 otherwise. Points (5,0) and (5,10) give 1; identical points with
     * equal side and slot give -1.
     */
    private static byte classifyOrientation(BendPair pair) {
        Endpoint p1 = pair.getSecond();
        Endpoint p2 = pair.getFirst();
        double horizontalDifference = p1.getPoint().x - p2.getPoint().x;
        double verticalDifference = p1.getPoint().y - p2.getPoint().y;
        if (horizontalDifference == 0.0D && (verticalDifference != 0.0D || p1.getSide() != p2.getSide())) {
            return 1;
        } else {
            return verticalDifference == 0.0D && (horizontalDifference != 0.0D || p1.getSlot() != p2.getSlot()) ? (byte) 0 : (byte) -1;
        }
    }

    /**
     * Every pair gets the same offset.
     */
    private void moveSegments(double offX, double offY, List l) {
        int i = 0;

        while (i < l.size()) {
            BendPair pair = (BendPair) l.get(i);
            pair.translate(offX, offY);
            ++i;
        }

    }

    /**
     * Ends the edit: a last move at the release point, then the editor reset, the per-bend
     * callback, path tidying and optional bend syncing, and finally control is handed back.
     */
    public void mouseReleasedLeft(double x, double y) {
        super.mouseReleasedLeft(x, y);
        // The final position honours the release event's modifiers, just as drags do.
        this.updateDragPoints(x, y, !this.matchesModifiers(this.releaseEvent));
        if (this.getEditor() != null && this.isSegmentSnap()) {
            this.getEditor().reset();
        }

        // onSegmentDragged sees each moved bend once, at its final location.
        Iterator iter = this.collectEndpoints(this.selectedItems).iterator();

        while (iter.hasNext()) {
            Bend b = (Bend) iter.next();
            this.onSegmentDragged(b, b.getX(), b.getY());
        }

        // Tidying runs before syncBends, so zero-length pieces are gone before the end bends are
        // tested against the node boxes.
        if (this.pendingEdge != null) {
            this.tidyPath(this.pendingEdge);
            if (this.dragging) {
                syncBends(this.pendingEdge);
            }

            this.pendingEdge = null;
        }

        this.selectedItems.clear();
        this.setEditing(false);
        this.reactivateParent();
    }

    /**
     * A right release finishes the edit exactly like a left release.
     */
    public void mouseReleasedRight(double x, double y) {
        this.mouseReleasedLeft(x, y);
    }

    /**
     * Path points are indexed 0 or below for the source point, 1..bendCount for bends, and
     * anything higher for the target. With two bends, index 2 is the second bend and index 3 the
     * target.
     */
    private static Point getAnchorPoint(EdgeRealizer realizer, int i) {
        GraphModel g = (GraphModel) realizer.getConnection().getGraph();
        if (i < 1) {
            return g.getSourcePointOf(realizer.getConnection());
        } else {
            if (i > realizer.getBendCount()) {
                return g.getTargetPointOf(realizer.getConnection());
            }

            Bend p = realizer.getBendAt(i - 1);
            return new Point(p.getX(), p.getY());
        }
    }

    /**
     * Normalises the bend list in place and returns true when the path is taken to start with a
     * horizontal segment. Edges with fixed bends or without a graph are left unchanged and give
     * false.
     */
    public static boolean simplifyPath(EdgeRealizer realizer) {
        if (realizer.getFixedBendCount() > 0) {
            return false;
        } else if (realizer.getConnection() != null && realizer.getConnection().getGraph() != null) {
            // NaN cleanup and duplicate removal come first, so count is the number of points after
            // consecutive duplicates are gone.
            removeNaNPoints(realizer);
            int count = realizer.getBendCount() + 2;
            count = removeRedundantPoints(realizer, count);
            if (realizer.getConnection().isOrthogonal()) {
                // For two points, coincident points or points with the same y give true and the
                // same x gives false. A diagonal edge such as (0,0) to (40,30) has its source
                // point moved to (0,30) and gives true.
                if (count == 2) {
                    Point source = getAnchorPoint(realizer, 0);
                    Point target = getAnchorPoint(realizer, 1);
                    if (samePoint(source, target)) {
                        return true;
                    }

                    if (source.x == target.x) {
                        return false;
                    }

                    if (source.y == target.y) {
                        return true;
                    }

                    realizer.setSourcePoint(source.x, target.y);
                    return true;
                }

                // For three points, source (0,0), middle (10,30) and target (50,40) are mostly
                // vertical at first. Bend 0 moves to (0,30) and (50,30) is added, giving vertical,
                // horizontal and vertical segments, and false is returned.
                if (count == 3) {
                    Point source = getAnchorPoint(realizer, 0);
                    Point middle = getAnchorPoint(realizer, 1);
                    Point target = getAnchorPoint(realizer, 2);
                    double dx = middle.x - source.x;
                    double dy = middle.y - source.y;
                    if (Math.abs(dx) < Math.abs(dy)) {
                        realizer.getBendAt(0).setLocation(source.x, middle.y);
                        realizer.addBend(target.x, middle.y);
                        return false;
                    }

                    realizer.getBendAt(0).setLocation(middle.x, source.y);
                    realizer.addBend(middle.x, target.y);
                    return true;
                }
            }

            double distance;
            // Bends closer than minSegmentLength to the target are dropped from the end, then
            // those close to the source from the start; the two end points always remain.
            if (count > 2) {
                Point end = getAnchorPoint(realizer, count - 1);

                for (distance = Point.distance(getAnchorPoint(realizer, count - 2), end); distance < minSegmentLength && count > 2; distance = Point.distance(getAnchorPoint(realizer, count - 2), end)) {
                    realizer.removeBend(realizer.getLastBend());
                    --count;
                }
            }

            if (count > 2) {
                Point start = getAnchorPoint(realizer, 0);

                for (distance = Point.distance(getAnchorPoint(realizer, 1), start); distance < minSegmentLength && count > 2; distance = Point.distance(getAnchorPoint(realizer, 1), start)) {
                    realizer.removeBend(realizer.getFirstBend());
                    --count;
                }
            }

            // The dominant axis of the first segment sets the starting direction; the first bend
            // is aligned with the source on that axis and the expected direction flips.
            Point previous = getAnchorPoint(realizer, 0);
            Point next = getAnchorPoint(realizer, 1);
            Vector direction = new Vector(next, previous);
            boolean vertical = Math.abs(direction.getDy()) > Math.abs(direction.getDx());
            boolean horizontalFirst = !vertical;
            if (count > 2) {
                Bend first = realizer.getFirstBend();
                if (vertical) {
                    first.setLocation(previous.x, first.getY());
                } else {
                    first.setLocation(first.getX(), previous.y);
                }

                previous = new Point(first.getX(), first.getY());
                vertical = !vertical;
            }

            // aligns every bend with its predecessor, alternating vertical and horizontal segments
            for (int index = 1; index < realizer.getBendCount(); ++index) {
                // If a segment has no extent along the expected direction, the previous bend is
                // removed and the index steps back. Otherwise a corner bend is inserted when the
                // dominant axis disagrees, and the bend is aligned with the previous point.
                Bend bend = realizer.getBendAt(index);
                Point location = new Point(bend.getX(), bend.getY());
                Vector segment = new Vector(location, previous);
                if (segment.getDy() == 0.0D && vertical || segment.getDx() == 0.0D && !vertical) {
                    realizer.removeBend(realizer.getBendAt(index - 1));
                    previous = location;
                    --count;
                    --index;
                } else {
                    boolean segmentVertical = Math.abs(segment.getDy()) > Math.abs(segment.getDx());
                    if (segmentVertical != vertical) {
                        Bend inserted = realizer.insertBend(0.0D, 0.0D, bend, 1);
                        ++index;
                        ++count;
                        if (vertical) {
                            inserted.setLocation(previous.x, bend.getY());
                        } else {
                            inserted.setLocation(bend.getX(), previous.y);
                        }

                        previous = new Point(bend.getX(), bend.getY());
                        vertical = !vertical;
                    }

                    if (vertical) {
                        bend.setLocation(previous.x, bend.getY());
                    } else {
                        bend.setLocation(bend.getX(), previous.y);
                    }

                    previous = new Point(bend.getX(), bend.getY());
                    vertical = !vertical;
                }
            }

            // The last segment, which ends at the target, is checked next; && binds tighter than
            // ||, so the count>2 guard applies only to the x test.
            previous = getAnchorPoint(realizer, count - 2);
            next = getAnchorPoint(realizer, count - 1);
            direction = new Vector(next, previous);
            if (direction.getDy() == 0.0D && vertical || direction.getDx() == 0.0D && !vertical && count > 2) {
                // With exactly one bend, if incoming and outgoing vectors point the same way
                // (positive dot product), a duplicate of that bend is appended and the method
                // returns early.
                if (count == 3) {
                    Point before = getAnchorPoint(realizer, count - 3);
                    Vector incoming = new Vector(before, previous);
                    if (incoming.getDx() * direction.getDx() + incoming.getDy() * direction.getDy() > 0.0D) {
                        realizer.addBend(previous.getX(), previous.getY());
                        ++count;
                        vertical = !vertical;
                        return horizontalFirst;
                    }
                }

                // Otherwise the last bend is removed, merging its segment into the one reaching
                // the target.
                realizer.removeBend(realizer.getLastBend());
                --count;
                previous = getAnchorPoint(realizer, count - 2);
                direction = new Vector(next, previous);
            }

            // Trailing bends are removed while the final segment is shorter than minSegmentLength,
            // flipping the expected direction each time.
            double length = direction.getLength();
            while (length < minSegmentLength && realizer.getBendCount() > 0) {
                realizer.removeBend(realizer.getLastBend());
                --count;
                previous = getAnchorPoint(realizer, count - 2);
                next = getAnchorPoint(realizer, count - 1);
                direction = new Vector(next, previous);
                length = direction.getLength();
                vertical = !vertical;
            }

            // With no bends left, a diagonal edge gets a Z shape. End points (0,0) and (10,40) are
            // mostly vertical, so bends (0,20) and (10,20) are added and false is returned.
            int remaining = realizer.getBendCount();
            if (remaining == 0) {
                if (previous.x != next.x && previous.y != next.y) {
                    if (Math.abs(direction.getDx()) < Math.abs(direction.getDy())) {
                        double middleY = (previous.y + next.y) * 0.5D;
                        realizer.addBend(previous.x, middleY);
                        realizer.addBend(next.x, middleY);
                        ++count;
                        return false;
                    } else {
                        double middleX = (previous.x + next.x) * 0.5D;
                        realizer.addBend(middleX, previous.y);
                        realizer.addBend(middleX, next.y);
                        ++count;
                        return true;
                    }
                } else {
                    return horizontalFirst;
                }
            } else {
                // With bends left, a diagonal last segment is straightened by moving the last bend
                // to the corner on the expected axis.
                if (direction.getDy() != 0.0D && direction.getDx() != 0.0D) {
                    if (!vertical) {
                        realizer.getLastBend().setLocation(previous.x, next.getY());
                    } else {
                        realizer.getLastBend().setLocation(next.getX(), previous.y);
                    }
                }

                return horizontalFirst;
            }
        } else {
            return false;
        }
    }

    /**
     * NaN source or target points are reset to Point.ORIGIN, and bends with a NaN coordinate are
     * removed.
     */
    private static void removeNaNPoints(EdgeRealizer e) {
        Point sp = e.getSourcePoint();
        if (Double.isNaN(sp.getX()) || Double.isNaN(sp.getY())) {
            e.setSourcePoint(Point.ORIGIN);
        }

        if (e.getBendCount() > 0) {
            BendCursor cursor = e.getBendCursor();

            while (cursor.hasNext()) {
                Bend bend = cursor.current();
                if (Double.isNaN(bend.getX()) || Double.isNaN(bend.getY())) {
                    e.removeBend(bend);
                }

                cursor.next();
            }
        }

        sp = e.getTargetPoint();
        if (Double.isNaN(sp.getX()) || Double.isNaN(sp.getY())) {
            e.setTargetPoint(Point.ORIGIN);
        }

    }

    /**
     * Removes each bend equal to the point before it, then a last bend equal to the target, and
     * returns the new point count. Source (0,0), bends (0,0) and (5,0), target (5,0) and count 4
     * lose both bends and return 2. Fixed bends or a missing graph return count unchanged.
     */
    public static int removeRedundantPoints(EdgeRealizer realizer, int count) {
        if (realizer.getFixedBendCount() > 0) {
            return count;
        } else if (realizer.getConnection() != null && realizer.getConnection().getGraph() != null) {
            for (int i = 1; i < count - 1; ++i) {
                if (samePoint(getAnchorPoint(realizer, i), getAnchorPoint(realizer, i - 1))) {
                    realizer.removeBend(realizer.getBendAt(i - 1));
                    --count;
                    --i;
                }
            }

            if (count > 2 && samePoint(getAnchorPoint(realizer, count - 1), getAnchorPoint(realizer, count - 2))) {
                realizer.removeBend(realizer.getBendAt(count - 3));
                --count;
            }

            return count;
        } else {
            return count;
        }
    }

    /**
     * Hook called at release for each moved bend with its final coordinates; it does nothing here.
     */
    protected void onSegmentDragged(Bend v, double ox, double oy) {
    }

    /**
     * Drops bends that coincide with the source from the front and bends that coincide with the
     * target from the back, then handles inner zero-length segments. Edges with fixed bends or
     * without a graph are left alone.
     */
    protected void tidyPath(EdgeRealizer realizer) {
        if (realizer.getFixedBendCount() > 0) {
            return;
        }

        if (realizer.getConnection() != null && realizer.getConnection().getGraph() != null) {
            while (realizer.getBendCount() > 0 && samePoint(getAnchorPoint(realizer, 0), getAnchorPoint(realizer, 1))) {
                realizer.removeBend(realizer.getFirstBend());
            }

            while (realizer.getBendCount() > 0 && samePoint(getAnchorPoint(realizer, realizer.getBendCount()), getAnchorPoint(realizer, realizer.getBendCount() + 1))) {
                realizer.removeBend(realizer.getLastBend());
            }

            for (int b = 1; b < realizer.getBendCount(); ++b) {
                if (samePoint(getAnchorPoint(realizer, b), getAnchorPoint(realizer, b + 1))) {
                    // both bends of a zero-length segment are dropped
                    realizer.removeBend(realizer.getBendAt(b));
                    realizer.removeBend(realizer.getBendAt(b - 1));
                    --b;
                }
            }

        }
    }

    /**
     * Runs syncBends on the realizer of each item; each item must be a Connection.
     */
    static void clearEdgeBends(GraphModel g, Collection items) {
        Iterator iterator = items.iterator();

        while (iterator.hasNext()) {
            Connection e = (Connection) iterator.next();
            syncBends(g.getEdgeRealizerOf(e));
        }

    }

    /**
     * Moves end bends that lie inside an end node's box over to the graph model: such a first bend
     * goes to addBendAt and such a last bend to addBendAtEnd, then it is removed from the
     * realizer. Each loop stops once no more bends than fixed ones remain, or when removal returns
     * null.
     */
    static void syncBends(EdgeRealizer realizer) {
        GraphModel g = realizer.getGraph();
        if (realizer.getBendCount() > 0 && realizer.getConnection() != null && realizer.getConnection().getGraph() != null) {
            Connection e = realizer.getConnection();

            NodeBox box = realizer.getSourceNodeBox();
            while (realizer.getBendCount() > realizer.getFixedBendCount() && box.contains(realizer.getFirstBend().getX(), realizer.getFirstBend().getY())) {
                g.addBendAt(e, realizer.getFirstBend().toPoint());
                if (realizer.removeBend(realizer.getFirstBend()) == null) {
                    break;
                }
            }

            box = realizer.getTargetNodeBox();
            while (realizer.getBendCount() > realizer.getFixedBendCount() && box.contains(realizer.getLastBend().getX(), realizer.getLastBend().getY())) {
                g.addBendAtEnd(e, realizer.getLastBend().toPoint());
                if (realizer.removeBend(realizer.getLastBend()) == null) {
                    return;
                }
            }

        }
    }

    /**
     * Points match by identity or by exact coordinates through Double.compare, so NaN matches NaN
     * while 0.0 and -0.0 differ.
     */
    private static boolean samePoint(Point ss, Point tt) {
        if (ss == tt) {
            return true;
        } else {
            return Double.compare(ss.getX(), tt.getX()) == 0 && Double.compare(ss.getY(), tt.getY()) == 0;
        }
    }


}
