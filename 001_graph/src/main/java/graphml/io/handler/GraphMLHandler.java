/*
 * Extends d.W.W.R by overriding its per-graph hooks to register handler objects on the registries
 * passed in, d.W.W.W.i on one side and d.W.W.d.T on the other. It also keeps two front-inserted
 * lists of W3 and K entries that package code reaches through the static accessors. The
 * constructor creates these lists, fills them, then registers two fixed groups of instances with
 * the superclass. Several hooks add extra handlers only for Nf graphs, and some only when
 * d.q.d.Z.W finds hierarchy data. The property hooks set fixed keys to TRUE.
 */
package graphml.io.handler;

import graph.view.Nf;
import graph.view.b8;
import graph.view.bp;
import graph.view.yg;

import java.util.LinkedList;
import java.util.List;

/**
 * GraphML handler that registers the default handlers, the pipeline entries
 * and the property settings used for reading and writing graphs.
 */
public class GraphMLHandler extends d.W.W.R {

  /**
   * Ordered newest first, because addSerializer inserts at index 0; the list is returned as is by
   * getSerializers.
   */
  private List serializers;
  private List deserializers;

  /**
   * The lists must exist before addDefaultSerializers runs, since addSerializer writes into them
   * directly.
   */
  public GraphMLHandler() {
    serializers = new LinkedList();
    deserializers = new LinkedList();
    addDefaultSerializers();
    registerDefaultReaders();
    registerDefaultSerializers();
  }

  /**
   * The hierarchy handler is registered only when createHierarchyWriter returns non-null; the W5
   * and d.W.W.p handlers are registered for every graph.
   */
  protected void a(d.S.Q graph, d.W.W.W.i typeRegistry) {
    super.a(graph, typeRegistry);
    d.W.W.W.r hierarchyWriter = createHierarchyWriter(graph, typeRegistry);
    if (hierarchyWriter != null) {
      typeRegistry.W(d.W.W.W.r.class, hierarchyWriter);
    }
    typeRegistry.W(W5.class, new WO(null));
    typeRegistry.W(d.W.W.p.class, new Wt(null));
  }

  /**
   * Returns a handler for the hierarchy information of the graph,
   * or <code>null</code> if the graph carries none.
   */
  protected d.W.W.W.r createHierarchyWriter(d.S.Q graph, d.W.W.W.i typeRegistry) {
    // Both conditions must hold: an Nf graph for which d.q.d.Z.W returns hierarchy data.
    if (graph instanceof Nf) {
      d.q.d.Z hierarchy = d.q.d.Z.W(graph);
      if (hierarchy != null) {
        return new Wy(hierarchy, graph);
      }
    }
    return null;
  }

  protected void S(d.S.Q graph, d.W.W.d.T serializerRegistry) {
    super.S(graph, serializerRegistry);
    // Node, group, port and edge serializers are added only for Nf graphs, while the label
    // serializer is added for any graph.
    if (graph instanceof Nf) {
      serializerRegistry.W(newNodeSerializer());
      serializerRegistry.W(newGroupSerializer());
      serializerRegistry.W(newPortSerializer());
      serializerRegistry.W(newEdgeSerializer());
    }      
    serializerRegistry.W(newLabelSerializer());
  }

  /**
   * These factory methods are protected, so a subclass can override one to swap in its own
   * serializer without changing the hook that registers it.
   */
  protected d.W.W.d.D newEdgeSerializer() {
    return new f(this);
  }

  protected d.W.W.d.D newNodeSerializer() {
    return new h(this);
  }

  protected d.W.W.d.D newGroupSerializer() {
    return new L(this);
  }

  protected d.W.W.d.D newPortSerializer() {
    return new WS(this);
  }

  protected d.W.W.d.D newLabelSerializer() {
    return new Ww(this);
  }

  protected void T(d.S.Q graph, d.W.W.W.i typeRegistry) {
    super.T(graph, typeRegistry);
    // For Nf graphs this registers port, group and edge readers before the node reader; other
    // graphs get only the node reader.
    if (graph instanceof Nf) {
      typeRegistry.d(newPortReader());
      typeRegistry.d(newGroupReader());
      typeRegistry.d(newEdgeReader());
    } 
    typeRegistry.d(newNodeReader());
  }

