package graph.view;

import java.util.HashMap;

/**
 * An edge realizer with style properties and a user object, whose handlers come from the mode
 * context activated on it. The handler interface classes are loaded by name once and kept here.
 */
public class GraphEditor extends EdgeRealizer {
   static Class bendHandlerClass;
   static Class clipHandlerClass;
   static Class createEdgeHandlerClass;
   static Class dragHandlerClass;
   static Class gridHandlerClass;
   static Class highlightModelClass;
   static Class hitTesterClass;
   static Class labelHandlerClass;
   static Class layoutHandlerClass;
   static Class moveHandlerClass;
   static Class nodeStyleHandlerClass;
   static Class pathCalculatorClass;
   static Class portHandlerClass;
   static Class selectionModelClass;
   static Class undoHandlerClass;
   static Class viewportHandlerClass;
   private final HashMap<String, Object> style = new HashMap<>();
   private Object userObject;
   private ModeContext context;

   static Class loadClass(String name) {
      try {
         return Class.forName(name);
      } catch(ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   static ModeContext getContext(GraphEditor editor) {
      return editor.context;
   }

   static void setContext(GraphEditor editor, ModeContext context) {
      editor.context = context;
   }

   public Object getStyleProperty(String key) {
      return style.get(key);
   }

   public void setStyleProperty(String key, Object value) {
      style.put(key, value);
   }

   public Object getUserObject() {
      return userObject;
   }

   /** The context changed: the path is rebuilt with the new handlers. */
   public void updateEditor() {
      invalidatePath();
   }
}
