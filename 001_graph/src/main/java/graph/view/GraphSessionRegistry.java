package graph.view;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Holds named ModeContext objects, each with one handler slot per handler interface. The
 * constructor is private, so instances can only be made inside this class.
 */
public final class GraphSessionRegistry {
    private final ModeContext defaultContext;
    Map contexts;
    Set contextNames;

    private GraphSessionRegistry() {
        // The default context gets exactly the two handlers that addContext insists on. It is
        // never put into contexts, so getHandler and activate cannot reach it by name.
        this.defaultContext = new ModeContext("DEFAULT");
        defaultContext.bendHandler = new DefaultBendHandler();
        defaultContext.pathCalculator = new DefaultPathCalculator();
        this.contexts = new HashMap();
        // This is a read-only live view of the map's keys. Later addContext and removeContext
        // calls show up in it, but callers cannot change it.
        this.contextNames = Collections.unmodifiableSet(contexts.keySet());
    }

    /**
     * Creates a map that maps handler interface classes to default instances.
     * It holds entries for the bend handler and the path calculator.
     */
    public Map defaultHandlers() {
        // Each call returns a new map with new handler instances. The two entries are exactly what
        // addContext requires, so this map can be passed to it as it stands.
        Map handlers = new HashMap();
        try {
            // Each interface Class is loaded once through GraphEditor.loadClass and cached in a
            // static GraphEditor field. Later calls reuse the cached value.
            handlers.put((GraphEditor.bendHandlerClass == null) ? GraphEditor.bendHandlerClass = GraphEditor.loadClass("graph.view.SC") : GraphEditor.bendHandlerClass, new DefaultBendHandler());
            handlers.put((GraphEditor.pathCalculatorClass == null) ? GraphEditor.pathCalculatorClass = GraphEditor.loadClass("graph.view.To") : GraphEditor.pathCalculatorClass, new DefaultPathCalculator());
        } catch (IllegalArgumentException ex) {
            throw ex;
        }
        return handlers;
    }

    /**
     * Adds an additional context to this manager instance.
     * The handler objects of the context are
     * afterwards obtained via the String identifier of the context.
     * @throws IllegalArgumentException if the map holds no path calculator
     * or no bend handler.
     * @see #getHandler(String, Class)
     */
    public void addContext(String name, Map handlers) {
        // Every slot is read from the map by its interface Class key. A missing key leaves the
        // slot null, and getHandler later returns null for it. A value of the wrong type fails the
        // cast with ClassCastException.
        ModeContext mContext = new ModeContext(name);
        try {
            mContext.nodeStyleHandler = (yd) handlers.get((GraphEditor.nodeStyleHandlerClass == null) ? GraphEditor.nodeStyleHandlerClass = GraphEditor.loadClass("graph.view.yd") : GraphEditor.nodeStyleHandlerClass);
            mContext.labelHandler = (BK) handlers.get((GraphEditor.labelHandlerClass == null) ? GraphEditor.labelHandlerClass = GraphEditor.loadClass("graph.view.BK") : GraphEditor.labelHandlerClass);
            mContext.portHandler = (yi) handlers.get((GraphEditor.portHandlerClass == null) ? GraphEditor.portHandlerClass = GraphEditor.loadClass("graph.view.yi") : GraphEditor.portHandlerClass);
            mContext.clipHandler = (b7) handlers.get((GraphEditor.clipHandlerClass == null) ? GraphEditor.clipHandlerClass = GraphEditor.loadClass("graph.view.b7") : GraphEditor.clipHandlerClass);
            mContext.selectionModel = (qW) handlers.get((GraphEditor.selectionModelClass == null) ? GraphEditor.selectionModelClass = GraphEditor.loadClass("graph.view.qW") : GraphEditor.selectionModelClass);
            mContext.pathCalculator = (To) handlers.get((GraphEditor.pathCalculatorClass == null) ? GraphEditor.pathCalculatorClass = GraphEditor.loadClass("graph.view.To") : GraphEditor.pathCalculatorClass);
            mContext.hitTester = (Td) handlers.get((GraphEditor.hitTesterClass == null) ? GraphEditor.hitTesterClass = GraphEditor.loadClass("graph.view.Td") : GraphEditor.hitTesterClass);
            mContext.moveHandler = (yO) handlers.get((GraphEditor.moveHandlerClass == null) ? GraphEditor.moveHandlerClass = GraphEditor.loadClass("graph.view.yO") : GraphEditor.moveHandlerClass);
            mContext.createEdgeHandler = (BI) handlers.get((GraphEditor.createEdgeHandlerClass == null) ? GraphEditor.createEdgeHandlerClass = GraphEditor.loadClass("graph.view.BI") : GraphEditor.createEdgeHandlerClass);
            mContext.highlightModel = (aU) handlers.get((GraphEditor.highlightModelClass == null) ? GraphEditor.highlightModelClass = GraphEditor.loadClass("graph.view.aU") : GraphEditor.highlightModelClass);
            mContext.bendHandler = (SC) handlers.get((GraphEditor.bendHandlerClass == null) ? GraphEditor.bendHandlerClass = GraphEditor.loadClass("graph.view.SC") : GraphEditor.bendHandlerClass);
            mContext.undoHandler = (Tz) handlers.get((GraphEditor.undoHandlerClass == null) ? GraphEditor.undoHandlerClass = GraphEditor.loadClass("graph.view.Tz") : GraphEditor.undoHandlerClass);
            mContext.dragHandler = (W7) handlers.get((GraphEditor.dragHandlerClass == null) ? GraphEditor.dragHandlerClass = GraphEditor.loadClass("graph.view.W7") : GraphEditor.dragHandlerClass);
            mContext.layoutHandler = (mK) handlers.get((GraphEditor.layoutHandlerClass == null) ? GraphEditor.layoutHandlerClass = GraphEditor.loadClass("graph.view.mK") : GraphEditor.layoutHandlerClass);
            mContext.viewportHandler = (md) handlers.get((GraphEditor.viewportHandlerClass == null) ? GraphEditor.viewportHandlerClass = GraphEditor.loadClass("graph.view.md") : GraphEditor.viewportHandlerClass);
            mContext.gridHandler = (bh) handlers.get((GraphEditor.gridHandlerClass == null) ? GraphEditor.gridHandlerClass = GraphEditor.loadClass("graph.view.bh") : GraphEditor.gridHandlerClass);

            // These checks run before the put below, so a rejected map leaves the registered
            // contexts unchanged.
            if (mContext.pathCalculator == null)
                throw new IllegalArgumentException("Need PathCalculator instance!");

            if (mContext.bendHandler == null)
                throw new IllegalArgumentException("Need BendHandler instance!");
        } catch (IllegalArgumentException ex) {
            throw ex;
        }

        // An existing context with the same name is replaced.
        contexts.put(name, mContext);
    }

