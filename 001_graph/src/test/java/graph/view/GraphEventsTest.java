package graph.view;

import static org.junit.jupiter.api.Assertions.*;

import graph.base.Edge;
import graph.base.Node;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import org.junit.jupiter.api.Test;

class GraphEventsTest {
   @Test
   void watcherGetsTypedEventsOfItsGraphOnly() {
      GraphModel g = new GraphModel();
      ArrayList<String> seen = new ArrayList<>();
      new GraphWatcher(g, e -> seen.add(e.getClass().getSimpleName()));
      Node a = g.createNode(0, 0);
      Node b = g.createNode(50, 0);
      g.createEdge(a, b);
      g.removeNode(a);
      new GraphModel().createNode(0, 0);
      assertEquals(java.util.List.of("NodeAddedEvent", "NodeAddedEvent", "ConnectionAddedEvent", "ConnectionRemovedEvent", "NodeRemovedEvent"), seen);
   }

   @Test
   void swappingTheViewsGraphCancelsABendEdit() {
      GraphModel g = new GraphModel();
      Edge e = g.createEdge(g.createNode(50, 50), g.createNode(250, 150));
      EditorView view = new EditorView(g);
      view.setSize(400, 400);
      view.setCenter(200, 200);
      EdgeBendEditMode mode = new EdgeBendEditMode();
      mode.setActiveView(view);
      mode.mousePressed(new MouseEvent(view, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, 150, 100, 1, false, MouseEvent.BUTTON1));
      assertTrue(mode.isEditing());
      view.setGraph(new GraphModel());
      assertFalse(mode.isEditing());
   }

   @Test
   void factoriesAndLookups() {
      GraphModel g = new GraphModel();
      Node a = g.createNode(0, 0);
      Node b = g.createNode(50, 0);
      ElementFactory f = new ElementFactory();
      assertSame(a, f.getStartAnchor(g, null));
      graph.model.Connection c = f.createConnection(g, a, b, null);
      assertSame(b, ((Edge)c).target());
      ChildLookup lookup = new ChildLookup(g, true);
      EdgeClipper clipper = (EdgeClipper)lookup.get(c);
      assertSame(c, clipper.nodeSource);
      assertNull(lookup.get(a));
      assertFalse(lookup.getBool(a));
      assertEquals("k", new IdentityLookup(null).get("k"));
      assertThrows(NullPointerException.class, () -> new ChildLookup(null, true));
   }
}
