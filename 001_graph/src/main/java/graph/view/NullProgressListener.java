/*
 * Implements ProgressListener with start and stop callbacks that both ignore the given progress
 * value.
 */
package graph.view;

import graph.util.ProgressListener;

class NullProgressListener implements ProgressListener
{
	/**
	 * Does nothing.
	 */
	public void onStart( double progress )
	{}

	/**
	 * Does nothing.
	 */
	public void onStop( double progress )
	{}
}