  protected d.W.W.W.B newNodeReader() {
    return new a(this);
  }

  protected d.W.W.W.B newEdgeReader() {
    return new W1(this);
  }

  protected d.W.W.W.B newGroupReader() {
    return new W4(this);
  }

  protected d.W.W.W.B newPortReader() {
    // The port reader is a DefaultsRegistrar bound to this handler.
    return new DefaultsRegistrar(this);
  }

  /**
   * The same eleven types are registered here and in y, each call creating fresh instances, so the
   * two registry kinds receive matching sets.
   */
  protected void W(d.S.Q graph, d.W.W.W.i typeRegistry) {
    super.W(graph, typeRegistry);

    typeRegistry.W(new Wx());
    typeRegistry.W(new D());
    typeRegistry.W(new w());
    typeRegistry.W(new H());
    typeRegistry.W(new j());
    typeRegistry.W(new M());
    typeRegistry.W(new U());
    typeRegistry.W(new l());
    typeRegistry.W(new Q());
    typeRegistry.W(new C());
    typeRegistry.W(new I());
  }

  protected void y(d.S.Q graph, d.W.W.d.T typeRegistry) {
    super.y(graph, typeRegistry);

    typeRegistry.W(new Wx());
    typeRegistry.W(new D());
    typeRegistry.W(new w());
    typeRegistry.W(new H());
    typeRegistry.W(new j());
    typeRegistry.W(new M());
    typeRegistry.W(new U());
    typeRegistry.W(new l());
    typeRegistry.W(new Q());
    typeRegistry.W(new C());
    typeRegistry.W(new I());
  }

  /**
   * Registers the default input handlers with the superclass.
   */
  private void registerDefaultSerializers() {
    // The casts choose the d.W.W.d.I overload, since b8, yg and bp are also passed to super.W as
    // d.W.W.W.W_2 in registerDefaultReaders.
    super.d((d.W.W.d.I) new b8());
    super.d(new J());
    super.d(new V());
    super.d(new dy());
    super.d(new WW());
    super.d(new i());
    super.d(new A());
    super.d(new Wb());
    super.d(new graph.view.W.F());
    super.d((d.W.W.d.I) new yg());
    super.d((d.W.W.d.I) new bp());

    // These four take this handler, unlike the stateless entries above.
    super.d(new k(this));
    super.d(new Wm(this));
    super.d(new WG(this));
    super.d(new dF(this));
  }

  /**
   * Registers the default output handlers with the superclass.
   */
  private void registerDefaultReaders() {
    super.W((d.W.W.W.W_2)new b8());
    super.W(new Wk());
    super.W(new d_2());
    super.W(new dg());
    super.W(new q());
    super.W(new WU());
    super.W(new u());
    super.W(new WX());
    super.W(new graph.view.W.Wt());
    super.W((d.W.W.W.W_2)new yg());
    super.W((d.W.W.W.W_2)new bp());

    super.W(new WY(this));
    super.W(new T(this));
    super.W(new WF(this));
    super.W(new W7(this));
  }

  protected void q(d.S.Q graph, d.W.W.d.T serializerRegistry) {
    super.q(graph, serializerRegistry);

    // d.W.W.p is paired with Wt(null) here and again in a, so both registry kinds use the same
    // handler type for it.
    serializerRegistry.W(dE.class, new dX(null));
    serializerRegistry.W(Wh.class, new W2(this));
    serializerRegistry.W(dd.class, new dp(this));
    serializerRegistry.W(dm.class, new g(this));
    serializerRegistry.W(Wu.class, new de(this));
    serializerRegistry.W(o.class, new WH(this));
    serializerRegistry.W(d.W.W.p.class, new Wt(null));
  }

  protected void S(d.S.Q graph, d.W.W.W.i typeRegistry) {
    super.S(graph, typeRegistry);
    // Wp is added to the collection returned by W_7 rather than mapped to a class key.
    typeRegistry.W_7().d(new Wp(this));
    typeRegistry.W(d.W.W.W.f.class, new W6());
  }

