package graph.view;

import java.awt.event.ActionEvent;

/**
 * Finds the view an action works on: the event's source when it is a view, else the action's own.
 */
final class ActionViewResolver {
   private ActionViewResolver() {
   }

   static View resolve(ActionEvent e, View fallback) {
      return e != null && e.getSource() instanceof View ? (View)e.getSource() : fallback;
   }
}
