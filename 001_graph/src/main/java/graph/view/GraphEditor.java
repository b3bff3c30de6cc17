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
   private static final HandlerRegistry REGISTRY = new HandlerRegistry();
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

   static HandlerRegistry getRegistry() {
      return REGISTRY;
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

   /** Handlers registered for the user objects of editors, by handler class. */
   static final class HandlerRegistry {
      private final HashMap<java.util.List<Object>, Object> handlers = new HashMap<>();

      void register(Object owner, Class type, Object handler) {
         handlers.put(java.util.Arrays.asList(owner, type), handler);
      }

      Object lookup(Object owner, Class type) {
         return handlers.get(java.util.Arrays.asList(owner, type));
      }
   }

   /** The context changed: the path is rebuilt with the new handlers. */
   public void updateEditor() {
      invalidatePath();
   }
}
