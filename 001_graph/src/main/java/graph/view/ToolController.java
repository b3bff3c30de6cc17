package graph.view;

import javax.swing.event.ChangeListener;

/**
 * setTarget activates for a target and cancel deactivates. reset returns to the initial state, and
 * state changes are reported to ChangeListeners.
 */
public interface ToolController
{
	// returns the running state of this controller
	public boolean isRunning( );
	
	// tells whether the given target can be controlled
	public boolean accepts( ToolTarget target );

	// returns the readiness state of this controller
	public boolean isReady( );
	
	// deactivates the controller
	public void cancel( );
	
	// activates the controller for the given target
	public void setTarget( ToolTarget target );
	
	// resets this controller to the initial state
	public void reset( );
	
	// adds a change listener to this controller
	public void addChangeListener( ChangeListener changeListener );

	// removes a change listener from this controller
	public void removeChangeListener( ChangeListener changeListener );
}
