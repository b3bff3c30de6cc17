package app.ui.option;

import java.util.HashMap;

/**
 * A named option with a value and attributes that tell editors and renderers how to show it.
 */
public class OptionItem {
   private final String name;
   protected Object value;
   private final HashMap<String, Object> attributes = new HashMap<>();

   public OptionItem(String name, Object value) {
      this.name = name;
      this.value = value;
   }

   public String getName() {
      return name;
   }

   public Object getValue() {
      return value;
   }

   public void setValue(Object value) {
      this.value = value;
   }

   public Object getAttribute(String key) {
      return attributes.get(key);
   }

   public void setAttribute(String key, Object value) {
      attributes.put(key, value);
   }
}
