package d.W.W.W;

import java.util.HashMap;
import java.util.Map;

/**
 * The settings of one read or write, by name.
 */
public class E {
  private final Map<String, Object> properties = new HashMap<String, Object>();

  public Object W(String key) {
    return properties.get(key);
  }

  public void W(String key, Object value) {
    properties.put(key, value);
  }
}
