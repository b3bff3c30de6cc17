package d.W.W.d;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The output-side registry of one graph: serializers and type entries, handlers by value class,
 * a handler chain, and the write settings.
 */
public class T extends d.W.W.W.E {
  public final List<Object> entries = new ArrayList<Object>();
  public final Map<Class, Object> handlers = new LinkedHashMap<Class, Object>();
  private final d.W.W.HandlerChain chain = new d.W.W.HandlerChain();

  public void W(Object entry) {
    entries.add(entry);
  }

  public void W(Class type, Object handler) {
    handlers.put(type, handler);
  }

  public d.W.W.HandlerChain W_6() {
    return chain;
  }
}
