package app.ui.option;

/**
 * An option item whose values must be of one class.
 */
public class BaseOptionItem extends OptionItem {
   private Class valueClass = Object.class;

   public BaseOptionItem(String name, Object value) {
      super(name, value);
   }

   public void setValueClass(Class c) {
      valueClass = c;
   }

   /** A value of another class than the item's is refused. */
   public void setValue(Object value) {
      if(value != null && !valueClass.isInstance(value)) {
         throw new IllegalArgumentException("not a " + valueClass.getName() + ": " + value);
      }
      super.setValue(value);
   }

   public boolean isEmpty() {
      return value == null;
   }
}
