package d.W.W.W;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The input-side registry of one graph: type entries and handlers, handlers by value class,
 * readers, a handler chain, and the read settings.
 */
public class i extends E {
  public final List<Object> entries = new ArrayList<Object>();
  public final Map<Class, Object> handlers = new LinkedHashMap<Class, Object>();
  public final List<B> readers = new ArrayList<B>();
  private final d.W.W.HandlerChain chain = new d.W.W.HandlerChain();

  public void W(Object entry) {
    entries.add(entry);
  }

  public void W(Class type, Object handler) {
    handlers.put(type, handler);
  }

  public void d(B reader) {
    readers.add(reader);
  }

  public d.W.W.HandlerChain W_7() {
    return chain;
  }
}
