package graph.view;

import static org.junit.jupiter.api.Assertions.*;

import graph.base.Edge;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import org.junit.jupiter.api.Test;

class EdgeBendEditModeTest {
   private static MouseEvent mouse(EditorView v, int id, int x, int y) {
      return new MouseEvent(v, id, 0, InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1);
   }

   @Test
   void draggingASegmentSnapsToANodeCentreAndTidiesThePath() {
      GraphModel g = new GraphModel();
      Edge e = g.createEdge(g.createNode(50, 50), g.createNode(250, 150));
      EdgeRealizer er = g.getEdgeRealizerOf(e);
      EditorView view = new EditorView(g);
      view.setSize(400, 400);
      view.setCenter(200, 200);
      EdgeBendEditMode mode = new EdgeBendEditMode();
      view.addViewMode(mode);
      mode.setActiveView(view);

      mode.mousePressed(mouse(view, MouseEvent.MOUSE_PRESSED, 150, 100));
      // the diagonal edge was made orthogonal and its middle segment grabbed
      assertTrue(mode.isEditing());
      assertEquals(2, er.bendCount());
      assertTrue(er.getBend(0).isSelected());
      mode.mouseDragged(mouse(view, MouseEvent.MOUSE_DRAGGED, 180, 100));
      assertEquals(180, er.getBend(0).getX(), 1e-9);
      assertEquals(180, er.getBend(1).getX(), 1e-9);
      // close to the target's centre line the segment snaps onto it
      mode.mouseDragged(mouse(view, MouseEvent.MOUSE_DRAGGED, 247, 100));
      mode.mouseReleased(mouse(view, MouseEvent.MOUSE_RELEASED, 247, 100));
      assertFalse(mode.isEditing());
      assertEquals(1, er.bendCount());
      assertEquals(250, er.getBend(0).getX(), 1e-9);
      assertEquals(50, er.getBend(0).getY(), 1e-9);
   }

   @Test
   void straightOrthogonalEdgesAreMadeAxisParallel() {
      GraphModel g = new GraphModel();
      Edge e = g.createEdge(g.createNode(50, 50), g.createNode(250, 150));
      EdgeRealizer er = g.getEdgeRealizerOf(e);
      er.setOrthogonal(true);
      // a diagonal edge becomes horizontal, which is reported as true
      assertTrue(EdgeBendEditMode.simplifyPath(er));
      assertEquals(150, g.getSourcePointOf(e).getY(), 1e-9);
      er.setSourcePoint(graph.geom.Point.ORIGIN);
      er.addBend(50, 50);
      er.addBend(50, 50);
      er.addBend(250, 50);
      // both bends on the source point go
      assertEquals(3, EdgeBendEditMode.removeRedundantPoints(er, 5));
      assertEquals(1, er.bendCount());
   }
}
