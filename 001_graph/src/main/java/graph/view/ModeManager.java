package graph.view;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Stack;

import graph.base.PointCursor;

/**
 * Manages mode lifecycles.
 * 
 * <p>
 * To add a mode to a mode handler, call {@link #addItem}. To delete a mode,
 * remove it from the mode handler with {@link #removeItem}.
 *   
 * <p>
 * The current mode is activated on the current view of the assigned tool.
 * 
 * <p>
 * A ModeManager does not perform any actions to the view that is activated
 * (with the exception of activating/deactivating the current mode).
 */
public class ModeManager implements ViewChangeListener
{
	// a history of previous modes activated by pushMode
	private Stack history;
	
	// the current mode
	private ViewMode mode;
	
	// the current view
	private EditorView view;

	// the list of modes 
	private graph.base.BendList items;

	// the corresponding Tool
	protected ViewTool tool;
	
	// reference to the change-support utility class
	private PropertyChangeSupport changeSupport;

	/**
	 * An empty ModeManager.
	 * 
	 * You have to set the tool in order for the manager to 
	 * be able to accept some modes.
	 */
	public ModeManager() 
	{
		// create a history list
		this.history = new Stack();
		
		// create the mode storage
		this.items = new graph.base.BendList();
		
		// no active mode initially
		this.mode = null;
		
		// create the event support helper
		this.changeSupport = new PropertyChangeSupport( this );
	}
	
	/**
	 * Creates a new ModeManager for a given tool.
	 */
	public ModeManager( ViewTool tool )
	{
		// The empty constructor runs first, so the history, items and change support exist before
		// setTool.
		this();
		setTool( tool );
	}
	
	/**
	 * Returns the current tool instance.
	 * 
	 * @return the current tool
	 */
	public ViewTool getTool()
	{
		return this.tool;
	}

	/**
	 * Sets a tool for the ModeManager.
	 * 
	 * To detach a tool from a handler, use {@link #clearTool()}.
	 * 
	 * @param tool the tool
	 */
	public void setTool( ViewTool tool )
	{
		// if current tool is not null, handler is
		// probably registered to a tool.
		if( this.tool != null )
		{
			// Clearing first removes the current mode from the old view.
			clearTool();
		}
		
		// A null tool leaves the manager with no tool after the clear.
		if( tool != null )
		{
			// install handler to tool
			tool.addViewChangeListener( this );
			
			// store tool
			this.tool = tool;
			
			// by default, undefined view
			this.view = null;
			
			// try to retrieve the view
			ViewComponent currentView = tool.getCurrentView();
			// A view that is not an EditorView leaves view null. The mode is kept but stays
			// inactive until an editor view arrives.
			if( currentView != null && currentView instanceof EditorView )
			{
				this.view = ( EditorView )currentView;
			}
			
			// then activate the current mode to the 
			// view, if both are defined.
			if( this.view != null && this.mode != null )
			{
				applyMode( this.mode );
			}
		}
	}
	
	/**
	 * Clears the tool in this mode handler.
	 * 
	 * This method deactivates the current mode on the current view.
	 */
	public void clearTool()
	{
		// detach tool
		if( this.tool != null )
		{
			this.tool.removeViewChangeListener( this );
		}
		this.tool = null;
		
		// deactivate current mode
		if( this.view != null && this.mode != null )
		{
			// The view field keeps its value; only the mode is removed from it.
			this.view.removeViewMode( this.mode );
		}
	}

	/**
	 * Pops the topmost mode off the modehandler's stack.
	 */
	public void popMode()
	{
		// On an empty history, Stack.pop throws EmptyStackException. A popped null deactivates the
		// current mode and leaves none active.
		applyMode( ( ViewMode )this.history.pop() );
	}
	
	/**
	 * Pushes a mode onto the modehandler's stack and activates this mode.
	 * 
	 * This method is very closely akin to {@link #setMode}. However the old 
	 * mode is remembered so that it can be restored with {@link #popMode}.
	 * 
	 * @param  mode  the new active mode. May not be <code>null</code>.
	 */
	public void pushMode( ViewMode mode )
	{
		// store the current mode for reuse
		mode.setNested( true );
		// The current mode may be null and is stored as such; the new mode is flagged nested
		// before it is applied.
		this.history.push( this.mode );
	
		// activate the new mode
		applyMode( mode );
	}
	
