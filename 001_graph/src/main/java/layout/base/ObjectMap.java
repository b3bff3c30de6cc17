package layout.base;

import java.util.HashMap;

/**
 * A map from elements to values that serves as a data provider too.
 */
public class ObjectMap implements PortDataProvider {
  private final HashMap<Object, Object> values = new HashMap<Object, Object>();

  public Object get(Object key) {
    return values.get(key);
  }

  public void set(Object key, Object value) {
    values.put(key, value);
  }

  public void setBool(Object key, boolean value) {
    values.put(key, Boolean.valueOf(value));
  }
}
