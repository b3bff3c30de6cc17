package d.W.W.W;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A parser's table of hooks: handlers by key, in the order they were added.
 */
public class F {
  public final Map<Object, List<Object>> hooks = new LinkedHashMap<Object, List<Object>>();

  public void W(Object handler, Object key) {
    hooks.computeIfAbsent(key, k -> new ArrayList<Object>()).add(handler);
  }
}
