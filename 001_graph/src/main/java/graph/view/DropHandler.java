/*
 * Drop target handler that never starts drags, accepts drag-overs and drops only when they offer
 * DropOwner's flavor, and turns a dropped Transferable into its result through the owner's convert
 * method.
 */
package graph.view;

import java.awt.datatransfer.Transferable;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;

final class DropHandler extends DropTargetHandler
{
	private final DropOwner owner;
	
	private DropHandler(DropOwner owner)
	{
		this.owner = owner;
	}
	
	public boolean isDragEnabled(DropTargetDragEvent event)
	{
		return false;
	}
	
	/**
	 * Drag-over and drop use the same flavor test, so a drag accepted while hovering is also
	 * accepted on release.
	 */
	public boolean acceptsDrag(DropTargetDragEvent event)
	{
		return DropOwner.accepts(event, DropOwner.getFlavor());
	}
	
	public boolean acceptsDrop(DropTargetDropEvent event)
	{
		return DropOwner.accepts(event, DropOwner.getFlavor());
	}
	
	protected Object handleTransferable(Transferable trans)
	{
		return owner.convert(trans);
	}
	
	DropHandler(DropOwner owner, DropOwnerAccess access)
	{
		this(owner);
	}
}
