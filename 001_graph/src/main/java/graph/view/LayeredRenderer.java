/*
 * Paints the nodes and edges of a Canvas in the order given by one of two LayerState item sources,
 * skipping anything outside the graphics clip widened by a margin. paint uses the primary state
 * and may first prepare an Overlay, which edge painting reaches through a rendering hint; paintAll
 * uses the secondary state without an overlay. While the primary state is active, items are
 * grouped into nesting depths bracketed by beginLayer and endLayer calls. When a tag is set, each
 * item is tested and painted while holding a monitor.
 */
package graph.view;

import graph.base.Connection;
import graph.base.EdgeCursor;
import graph.base.GraphElement;
import graph.view.hierarchy.HierarchyManager;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.Iterator;

public class LayeredRenderer implements LayerHost
{
	private final LayerState primaryState;
	private final LayerState secondaryState;
	/**
	 * Pixels added on every side of the clip before items are tested against it; paintOverlay adds
	 * it once more.
	 */
	private int margin = 10;
	private Overlay overlay;
	/**
	 * When non-null, painting switches to the locking loops and this object becomes the monitor
	 * for every item; see lockForArea and lockForItem.
	 */
	private Object tag;
	
	public LayeredRenderer()
	{
		primaryState = new LayerState(this);
		secondaryState = new LayerState(this);
	}
	
	public ItemSource getPrimaryState()
	{
		return primaryState;
	}
	
	public ItemSource getSecondaryState()
	{
		return secondaryState;
	}
	
	public boolean isPrimaryActive()
	{
		return primaryState.isActive();
	}
	
	/**
	 * Sets the active flag on both states, though painting only reads the primary state's flag,
	 * for the secondary pass too.
	 */
	public void setActive(boolean primaryActive)
	{
		primaryState.setActive(primaryActive);
		secondaryState.setActive(primaryActive);
	}
	
	public void setPrimaryVisible(boolean primaryHidden)
	{
		primaryState.setFocused(primaryHidden);
	}
	
	public boolean isPrimaryFocused()
	{
		return primaryState.isFocused();
	}
	
	public Overlay getOverlay()
	{
		return overlay;
	}
	
	public void setOverlay(Overlay overlay)
	{
		this.overlay = overlay;
	}
	
	public void setAllActive(boolean activeOnly)
	{
		primaryState.setVisible(activeOnly);
		secondaryState.setVisible(activeOnly);
	}
	
	public boolean isSecondaryActive()
	{
		return primaryState.isVisible();
	}
	
	public void setAllVisible(boolean visibleOnly)
	{
		primaryState.setEnabled(visibleOnly);
		secondaryState.setEnabled(visibleOnly);
	}
	
	public boolean isSecondaryVisible()
	{
		return primaryState.isEnabled();
	}
	
	public void setMargin(int margin)
	{
		this.margin = margin;
	}
	
	public int getMargin()
	{
		return margin;
	}
	
	public void setSecondaryFocus(boolean secondaryFocus)
	{
		secondaryState.setHidden(secondaryFocus);
	}
	
	public boolean isSecondaryFocused()
	{
		return secondaryState.isHidden();
	}
	
	/**
	 * Paints the primary item source. The overlay hint is set only for the duration of paintLayers
	 * and the earlier hint value is put back afterwards, so the caller's Graphics2D does not keep
	 * it.
	 */
	public void paint(Graphics2D g, Canvas stage)
	{
		Object previous = null;
		Rectangle clip = g.getClipBounds();
		if (clip == null) {
			clip = stage.getBoundingBox();
		}
		// Grow the clip by margin on each side: with margin 10, a clip of (0, 0, 100, 50) becomes
		// (-10, -10, 120, 70), so items reaching just past the visible area are still painted.
		clip.x -= margin;
		clip.y -= margin;
		clip.width += (margin << 1);
		clip.height += (margin << 1);
		// Read once into a local so the same overlay reference is used both for setting the hint
		// and for restoring it.
		final Overlay overlay = this.overlay;
		if (overlay != null) {
			paintOverlay(overlay, stage, clip);
			previous = g.getRenderingHint(RenderingKeys.OVERLAY);
			g.setRenderingHint(RenderingKeys.OVERLAY, RenderingKeys.overlayHint(stage, overlay));
		}
		paintLayers(stage, g, clip, false);
		if (overlay != null) {
			g.setRenderingHint(RenderingKeys.OVERLAY, previous);
		}
	}
	
