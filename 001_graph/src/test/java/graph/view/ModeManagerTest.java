package graph.view;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

class ModeManagerTest {
   static class Mode extends ViewMode {
   }

   private static boolean listens(EditorView v, ViewMode m) {
      return Arrays.asList(v.getMouseListeners()).contains(m);
   }

   @Test
   void modesFollowTheStackAndTheCurrentView() {
      ViewTool tool = new ViewTool();
      EditorView v1 = new EditorView(new GraphModel());
      EditorView v2 = new EditorView(new GraphModel());
      tool.setCurrentView(v1);
      ModeManager mm = new ModeManager(tool);
      ArrayList<Object> fired = new ArrayList<>();
      mm.addPropertyChangeListener(e -> fired.add(e.getNewValue()));
      Mode edit = new Mode();
      Mode drag = new Mode();
      mm.setMode(edit);
      assertTrue(listens(v1, edit));
      mm.pushMode(drag);
      assertSame(drag, mm.getMode());
      assertFalse(listens(v1, edit));
      assertTrue(listens(v1, drag));
      mm.popMode();
      assertSame(edit, mm.getMode());
      assertEquals(Arrays.asList(edit, drag, edit), fired);
      // switching the tool's view moves the active mode along
      tool.setCurrentView(v2);
      assertFalse(listens(v1, edit));
      assertTrue(listens(v2, edit));
      assertSame(v2, edit.view);
      // once moved to another tool, the manager no longer follows the old one
      mm.setTool(new ViewTool());
      tool.setCurrentView(v1);
      assertFalse(listens(v1, edit));
   }
}
