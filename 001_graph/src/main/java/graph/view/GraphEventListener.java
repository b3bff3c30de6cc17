/*
 * Callback interface whose implementors receive each GraphEvent passed to onGraph2DEvent.
 */
package graph.view;

public interface GraphEventListener {

	public abstract void onGraph2DEvent(GraphEvent graphEvent);

}