	/**
	 * Activates a mode immediately and deactivates all other modes.
	 * 
	 * All other modes are removed from the mode stack, therefore existing modes can
	 * not be restored.
	 * 
	 * @param  mode  the new active mode.
	 */
	public void setMode( ViewMode mode )
	{
		// clear the existing list
		this.history.clear();
	
		// activate the mode
		applyMode( mode );
	}

	/**
	 * Applies a mode change immediately.
	 * 
	 * It deactivates the current mode and activates the new mode.
	 * 
	 * @param  mode  the new active mode.
	 */
	protected void applyMode( ViewMode mode )
	{
		// deactivate current mode
		if( this.mode != null )
		{
			// Order is deactivate old, fire the event, then activate new. PropertyChangeSupport
			// sends no event when old and new are equal and non-null.
			deactivateMode( this.view, this.mode );
		}

		// fire change event
		this.changeSupport.firePropertyChange( 
			"Mode", this.mode, mode 
		);

		// store the new mode
		this.mode = mode;
		
		// activate the new mode
		activateMode( this.view, this.mode );			
	}
	
	/**
	 * Provides access to the current active mode.
	 * 
	 * @return Currently active mode.
	 */
	public ViewMode getMode()
	{
		return this.mode;
	}
	
	/**
	 * Adds a new mode to the internal mode storage utility.
	 * 
	 * @param  mode  the new mode.
	 */
	public void addItem( ViewMode mode )
	{
		// Stored modes are separate from the active mode; adding one does not activate it.
		this.items.add( mode );
	}

	/**
	 * Removes a mode from the internal mode storage utility.
	 * 
	 * @param  item  the mode to remove.
	 */
	public void removeItem( ViewMode item )
	{
		this.items.remove( item );
	}
	
	/**
	 * Provides access to all modes of this mode manager.
	 * 
	 * @return a cursor over all stored modes.
	 */
	public PointCursor getItems()
	{
		return this.items.cursor();
	}

	/**
	 * Notifies the modehandler that the current view has changed.
	 * 
	 * @param currentView view which has become the current one
	 */
	public void currentViewChanged( ViewComponent currentView )
	{
		// deactivate the mode 
		deactivateMode( this.view, this.mode );
		
		// set the view to null
		this.view = null;
		
		// check the type of the new view
		if( currentView instanceof EditorView )
		{
			// cast the view onto the current one
			this.view = ( EditorView )currentView;
			
			// activate the mode with the new view
			activateMode( this.view, this.mode );
		}
	}
	
	/**
	 * Activates the given mode for the specified view.
	 * 
	 * @param view A view that provides a valid editor.
	 * @param mode The mode to activate.
	 */
	protected static void activateMode( EditorView view, ViewMode mode )
	{
		// If either view or mode is null, nothing happens.
		if( view != null && mode != null )
		{
			// set the view
			mode.setActiveView( view );
			
			// activate it in the current view
			view.addViewMode( mode );
		}
	}
	
	/**
	 * Deactivates the given mode of the related view.
	 * 
	 * @param view The view to deactivate in.
	 * @param mode The mode to deactivate.
	 */
	protected static void deactivateMode( EditorView view, ViewMode mode )
	{
		if( view == null )
		{
			return;
		}
		
		// deactivate the mode
		view.removeViewMode( mode );
	}

    /**
     * Adds the specified listener to receive property changed events
     * from this manager.
     *
     * @param listener the particular <code>PropertyChangeListener</code>
     */
    public void addPropertyChangeListener( PropertyChangeListener listener )
	{
    	this.changeSupport.addPropertyChangeListener( listener );
    }
    
    /**
     * Removes the specified listener from receiving property changed events
     * from this manager.
     *
     * @param listener the particular <code>PropertyChangeListener</code>
     */
    public void removePropertyChangeListener( PropertyChangeListener listener )
	{
    	this.changeSupport.removePropertyChangeListener( listener );
    }
}