    /**
     * Obtains an instance of an interface.
     * @param contextName the name of the requested context.
     * @param handlerClass the requested class type
     * (one of the interfaces )
     * @return an instance object or null if there is no suitable one
     * registered to the context
     */
    public Object getHandler(String contextName, Class handlerClass) {
        // An unknown name yields null here, whereas activate throws for it.
        ModeContext mContext = (ModeContext) contexts.get(contextName);
        if (mContext == null) return null;
        try {
            // Classes are compared by identity. handlerClass must be the interface Class itself;
            // an implementing class or a subinterface matches nothing and yields null.
            if (handlerClass == ((GraphEditor.nodeStyleHandlerClass == null) ? GraphEditor.nodeStyleHandlerClass = GraphEditor.loadClass("graph.view.yd") : GraphEditor.nodeStyleHandlerClass))
                return mContext.nodeStyleHandler;

            if (handlerClass == ((GraphEditor.labelHandlerClass == null) ? GraphEditor.labelHandlerClass = GraphEditor.loadClass("graph.view.BK") : GraphEditor.labelHandlerClass))
                return mContext.labelHandler;

            if (handlerClass == ((GraphEditor.portHandlerClass == null) ? GraphEditor.portHandlerClass = GraphEditor.loadClass("graph.view.yi") : GraphEditor.portHandlerClass))
                return mContext.portHandler;

            if (handlerClass == ((GraphEditor.clipHandlerClass == null) ? GraphEditor.clipHandlerClass = GraphEditor.loadClass("graph.view.b7") : GraphEditor.clipHandlerClass))
                return mContext.clipHandler;

            if (handlerClass == ((GraphEditor.selectionModelClass == null) ? GraphEditor.selectionModelClass = GraphEditor.loadClass("graph.view.qW") : GraphEditor.selectionModelClass))
                return mContext.selectionModel;

            if (handlerClass == ((GraphEditor.pathCalculatorClass == null) ? GraphEditor.pathCalculatorClass = GraphEditor.loadClass("graph.view.To") : GraphEditor.pathCalculatorClass))
                return mContext.pathCalculator;

            if (handlerClass == ((GraphEditor.hitTesterClass == null) ? GraphEditor.hitTesterClass = GraphEditor.loadClass("graph.view.Td") : GraphEditor.hitTesterClass))
                return mContext.hitTester;

            if (handlerClass == ((GraphEditor.moveHandlerClass == null) ? GraphEditor.moveHandlerClass = GraphEditor.loadClass("graph.view.yO") : GraphEditor.moveHandlerClass))
                return mContext.moveHandler;

            if (handlerClass == ((GraphEditor.createEdgeHandlerClass == null) ? GraphEditor.createEdgeHandlerClass = GraphEditor.loadClass("graph.view.BI") : GraphEditor.createEdgeHandlerClass))
                return mContext.createEdgeHandler;

            if (handlerClass == ((GraphEditor.highlightModelClass == null) ? GraphEditor.highlightModelClass = GraphEditor.loadClass("graph.view.aU") : GraphEditor.highlightModelClass))
                return mContext.highlightModel;

            if (handlerClass == ((GraphEditor.bendHandlerClass == null) ? GraphEditor.bendHandlerClass = GraphEditor.loadClass("graph.view.SC") : GraphEditor.bendHandlerClass))
                return mContext.bendHandler;

            if (handlerClass == ((GraphEditor.undoHandlerClass == null) ? GraphEditor.undoHandlerClass = GraphEditor.loadClass("graph.view.Tz") : GraphEditor.undoHandlerClass))
                return mContext.undoHandler;

            if (handlerClass == ((GraphEditor.dragHandlerClass == null) ? GraphEditor.dragHandlerClass = GraphEditor.loadClass("graph.view.W7") : GraphEditor.dragHandlerClass))
                return mContext.dragHandler;

            if (handlerClass == ((GraphEditor.layoutHandlerClass == null) ? GraphEditor.layoutHandlerClass = GraphEditor.loadClass("graph.view.mK") : GraphEditor.layoutHandlerClass))
                return mContext.layoutHandler;

            if (handlerClass == ((GraphEditor.viewportHandlerClass == null) ? GraphEditor.viewportHandlerClass = GraphEditor.loadClass("graph.view.md") : GraphEditor.viewportHandlerClass))
                return mContext.viewportHandler;

            if (handlerClass == ((GraphEditor.gridHandlerClass == null) ? GraphEditor.gridHandlerClass = GraphEditor.loadClass("graph.view.bh") : GraphEditor.gridHandlerClass))
                return mContext.gridHandler;

            return null;

        } catch (IllegalArgumentException ex) {
              throw ex;
        }


    }

