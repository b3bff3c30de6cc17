package graph.view;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Map;
import org.junit.jupiter.api.Test;

class RegistriesTest {
   @Test
   void portConfigsAreNamedAndApplied() {
      PortConfigRegistry r = new PortConfigRegistry();
      Map values = r.createMap();
      NY ny = new NY() {
      };
      values.put(NY.class, ny);
      r.addConfig("left", values);
      assertEquals(java.util.Set.of("left"), r.getConfigNames());
      assertSame(ny, r.getConfigValue("left", NY.class));
      assertNull(r.getConfigValue("left", Tv.class));
      assertNull(r.getConfigValue("right", NY.class));
      PortConstraint pc = new PortConstraint(0, 0);
      r.applyConfig(pc, "left");
      assertSame(ny, pc.nodePortConfig.nyValue);
      assertThrows(IllegalArgumentException.class, () -> r.applyConfig(pc, "right"));
   }

   @Test
   void sessionContextsHoldHandlersAndActivate() throws Exception {
      Constructor<GraphSessionRegistry> c = GraphSessionRegistry.class.getDeclaredConstructor();
      c.setAccessible(true);
      GraphSessionRegistry r = c.newInstance();
      Map handlers = r.defaultHandlers();
      ArrayList<GraphEditor> attached = new ArrayList<>();
      mK layout = attached::add;
      handlers.put(mK.class, layout);
      r.addContext("orthogonal", handlers);
      assertTrue(r.getHandler("orthogonal", SC.class) instanceof DefaultBendHandler);
      assertSame(layout, r.getHandler("orthogonal", mK.class));
      assertNull(r.getHandler("orthogonal", Td.class));
      assertNull(r.getHandler("none", SC.class));
      handlers.remove(To.class);
      assertThrows(IllegalArgumentException.class, () -> r.addContext("broken", handlers));

      GraphEditor editor = new GraphEditor();
      r.activate(editor, "orthogonal");
      assertEquals(java.util.List.of(editor), attached);
      r.activate(editor, "orthogonal");
      assertEquals(1, attached.size());
      assertThrows(IllegalArgumentException.class, () -> r.activate(editor, "none"));
   }
}
