package graph.view;

import static org.junit.jupiter.api.Assertions.*;

import graph.base.Node;
import graph.base.NodeCursor;
import graph.view.undo.UndoHandler;
import java.awt.event.ActionEvent;
import org.junit.jupiter.api.Test;

class EditActionsTest {
   @Test
   void selectionActionAddsAHubInTheCommonGroup() {
      GraphModel g = new GraphModel();
      UndoHandler h = new UndoHandler(g);
      g.setUndoHandler(h);
      Node group = g.createNode(0, 0);
      Node a = g.createNode(100, 0);
      Node b = g.createNode(200, 0);
      d.graph.NodeSet members = new d.graph.NodeSet();
      members.add(a);
      members.add(b);
      h.addNodes(members, group);
      g.setSelected(a, true);
      g.setSelected(b, true);
      View view = new View(g);
      new SelectionAction(view, true).actionPerformed(new ActionEvent(view, 0, "select"));
      assertEquals(4, g.nodeCount());
      NodeCursor sel = g.getSelectedNodes();
      assertEquals(1, sel.size());
      Node hub = sel.node();
      assertSame(group, h.getParent(hub));
      // invert: edges run from the selected nodes to the new node
      assertEquals(2, hub.degree());
      assertSame(hub, a.getEdges().edge().target());
   }

   @Test
   void pasteActionPastesIntoTheSelectedGroupAndSelectsThePaste() {
      GraphModel g = new GraphModel();
      UndoHandler h = new UndoHandler(g);
      g.setUndoHandler(h);
      Node a = g.createNode(0, 0);
      Node b = g.createNode(100, 0);
      g.createEdge(a, b);
      g.setSelected(a, true);
      g.setSelected(b, true);
      ViewTool tool = new ViewTool();
      GraphClipboard clip = new GraphClipboard(tool, g);
      PasteAction paste = new PasteAction(clip);
      assertFalse(paste.isEnabled());
      clip.copy();
      assertTrue(paste.isEnabled());

      Node group = g.createNode(400, 400, 300, 300, "group");
      d.graph.NodeSet none = new d.graph.NodeSet();
      h.addNodes(none, group);
      g.clearSelection();
      g.setSelected(group, true);
      clip.setPasteTargetGroupPolicy((byte)2);
      paste.putValue("PASTE_LOCATION", new graph.geom.PointValue(400, 400));
      paste.actionPerformed(new ActionEvent(this, 0, "paste"));
      assertEquals(5, g.nodeCount());
      assertEquals(2, g.edgeCount());
      NodeCursor sel = g.getSelectedNodes();
      assertEquals(2, sel.size());
      assertSame(group, h.getParent(sel.node()));
      assertEquals(350, g.getNodeRealizerOf(sel.node()).getCenterX(), 1e-9);
      assertEquals(420, ((graph.geom.PointValue)paste.getValue("PASTE_LOCATION")).x, 1e-9);
   }
}
