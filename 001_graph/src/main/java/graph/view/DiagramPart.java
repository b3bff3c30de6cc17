/*
 * Keeps the animation settings of a diagram part and mirrors each one onto a LayoutAnimation
 * delegate once a view and layout are given. Each setter stores its value and, when a delegate
 * exists, forwards it under a different delegate property: enabled becomes smooth, style the focus
 * node, visible animated, selected pending, movable tracking and resizable enabled. initDelegate
 * copies every stored value into a new delegate, so settings made before attaching still apply.
 * refresh, setZoom, installHandlers and dispose do nothing until a delegate exists, and dispose
 * restores the view and clears it.
 */
package graph.view;

import java.awt.geom.Rectangle2D;
import graph.animation.Part;
import graph.animation.Broadcaster;
import graph.animation.Bridge;
import graph.base.Graph;
import graph.base.NodeCursor;
import graph.base.EdgeCursor;
import graph.base.GraphElement;
import graph.layout.Layout;
import graph.layout.Bounds;
import graph.layout.Anchor;
import graph.layout.Decoration;
import graph.layout.EdgePath;
import graph.geom.Rect;
import graph.geom.Point;

public class DiagramPart
        implements Part {

    /**
     * Default passed to the delegate's setDuration by initDelegate until setDelay replaces it.
     */
    private static final long DEFAULT_DELAY = 300;
    private static final boolean DEFAULT_ENABLED = true;
    private static final boolean DEFAULT_VISIBLE = true;

    private boolean enabled;
    private long delay;

    private GraphElement style;
    private boolean visible;
    private boolean selected;

    private boolean resizable;

    private boolean movable;

    /**
     * Null until the two-argument constructor or attach runs, and null again after dispose; every
     * forwarding setter checks it first.
     */
    private LayoutAnimation delegate;

    public DiagramPart() {
        super();

        this.delay = DEFAULT_DELAY;
        this.enabled = DEFAULT_ENABLED;
        this.visible = DEFAULT_VISIBLE;
        this.resizable = true;
        this.movable = true;
    }

    public DiagramPart(View view, Layout layout) {
        // Runs the no-argument constructor first so the defaults are set before initDelegate
        // copies them into the delegate.
        this();

        initDelegate(view, layout);
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Besides forwarding, this flag chooses in installHandlers whether playback goes through
     * Bridge.of(this) or through this part directly.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;

        if (delegate != null) {
            delegate.setSmooth(enabled);
        }
    }

    public long getDelay() {
        return delay;
    }

    public void setDelay(long delay) {
        this.delay = delay;

        if (delegate != null) {
            delegate.setDuration(delay);
        }
    }

    public GraphElement getStyle() {
        return style;
    }

    public void setStyle(GraphElement style) {
        this.style = style;

        if (delegate != null) {
            delegate.setFocusNode(style);
        }
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;

        if (delegate != null) {
            delegate.setAnimated(visible);
        }
    }

    @Override
    public void refresh() {
        if (delegate != null) {
            delegate.applyLayout();
        }
    }

    /**
     * Grows b to cover node boxes, anchor shapes, edge end points, bends and decorations, then
     * returns the same object. A b with negative width counts as empty: with width -1 and a first
     * node at (10,20) sized 30x40, setFrame makes b exactly (10,20,30,40) before the add calls.
     * Once a node has been added the width is no longer negative, so later nodes only enlarge b; a
     * b that starts non-negative is extended rather than replaced.
     */
    protected Rectangle2D computeBounds(Graph model, Layout layout, Rectangle2D b) {
        Bounds bounds;

        for (NodeCursor c = model.getNodeCursor(); c.ok(); c.next()) {
            bounds = layout.getBounds(c.node());

            if (b.getWidth() < 0) {
                b.setFrame(bounds.getX(), bounds.getY(), bounds.getWidth(),
                        bounds.getHeight());
            }
            b.add(bounds.getX(), bounds.getY());
            b.add(bounds.getX() + bounds.getWidth(), bounds.getY() + bounds.getHeight());

            // Anchor shapes are located against this node's bounds, so labels outside the box
            // still widen b.
            Anchor[] anchors = layout.getAnchors(c.node());
            if (anchors != null && anchors.length > 0) {
                for (int i = 0; i < anchors.length; i++) {
                    Rect rect = anchors[i].getLocator().locate(
                            anchors[i].getNode().getRealizer(),
                            bounds,
                            anchors[i].getParameter()).getBounds();
                    b.add(rect.x, rect.y);
                    b.add(rect.x + rect.width, rect.y + rect.height);
                }
            }
        }
        for (EdgeCursor c = model.getEdgeCursor(); c.ok(); c.next()) {
            Decoration[] decorations = layout.getDecorations(c.edge());
            EdgePath edgePath = layout.getEdgePath(c.edge());
            Bounds srcBounds = layout.getBounds(c.edge().getSource());
            Bounds trgBounds = layout.getBounds(c.edge().getTarget());
            // Edge end points are stored as offsets from the centre of their node; with source
            // bounds (0,0,20,10) and a source point of (5,-2) the added point is (15,3).
            b.add(
                    srcBounds.getX() + srcBounds.getWidth() * 0.5
                            + edgePath.getSourcePoint().x,
                    srcBounds.getY() + srcBounds.getHeight() * 0.5
                            + edgePath.getSourcePoint().y);
            b.add(
                    trgBounds.getX() + trgBounds.getWidth() * 0.5
                            + edgePath.getTargetPoint().x,
                    trgBounds.getY() + trgBounds.getHeight() * 0.5
                            + edgePath.getTargetPoint().y);
            // Bend points are taken as absolute coordinates, unlike the end offsets above.
            for (int i = 0; i < edgePath.pointCount(); ++i) {
                Point p = edgePath.getPoint(i);
                b.add(p.x, p.y);
            }

            if (decorations != null && decorations.length > 0) {
                for (int i = 0; i < decorations.length; i++) {
                    // Decorations are placed from the whole path plus both end boxes, so their
                    // rectangles may lie anywhere along the edge.
                    Rect rect = decorations[i].getLocator().locate(
                            decorations[i].getOwner().getRealizer(),
                            edgePath,
                            srcBounds,
                            trgBounds,
                            decorations[i].getParameter()).getBounds();
                    b.add(rect.x, rect.y);
                    b.add(rect.x + rect.width, rect.y + rect.height);
                }
            }
        }
        return b;
    }

    public void setZoom(double zoom) {
        if (delegate != null) {
            delegate.interpolate(zoom);
        }
    }

    public void dispose() {
        if (delegate != null) {
            delegate.restoreView();
            delegate = null;
        }
    }

    /**
     * Both the view and a Listener tied to this part and the delegate's model are registered
     * before playback starts.
     */
    public void installHandlers() {
        if (delegate != null) {
            View view = delegate.view;
            Canvas model = delegate.model;

            Broadcaster broadcaster = new Broadcaster();
            broadcaster.add(view);
            broadcaster.add(new Listener(this, model));

            // The return keeps the part from being played a second time when the bridged path is
            // taken.
            if (enabled) {
                broadcaster.play(Bridge.of(this));
                return;
            }
            broadcaster.play(this);
        }
    }

    /**
     * Builds a new delegate before installing handlers, so the handlers use the new delegate's
     * view and model.
     */
    public void attach(View view, Layout layout) {
        initDelegate(view, layout);
        installHandlers();
    }

    /**
     * Every stored setting is pushed here, so the new delegate matches this part whatever was set
     * before.
     */
    protected void initDelegate(View view, Layout layout) {
        this.delegate = new LayoutAnimation(view, layout, this);
        this.delegate.setPending(isSelected());
        this.delegate.setFocusNode(getStyle());
        this.delegate.setSmooth(isEnabled());
        this.delegate.setDuration(getDelay());
        this.delegate.setAnimated(isVisible());
        this.delegate.setTracking(isMovable());
        this.delegate.setEnabled(isResizable());
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;

        if (delegate != null) {
            delegate.setPending(selected);
        }
    }

    public boolean isResizable() {
        return resizable;
    }

    public void setMovable(boolean movable) {
        this.movable = movable;

        if (delegate != null) {
            delegate.setTracking(movable);
        }
    }

    public boolean isMovable() {
        return movable;
    }

    public void setResizable(boolean resizable) {
        this.resizable = resizable;

        if (delegate != null) {
            delegate.setEnabled(resizable);
        }
    }
}