	/**
	 * Walks the items returned by the chosen state's getItems(stage, 3), painting each connection
	 * whose realizer intersects the clip and each graph element whose node box intersects it;
	 * other objects are skipped. The four loops below cover layered versus plain painting and tag
	 * locking versus none, and differ only in painter, depth bookkeeping and locking.
	 */
	private void paintLayers(Canvas stage, Graphics2D g, Rectangle clip, boolean secondary)
	{
		final ItemSource states = (secondary ? this.getSecondaryState() : this.getPrimaryState());
		// Layered path: each painted item gets its depth from getLayer, and beginLayer and
		// endLayer bracket every run of consecutive items sharing a depth.
		if (this.isPrimaryActive()) {
			final ItemPainter painter = (secondary ? (ItemPainter) new SecondaryPainterAdapter(this, null) : new PainterAdapter(this, null));
			if (!this.hasTag()) {
				// -1 means no layer is open yet. Items at depths 0, 0, 1, 0 produce begin 0, end
				// 0, begin 1, end 1, begin 0, and end 0 after the loop.
				int currentLayer = -1;
				final Iterator items = states.getItems(stage, 3);
				while (items.hasNext()) {
					final Object item = items.next();
					if (item instanceof Connection) {
						final Connection edge = (Connection) item;
						final EdgeRealizer realizer = stage.getEdgeRealizerOf(edge);
						if (!this.intersectsTile(realizer, clip)) {
							continue;
						}
						final int layer = this.getLayer(stage, edge);
						if (layer != currentLayer) {
							if (currentLayer > -1) {
								this.endLayer(g, currentLayer, secondary);
							}
							this.beginLayer(g, layer, secondary);
						}
						painter.paintEdge(g, layer, realizer);
						currentLayer = layer;
						continue;
					}
					if (!(item instanceof GraphElement)) {
						continue;
					}
					final GraphElement node = (GraphElement) item;
					final NodeBox box = stage.getNodeRealizerOf(node);
					if (!this.intersectsItem(box, clip)) {
						continue;
					}
					final int layer = this.getLayer(stage, node);
					if (layer != currentLayer) {
						if (currentLayer > -1) {
							this.endLayer(g, currentLayer, secondary);
						}
						this.beginLayer(g, layer, secondary);
					}
					painter.paintNode(g, layer, box);
					currentLayer = layer;
				}
				// Close the layer left open by the last painted item; nothing is open if no item
				// passed the clip test.
				if (currentLayer > -1) {
					this.endLayer(g, currentLayer, secondary);
				}
				return;
			}
			// Same walk as above, but each item's clip test and paint run while holding the
			// monitor from lockForArea or lockForItem.
			int currentLayer = -1;
			final Iterator items = states.getItems(stage, 3);
			while (items.hasNext()) {
				final Object item = items.next();
				if (item instanceof Connection) {
					final Connection edge = (Connection) item;
					final EdgeRealizer realizer = stage.getEdgeRealizerOf(edge);
					final Object lock = this.lockForArea(edge);
					synchronized (lock) {
						if (this.intersectsTile(realizer, clip)) {
							final int layer = this.getLayer(stage, edge);
							if (layer != currentLayer) {
								if (currentLayer > -1) {
									this.endLayer(g, currentLayer, secondary);
								}
								this.beginLayer(g, layer, secondary);
							}
							painter.paintEdge(g, layer, realizer);
							currentLayer = layer;
						}
						// This continue leaves the synchronized block, releasing the monitor, and
						// moves on, so a connection never reaches the graph element checks.
						continue;
					}
				}
				if (!(item instanceof GraphElement)) {
					continue;
				}
				final GraphElement node = (GraphElement) item;
				final NodeBox box = stage.getNodeRealizerOf(node);
				final Object lock = this.lockForItem(node);
				synchronized (lock) {
					if (this.intersectsItem(box, clip)) {
						final int layer = this.getLayer(stage, node);
						if (layer != currentLayer) {
							if (currentLayer > -1) {
								this.endLayer(g, currentLayer, secondary);
							}
							this.beginLayer(g, layer, secondary);
						}
						painter.paintNode(g, layer, box);
						currentLayer = layer;
					}
				}
			}
			if (currentLayer > -1) {
				this.endLayer(g, currentLayer, secondary);
			}
			return;
		}
		// Plain path: painters get layer -1 and no beginLayer or endLayer calls are made.
		final ItemPainter painter = (secondary ? (ItemPainter) new SecondaryPainter(this, null) : new PrimaryPainter(this, null));
		if (!this.hasTag()) {
			final Iterator items = states.getItems(stage, 3);
			while (items.hasNext()) {
				final Object item = items.next();
				if (item instanceof Connection) {
					final EdgeRealizer realizer = stage.getEdgeRealizerOf((Connection) item);
					if (!this.intersectsTile(realizer, clip)) {
						continue;
					}
					painter.paintEdge(g, -1, realizer);
					continue;
				}
				if (!(item instanceof GraphElement)) {
					continue;
				}
				final NodeBox box = stage.getNodeRealizerOf((GraphElement) item);
				if (!this.intersectsItem(box, clip)) {
					continue;
				}
				painter.paintNode(g, -1, box);
			}
			return;
		}
		final Iterator items = states.getItems(stage, 3);
		while (items.hasNext()) {
			final Object item = items.next();
			if (item instanceof Connection) {
				final Connection edge = (Connection) item;
				final EdgeRealizer realizer = stage.getEdgeRealizerOf(edge);
				final Object lock = this.lockForArea(edge);
				synchronized (lock) {
					if (this.intersectsTile(realizer, clip)) {
						painter.paintEdge(g, -1, realizer);
					}
					continue;
				}
			}
			if (!(item instanceof GraphElement)) {
				continue;
			}
			final GraphElement node = (GraphElement) item;
			final NodeBox box = stage.getNodeRealizerOf(node);
			final Object lock = this.lockForItem(node);
			synchronized (lock) {
				if (this.intersectsItem(box, clip)) {
					painter.paintNode(g, -1, box);
				}
			}
		}
	}
	
