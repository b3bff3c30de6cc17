package graphml.io.handler;

import static org.junit.jupiter.api.Assertions.*;

import graph.view.Nf;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;

class GraphMLHandlerTest {
  private final GraphMLHandler handler = new GraphMLHandler();

  private static List<Class<?>> classes(List<?> objects) {
    List<Class<?>> result = new ArrayList<Class<?>>();
    for (Object o : objects) {
      result.add(o.getClass());
    }
    return result;
  }

  @Test
  void registrationDependsOnTheGraphType() {
    d.S.Q plain = new d.S.Q();
    Nf view = new Nf();
    Nf viewWithHierarchy = new Nf();
    new d.q.d.Z(viewWithHierarchy);

    d.W.W.W.i readers = new d.W.W.W.i();
    handler.T(view, readers);
    assertEquals(Arrays.asList(DefaultsRegistrar.class, W4.class, W1.class, a.class), classes(readers.readers));
    d.W.W.W.i plainReaders = new d.W.W.W.i();
    handler.T(plain, plainReaders);
    assertEquals(Arrays.asList(a.class), classes(plainReaders.readers));

    d.W.W.d.T serializers = new d.W.W.d.T();
    handler.S(plain, serializers);
    assertEquals(Arrays.asList(Ww.class), classes(serializers.entries));

    // The hierarchy writer and the hierarchic content handler only for a view graph with a hierarchy.
    d.W.W.W.i types = new d.W.W.W.i();
    handler.a(viewWithHierarchy, types);
    assertTrue(types.handlers.get(d.W.W.W.r.class) instanceof Wy);
    d.W.W.W.i noHierarchy = new d.W.W.W.i();
    handler.a(view, noHierarchy);
    assertFalse(noHierarchy.handlers.containsKey(d.W.W.W.r.class));
    assertEquals(WN.class, handler.W(serializers, viewWithHierarchy).getClass());
    assertEquals(WK.class, handler.W(serializers, view).getClass());
    assertEquals(d.W.W.d.C.class, handler.W(serializers, plain).getClass());

    // The handlers given to the superclass come first, then the eleven type entries.
    d.W.W.W.i input = new d.W.W.W.i();
    handler.W(plain, input);
    assertEquals(15 + 11, input.entries.size());
    assertEquals(graph.view.b8.class, input.entries.get(0).getClass());
    assertEquals(I.class, input.entries.get(25).getClass());

    // The write setting PngImageEncoder reads, and the port reader's hook.
    d.W.W.W.i settings = new d.W.W.W.i();
    handler.d(plain, settings);
    assertTrue(Ws.W(settings, "y.io.graphml.output.SerializationProperties.IGNORE_UNKNOWN_REALIZERS"));
    d.W.W.W.F parser = new d.W.W.W.F();
    ((DefaultsRegistrar) readers.readers.get(0)).W(parser);
    assertTrue(parser.hooks.get(d.W.W.O.T).get(0) instanceof dl);
  }

  @Test
  void serializersAreAddedAtTheFront() {
    List serializers = GraphMLHandler.getSerializers(handler);
    assertEquals(W0.class, serializers.get(0).getClass());
    assertEquals(Wa.class, serializers.get(serializers.size() - 1).getClass());
    W3 added = new Wq();
    handler.addSerializer(added);
    assertSame(added, serializers.get(0));
    handler.removeSerializer(added);
    assertEquals(W0.class, serializers.get(0).getClass());
    assertThrows(IllegalArgumentException.class, () -> handler.addDeserializer(null));
  }
}