  protected void W(d.S.Q graph, d.W.W.d.T serializerRegistry) {
    super.W(graph, serializerRegistry);
    serializerRegistry.W_6().d(new WA(this));
  }

  /**
   * Picks the content handler by graph type: one for graphs with hierarchy
   * information, one for other view graphs, and the superclass default otherwise.
   */
  protected d.W.W.d.C W(d.W.W.d.T serializerRegistry, d.S.Q graph) {
    if (graph instanceof Nf) {
      // Same hierarchy test as createHierarchyWriter: an Nf graph with hierarchy data gets WN, an
      // Nf graph without it gets WK.
      if (d.q.d.Z.W(graph) != null) {
        return new WN();
      }
      return new WK();
    }
    return super.W(serializerRegistry, graph);
  }

  /**
   * Adds the default entries to both pipelines.
   */
  protected void addDefaultSerializers() {
    // Because each call inserts at the front, the final order is W0, WZ, Wq, WI, W8, WJ, WQ, Wa
    // for serializers and x, p, r, c, X, F for deserializers.
    addSerializer(new Wa());
    addSerializer(new WQ());
    addSerializer(new WJ());
    addSerializer(new W8());
    addSerializer(new WI());
    addSerializer(new Wq());
    addSerializer(new WZ());
    addSerializer(new W0());
    addDeserializer(new F());
    addDeserializer(new X());
    addDeserializer(new c());
    addDeserializer(new r());
    addDeserializer(new p());
    addDeserializer(new x());
  }

  protected void d(d.S.Q graph, d.W.W.W.i typeRegistry) {
    super.d(graph, typeRegistry);
    // PngImageEncoder reads this same key to decide whether a failed image encoding is logged or
    // thrown.
    typeRegistry.W("y.io.graphml.output.SerializationProperties.IGNORE_UNKNOWN_REALIZERS", Boolean.TRUE);
  }

  protected void T(d.S.Q graph, d.W.W.d.T deserializerRegistry) {
    super.T(graph, deserializerRegistry);
    deserializerRegistry.W("y.io.graphml.input.DeserializationProperties.IGNORE_UNKNOWN_REALIZERS", Boolean.TRUE);
    deserializerRegistry.W("y.io.graphml.input.DeserializationProperties.IGNORE_RESOURCE_ERRORS", Boolean.TRUE);
    deserializerRegistry.W("y.io.graphml.graph2d.PostprocessorInputHandler.IGNORE_POSTPROCESSOR_ERRORS", Boolean.TRUE);
  }

  /**
   * Adds a serializer to the front of the serializer list.
   */
  public void addSerializer(W3 serializer) {
    // A null serializer is rejected before the list is touched.
    if (serializer == null) {
      throw new IllegalArgumentException("serializer may not be null");
    }
    serializers.add(0, serializer);
  }

  /**
   * Adds a deserializer to the front of the deserializer list.
   */
  public void addDeserializer(K deserializer) {
    if (deserializer == null) {
      throw new IllegalArgumentException("serializer may not be null");
    }
    deserializers.add(0, deserializer);
  }

  /**
   * Removes a serializer from the serializer list.
   */
  public void removeSerializer(W3 serializer) {
    // Removes only the first equal entry; an absent serializer leaves the list unchanged.
    serializers.remove(serializer);
  }

  /**
   * Removes a deserializer from the deserializer list.
   */
  public void removeDeserializer(K deserializer) {
    deserializers.remove(deserializer);
  }

  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so callers
   * need no throws clause.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Returns the handler's own list, so changes made by a caller affect later use by the handler.
   */
  static List getSerializers(GraphMLHandler handler) {
    return handler.serializers;
  }

  static List getDeserializers(GraphMLHandler handler) {
    return handler.deserializers;
  }

  static Class writeContextClass;

  static Class w5Class;

  static Class pClass;

  static Class nClass;

  static Class cClass;

  static Class dEClass;

  static Class whClass;

  static Class ddClass;

  static Class dmClass;

  static Class wuClass;

  static Class oClass;

  static Class fClass;

  static Class zClass;
}