    /**
     * @return the default context instance.
     */
    ModeContext getDefaultContext() {
        return this.defaultContext;
    }

    /**
     * Activates the context corresponding to <code>contextName</code>
     * for the specified <code>view</code>.
     * If the view does not use this context yet, the context is set,
     * its layout handler (if any) is attached to the view and
     * {@link GraphEditor#updateEditor()} is called.
     * @throws IllegalArgumentException if no context with that name is defined.
     */
    public void activate(GraphEditor view, String contextName) {
        // Unlike getHandler, an unknown name is an error here.
        ModeContext mContext = (ModeContext) contexts.get(contextName);
        if (mContext == null) throw new IllegalArgumentException();
        // Activating the context the view already uses does nothing: no attach and no
        // updateEditor.
        if (GraphEditor.getContext(view) != mContext) {
            try {
                GraphEditor.setContext(view, mContext);
                // The layout handler is attached only on an actual switch, and only if the context
                // has one.
                if (GraphEditor.getContext(view).layoutHandler != null) {
                    GraphEditor.getContext(view).layoutHandler.attach(view);
                }
            } catch (IllegalArgumentException ex) {
                throw ex;
            }
    		// The editor is updated after the new context and its layout handler are in place.
    		view.updateEditor();
        }
    }

    /**
     * Gets the names of the contexts known by this manager.
     * The returned set is unmodifiable.
     * Note that you can iterate over each along with the methods
     * {@link #getHandler(String,Class)} to obtain information about
     * the context settings.
     */
    public Set getContextNames() {
        // Always the same set instance, which reflects later additions and removals.
        return this.contextNames;
    }


    /**
     * Removes the instance information specific to the context
     * <code>name</code>.
     * @param name the name of the context to remove.
     */
    public void removeContext(String name) {
        // Removing an unknown name has no effect. Views that activated this context are not
        // touched here.
        this.contexts.remove(name);
    }
}