	/**
	 * Hook called when a run of items at a new depth starts; empty here, to be overridden together
	 * with endLayer.
	 */
	protected void beginLayer(Graphics2D g, int layer, boolean secondary)
	{
	}
	
	protected void endLayer(Graphics2D g, int layer, boolean secondary)
	{
	}
	
	/**
	 * By default the layered paint methods ignore the layer and fall back to the matching
	 * unlayered method.
	 */
	protected void paintItemLayered(Graphics2D g, int layer, NodeBox realizer)
	{
		paintItem(g, realizer);
	}
	
	protected void paintTileLayered(Graphics2D g, int layer, EdgeRealizer realizer)
	{
		paintTile(g, realizer);
	}
	
	protected void paintItemSloppyLayered(Graphics2D g, int layer, NodeBox realizer)
	{
		paintItemSloppy(g, realizer);
	}
	
	protected void paintTileSloppyLayered(Graphics2D g, int layer, EdgeRealizer realizer)
	{
		paintTileSloppy(g, realizer);
	}
	
	/**
	 * An edge sits at the deeper of its two endpoints: endpoints at depths 1 and 3 give 3.
	 */
	protected int getLayer(Canvas stage, Connection edge)
	{
		final GraphElement src = edge.getSource();
		final GraphElement trg = edge.getTarget();
		return Math.max(getLayer(stage, src), getLayer(stage, trg));
	}
	
	/**
	 * Counts steps up the parent chain of the canvas's HierarchyManager while the parent is null
	 * or shares the item's group id, stopping at the first parent with a different group id. A
	 * node without a parent gives 1, a node whose parent has another group id gives 0, and without
	 * a manager the result is 0.
	 */
	protected int getLayer(Canvas stage, GraphElement item)
	{
		int level = 0;
		final HierarchyManager mgr = stage.getUndoHandler();
		if (mgr != null) {
			while (item != null) {
				final GraphElement parent = mgr.getParent(item);
				if (parent == null || parent.getGroupId() == item.getGroupId()) {
					item = parent;
					++level;
					continue;
				}
				break;
			}
		}
		return level;
	}
	
