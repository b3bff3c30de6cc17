/*
 * Reacts to "Graph2D" property changes by moving the tracker from the old graph to the new one and
 * then refreshing its listeners; other property names are ignored.
 */
package graph.view;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class GraphChangeListener
  implements PropertyChangeListener
{
  private final ViewTracker tracker;

  GraphChangeListener(ViewTracker tracker)
  {
    this.tracker = tracker;
  }

  public void propertyChange(PropertyChangeEvent event) {
    if ("Graph2D".equals(event.getPropertyName())) {
      GraphModel oldGraph = (GraphModel)event.getOldValue();
      GraphModel newGraph = (GraphModel)event.getNewValue();
      // Only a non-null old graph is detached; the new graph is attached even when it is null.
      if (oldGraph != null) {
        this.tracker.detachGraph(oldGraph);
      }
      this.tracker.attachGraph(newGraph);
      this.tracker.updateListeners();
    }
  }
}