	protected void paintOverlay(Overlay overlay, Canvas stage, Rectangle2D clip)
	{
		overlay.clear();
		// Since paint has already widened the clip, the margin is applied twice here: with margin
		// 10, a visible range from 0 to 100 gives overlay bounds from -20 to 120.
		overlay.setBounds(clip.getMinX() - margin, clip.getMinY() - margin, clip.getMaxX() + margin, clip.getMaxY() + margin);
		// Only when the overlay then reports a non-zero size is every edge of the stage visited,
		// and those whose realizer intersects the clip apply themselves to it.
		if (overlay.size() != 0) {
            final EdgeCursor iterator = stage.getEdgeCursor();
            while (iterator.valid()) {
                final Connection edge = iterator.edge();
                final EdgeRealizer realizer = stage.getEdgeRealizerOf(edge);
                if (intersectsTile(realizer, clip)) {
                    realizer.applyOverlay(overlay);
                }
                iterator.next();
            }
		}
	}
	
	/**
	 * Finds the overlay that paint installs for edge painting. It is returned only when the hint's
	 * key is the very object the realizer's host returns as its overlay key; otherwise, and for a
	 * null realizer or host, the result is null.
	 */
	public static Overlay getOverlayFor(EdgeRealizer realizer, Graphics2D g)
	{
		if (realizer == null || realizer.getHost() == null) {
			return null;
		}
		final OverlayHint hint = (OverlayHint) g.getRenderingHint(RenderingKeys.OVERLAY);
		if (hint != null && hint.getKey() == realizer.getHost().getOverlayKey()) {
			return hint.getOverlay();
		}
		return null;
	}
	
	public void setSecondaryActive(boolean secondaryActive)
	{
		secondaryState.setFocused(secondaryActive);
	}
	
	public boolean isSecondaryEnabledState()
	{
		return secondaryState.isFocused();
	}
	
	/**
	 * Tests a node box against the clip using the scratch rectangle from Scratch.current() instead
	 * of allocating one per item.
	 */
	protected boolean intersectsItem(NodeBox realizer, Rectangle2D clip)
	{
		final Rectangle2D.Double nodeRegion = Scratch.current().bounds;
		// Negative width and height make the scratch rectangle empty before computeBounds writes
		// the node's bounds into it.
		nodeRegion.height = -1.0;
		nodeRegion.width = -1.0;
		realizer.computeBounds(nodeRegion);
		return nodeRegion.intersects(clip.getX(), clip.getY(), clip.getWidth(), clip.getHeight());
	}
	
	protected boolean intersectsTile(EdgeRealizer realizer, Rectangle2D clip)
	{
		return realizer.intersects(clip);
	}
	
	/**
	 * Paints the secondary item source with the same margin-widened clip as paint, but without
	 * overlay handling.
	 */
	public void paintAll(Graphics2D g, Canvas stage)
	{
		Rectangle clip = g.getClipBounds();
		if (clip == null) {
			clip = stage.getBoundingBox();
		}
		clip.x -= margin;
		clip.y -= margin;
		clip.width += (margin << 1);
		clip.height += (margin << 1);
		paintLayers(stage, g, clip, true);
	}
	
	protected void paintItem(Graphics2D g, NodeBox realizer)
	{
		realizer.paint(g);
	}
	
	protected void paintTile(Graphics2D g, EdgeRealizer realizer)
	{
		realizer.paint(g);
	}
	
	protected void paintItemSloppy(Graphics2D g, NodeBox realizer)
	{
		realizer.paintSloppy(g);
	}
	
	protected void paintTileSloppy(Graphics2D g, EdgeRealizer realizer)
	{
		realizer.paintSloppy(g);
	}
	
	public Object getTag()
	{
		return tag;
	}
	
	public void setTag(Object tag)
	{
		this.tag = tag;
	}
	
	protected boolean hasTag()
	{
		return this.getTag() != null;
	}
	
	/**
	 * A connection is locked on the tag when one is set and otherwise on itself; lockForItem does
	 * the same for graph elements.
	 */
	protected Object lockForArea(Connection edge)
	{
		final Object tag = this.getTag();
		return (tag == null) ? edge : tag;
	}
	
	protected Object lockForItem(GraphElement node)
	{
		final Object tag = this.getTag();
		return (tag == null) ? node : tag;
	}
}
