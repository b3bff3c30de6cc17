/*
 * Keeps a view-level graph in which each node and edge carries a realizer holding its geometry,
 * labels, ports, bends and selected state, and most queries here read or write that realizer. New
 * elements get a copy of the node or edge realizer prototype unless a realizer is passed in, and a
 * GraphEvent goes out only when hasListeners reports listeners. Selection lives on the realizers,
 * labels, bends and ports themselves. Several bulk methods walk all nodes and then all edges,
 * bracketing their changes with beginUpdate and updateViews. Two plain listener lists receive
 * selection and property events, an optional RealizerBackup is asked to record realizers before
 * parts are removed, and a separate list of LabelView objects supplies the active label.
 */
package graph.view;

import graph.base.Cursor;
import graph.base.Edge;
import graph.base.EdgeCursor;
import graph.base.EdgeList;
import graph.base.Graph;
import graph.base.GraphEvent;
import graph.base.Node;
import graph.base.NodeCursor;
import graph.base.NodeList;
import graph.base.ObjectList;
import graph.factory.GraphFactory;
import graph.geom.Box;
import graph.geom.Location;
import graph.layout.EdgeLabelLayout;
import graph.layout.EdgeLayout;
import graph.layout.LayoutFactory;
import graph.layout.LayoutGraph;
import graph.layout.NodeLabelLayout;
import graph.layout.NodeLayout;
import graph.view.undo.UndoHandler;
import java.awt.Rectangle;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Elements created here are ModelNode and ModelEdge objects, and getNodeRealizerOf and
 * getEdgeRealizerOf cast to those types, so passing a node or edge of any other class to them
 * throws ClassCastException.
 */
public class GraphModel extends LayoutGraph {
   /**
    * Bit masks for the flags argument of updateEdge, which may be OR-ed together; e.g. FLAG_BENDS
    * | FLAG_LABELS is 6 and keeps both bends and label positions.
    */
   public static final int FLAG_NONE = 0;
   public static final int FLAG_BENDS = 2;
   public static final int FLAG_LABELS = 4;
   public static final int FLAG_PORTS = 16;
   public static final int FLAG_STATE = 32;
   public static final int NO_INDEX = -1;
   /**
    * Templates for new elements: every create method without an explicit realizer stores a
    * createCopy of these, so later changes made to a stored prototype show up in elements created
    * afterwards.
    */
   private NodeRealizer nodeRealizerPrototype;
   private EdgeRealizer edgeRealizerPrototype;
   /**
    * Holds the LabelView objects added by addLabel; its first entry is the fallback returned by
    * getActiveLabel.
    */
   private ObjectList nodeSet;
   /**
    * Holds the EdgeSetListener objects; getNodeSetSnapshot returns a cursor over this list.
    */
   private ObjectList edgeSet;
   /**
    * Explicitly chosen label view; while null, getActiveLabel falls back to the first entry of
    * nodeSet.
    */
   private LabelView activeLabel;
   private URL url;
   private UndoHandler undoHandler;
   /**
    * Optional; while it is null, backupNodeRealizers and backupEdgeRealizers do nothing.
    */
   private RealizerBackup realizerBackup;
   /**
    * Receivers of fireSelectionEvent; getGraphListenerIterator also iterates over this list.
    */
   private ArrayList selectionListeners;
   /**
    * Receivers of fireGraphEvent, exposed through getListenerIterator.
    */
   private ArrayList graphListeners;

   /**
    * Returns a new ViewGraphFactory on each call.
    */
   protected GraphFactory createDefaultRealizerFactory() {
      return new ViewGraphFactory();
   }

   public GraphModel() {
      this.initialize(new DefaultNodeRealizer(), new DefaultEdgeRealizer());
   }

   public GraphModel(GraphModel model) {
      this(model, model.nodes());
   }

   /**
    * After LayoutGraph copies the given nodes, this model gets its own createCopy of each of the
    * source model's two prototypes, so replacing a prototype through one model's setter leaves the
    * other unchanged.
    */
   public GraphModel(GraphModel model, Cursor nodes) {
      super(model, nodes);
      this.initialize(model.nodeRealizerPrototype.createCopy(), model.edgeRealizerPrototype.createCopy());
   }

   /**
    * Every list starts empty, even when copying another model: listeners, label views and edge-set
    * listeners are not carried over, and url, undoHandler, realizerBackup and activeLabel stay
    * null.
    */
   private void initialize(NodeRealizer nodePrototype, EdgeRealizer edgePrototype) {
      this.nodeRealizerPrototype = nodePrototype;
      this.edgeRealizerPrototype = edgePrototype;
      this.nodeSet = new ObjectList();
      this.edgeSet = new ObjectList();
      this.selectionListeners = new ArrayList();
      this.graphListeners = new ArrayList();
   }

   /**
    * Yields a GraphModel over all nodes of this one, with copied prototypes and empty listener
    * lists.
    */
   public Graph copy() {
      return new GraphModel(this);
   }

   public Graph createEmpty() {
      return new GraphModel();
   }

   /**
    * Once LayoutGraph has rewired the edge, refresh is called on its realizer; an edge without a
    * realizer is skipped.
    */
   public void changeEdge(Edge edge, Node source, Edge sourceRef, int sourceDir, Node target, Edge targetRef, int targetDir) {
      super.changeEdge(edge, source, sourceRef, sourceDir, target, targetRef, targetDir);
      EdgeRealizer realizer = this.getEdgeRealizerOf(edge);
      if(realizer != null) {
         realizer.refresh();
      }

   }

   public void reconnectEdge(Edge edge, Node source, Node target) {
      super.reconnectEdge(edge, source, target);
      EdgeRealizer realizer = this.getEdgeRealizerOf(edge);
      if(realizer != null) {
         realizer.refresh();
      }

   }

   // Resets the edge layout and then restores the bends, ports, arrows and labels chosen by the flags.
   public void updateEdge(Edge edge, int flags) {
      boolean legacy = NodeRealizer.legacyMode;
      // Each flag is tested by masking; e.g. flags 6 sets keepBends and keepLabels, leaves
      // keepPorts false so both ports end up null, and leaves keepArrows false so the arrows stay
      // as resetEdgeLayout left them.
      boolean keepBends = (flags & FLAG_BENDS) == FLAG_BENDS;
      boolean keepPorts = (flags & FLAG_PORTS) == FLAG_PORTS;
      boolean keepArrows = (flags & FLAG_STATE) == FLAG_STATE;
      boolean keepLabels = (flags & FLAG_LABELS) == FLAG_LABELS;
      EdgeRealizer realizer = this.getEdgeRealizerOf(edge);
      Box[] labelBoxes = null;
      // Label boxes must be captured before resetEdgeLayout, because after it only each label's
      // parameter is rebuilt from its saved box.
      if(keepLabels) {
         labelBoxes = new Box[realizer.labelCount()];
         int i = 0;

         for(int count = labelBoxes.length; i < count; ++i) {
            if(legacy) {
               break;
            }

            labelBoxes[i] = realizer.getLabel(i).getBox();
         }
      }

      // Ports and end points are read before the reset so they can be written back; the end points
      // are restored only together with the bends.
      Port sourcePort = Port.getSourcePort(realizer);
      Port targetPort = Port.getTargetPort(realizer);
      Location sourcePoint = realizer.getSourcePoint();
      Location targetPoint = realizer.getTargetPoint();
      Bend[] bends = null;
      // Bends are copied into an array because resetEdgeLayout runs between reading them and
      // adding them again.
      if(keepBends) {
         bends = new Bend[realizer.bendCount()];
         int i = 0;

         for(int count = bends.length; i < count; ++i) {
            bends[i] = realizer.getBend(i);
            if(legacy) {
               break;
            }
         }
      }

      Arrow sourceArrow = realizer.getSourceArrow();
      Arrow targetArrow = realizer.getTargetArrow();
      // From here on, the values captured above are reapplied only where their flag asks for it.
      this.resetEdgeLayout(edge);
      if(keepArrows) {
         realizer.setSourceArrow(sourceArrow);
         realizer.setTargetArrow(targetArrow);
      }

      // When at least one bend was saved, clearBends runs first so bends left by the reset do not
      // mix in. The first bend is added with no reference bend and each later one relative to its
      // predecessor, so saved bends a, b, c go back as a, then b after a, then c after b.
      if(keepBends) {
         restoreBends: {
            if(bends.length > 0) {
               realizer.clearBends();
               realizer.addBend(bends[0], (Bend)null, 1);
               int i = 1;

               for(int count = bends.length; i < count; ++i) {
                  realizer.addBend(bends[i], bends[i - 1], 1);
                  if(legacy) {
                     break restoreBends;
                  }
               }
            }

            // The end points are set after the bends are back in place.
            realizer.setSourcePoint(sourcePoint);
         }

         realizer.setTargetPoint(targetPoint);
      }

      // Without FLAG_PORTS both ports are set to null, so ports survive updateEdge only when that
      // flag is given.
      if(keepPorts) {
         Port.setSourcePort(sourcePort, realizer);
         Port.setTargetPort(targetPort, realizer);
         if(legacy) {
            Port.setTargetPort((Port)null, realizer);
            Port.setSourcePort((Port)null, realizer);
         }
      } else {
         Port.setTargetPort((Port)null, realizer);
         Port.setSourcePort((Port)null, realizer);
      }

      // Each label's parameter is derived from its saved box through parameterFor, placing the
      // label back where its box was as far as that parameter can express it.
      if(keepLabels) {
         int i = 0;

         for(int count = labelBoxes.length; i < count; ++i) {
            EdgeLabel label = realizer.getLabel(i);
            label.setParameter(label.parameterFor(labelBoxes[i]));
            if(legacy) {
               break;
            }
         }
      }

   }

   /**
    * Only stored and returned here; no other method in this class reads it.
    */
   public void setUndoHandler(UndoHandler handler) {
      this.undoHandler = handler;
   }

   public UndoHandler getUndoHandler() {
      return this.undoHandler;
   }

   /**
    * Uses a fresh copy of the edge prototype; the next overload supplies null reference edges and
    * direction 0 for both ends.
    */
   public Edge createEdge(Node source, Node target) {
      return this.createEdge(source, target, this.edgeRealizerPrototype.createCopy());
   }

   public Edge createEdge(Node source, Node target, EdgeRealizer realizer) {
      return this.createEdge(source, (Edge)null, target, (Edge)null, 0, 0, realizer);
   }

   public Edge createEdge(Node source, Edge sourceRef, Node target, Edge targetRef, int sourceDir, int targetDir) {
      return this.createEdge(source, sourceRef, target, targetRef, sourceDir, targetDir, this.edgeRealizerPrototype.createCopy());
   }

   /**
    * All createEdge overloads end here. The GraphEvent is only built when hasListeners reports
    * listeners, so creating edges with no listeners allocates no event.
    */
   public Edge createEdge(Node source, Edge sourceRef, Node target, Edge targetRef, int sourceDir, int targetDir, EdgeRealizer realizer) {
      ModelEdge edge = new ModelEdge(this, source, sourceRef, target, targetRef, sourceDir, targetDir, realizer);
      if(this.hasListeners()) {
         this.fireEvent(new GraphEvent(this, (byte)1, edge));
      }

      return edge;
   }

   /**
    * Each node gets its own copy of the node prototype, so nodes never share one realizer object.
    */
   public Node createDefaultNode() {
      return this.createNode(this.nodeRealizerPrototype.createCopy());
   }

   public Node createNode(double centerX, double centerY) {
      NodeRealizer realizer = this.nodeRealizerPrototype.createCopy();
      realizer.setCenter(centerX, centerY);
      return this.createNode(realizer);
   }

   public Node createNode(double centerX, double centerY, String labelText) {
      NodeRealizer realizer = this.nodeRealizerPrototype.createCopy();
      realizer.setCenter(centerX, centerY);
      realizer.setLabelText(labelText);
      return this.createNode(realizer);
   }

   /**
    * Size is applied before the center, so the center given here is the one set last.
    */
   public Node createNode(double centerX, double centerY, double width, double height, String labelText) {
      NodeRealizer realizer = this.nodeRealizerPrototype.createCopy();
      realizer.setSize(width, height);
      realizer.setCenter(centerX, centerY);
      realizer.setLabelText(labelText);
      return this.createNode(realizer);
   }

   /**
    * All createNode overloads end here; as with edges, the event is only built when listeners
    * exist.
    */
   public Node createNode(NodeRealizer realizer) {
      ModelNode node = new ModelNode(this, realizer);
      if(this.hasListeners()) {
         this.fireEvent(new GraphEvent(this, (byte)0, node));
      }

      return node;
   }

   /**
    * Every node realizer adds its bounds and every edge realizer expands the rectangle. The start
    * value has width and height -1, which java.awt.Rectangle treats as empty, so a graph with no
    * nodes and no edges returns exactly (0, 0, -1, -1).
    */
   public Rectangle getBoundingBox() {
      boolean legacy = NodeRealizer.legacyMode;
      Rectangle bounds = new Rectangle(0, 0, -1, -1);
      NodeCursor nodes = this.nodes();

      while(nodes.ok()) {
         if(legacy) {
            break;
         }

         this.getNodeRealizerOf(nodes.node()).addBounds(bounds);
         nodes.next();
         if(legacy) {
            break;
         }
      }

      EdgeCursor edges = this.edges();

      while(edges.ok()) {
         this.getEdgeRealizerOf(edges.edge()).expandRectangle(bounds);
         edges.next();
         if(legacy) {
            break;
         }
      }

      return bounds;
   }

   /**
    * Same walk as getBoundingBox but limited to one type: edges are tested here through getType,
    * while nodes are filtered inside addBoundsOfType.
    */
   public Rectangle getBoundingBoxForType(byte type) {
      boolean legacy = NodeRealizer.legacyMode;
      Rectangle bounds = new Rectangle(0, 0, -1, -1);
      NodeCursor nodes = this.nodes();

      while(nodes.ok()) {
         if(legacy) {
            break;
         }

         this.getNodeRealizerOf(nodes.node()).addBoundsOfType(bounds, type);
         nodes.next();
         if(legacy) {
            break;
         }
      }

      EdgeCursor edges = this.edges();

      while(edges.ok()) {
         EdgeRealizer realizer = this.getEdgeRealizerOf(edges.edge());
         if(realizer.getType() == type) {
            realizer.expandRectangle(bounds);
         }

         edges.next();
         if(legacy) {
            break;
         }
      }

      return bounds;
   }

   /**
    * Sets the given type on every node realizer and then every edge realizer; no setSelected
    * method is called.
    */
   public void setSelectedByType(byte type) {
      boolean legacy = NodeRealizer.legacyMode;
      NodeCursor nodes = this.nodes();

      while(nodes.ok()) {
         if(legacy) {
            break;
         }

         this.getNodeRealizerOf(nodes.node()).setType(type);
         nodes.next();
         if(legacy) {
            break;
         }
      }

      EdgeCursor edges = this.edges();

      while(edges.ok()) {
         this.getEdgeRealizerOf(edges.edge()).setType(type);
         edges.next();
         if(legacy) {
            break;
         }
      }

   }

   /**
    * The offset runs from the current bounding box's top-left to (x, y); e.g. bounds at (10, 20)
    * with a target of (50, 50) give dx 40 and dy 30. All nodes move by that offset, then every
    * bend from getSelectedNodeCursor. The returned rectangle keeps the old size with its corner at
    * (x, y) truncated to ints.
    */
   public Rectangle moveSelection(double x, double y) {
      Rectangle bounds = this.getBoundingBox();
      double dx = x - bounds.getX();
      double dy = y - bounds.getY();
      this.moveNodes(this.nodes(), dx, dy);
      this.moveElements(this.getSelectedNodeCursor(), dx, dy);
      bounds.setLocation((int)x, (int)y);
      return bounds;
   }

   /**
    * Builds a new ModelBendCursor on this model on each call; the bend walks in moveSelection,
    * updateBounds, getSelectedEdgeList and clearSelectedEdgeSet all start from it.
    */
   public BendCursor getSelectedNodeCursor() {
      return new ModelBendCursor(this);
   }

   public void setNodeRealizerPrototype(NodeRealizer prototype) {
      this.nodeRealizerPrototype = prototype;
   }

   public void setEdgeRealizerPrototype(EdgeRealizer prototype) {
      this.edgeRealizerPrototype = prototype;
   }

   public NodeRealizer getNodeRealizerPrototype() {
      return this.nodeRealizerPrototype;
   }

   public EdgeRealizer getEdgeRealizerPrototype() {
      return this.edgeRealizerPrototype;
   }

   public NodeRealizer getNodeRealizerOf(Node node) {
      return ((ModelNode)node).realizer;
   }

   public EdgeRealizer getEdgeRealizerOf(Edge edge) {
      return ((ModelEdge)edge).realizer;
   }

   /**
    * The new realizer is bound to the node before the field is swapped, and the event carrying
    * both the old and the new realizer goes out only after the swap.
    */
   public void setNodeRealizerOf(Node node, NodeRealizer realizer) {
      NodeRealizer oldRealizer = ((ModelNode)node).realizer;
      realizer.setNode(node);
      ((ModelNode)node).realizer = realizer;
      this.fireGraphEvent(node, "realizer", oldRealizer, realizer);
   }

   public void setEdgeRealizerOf(Edge edge, EdgeRealizer realizer) {
      EdgeRealizer oldRealizer = ((ModelEdge)edge).realizer;
      realizer.setEdge(edge);
      ((ModelEdge)edge).realizer = realizer;
      this.fireGraphEvent(edge, "realizer", oldRealizer, realizer);
   }

   /**
    * These layout-facing accessors return the same realizer objects as getNodeRealizerOf and
    * getEdgeRealizerOf, typed as the layout interfaces.
    */
   public NodeLayout getNodeRealizer(Node node) {
      return this.getNodeRealizerOf(node);
   }

   public EdgeLayout getEdgeRealizer(Edge edge) {
      return this.getEdgeRealizerOf(edge);
   }

   /**
    * The array has one slot per label and is filled in label index order; a realizer with no
    * labels yields an empty array.
    */
   public NodeLabelLayout[] getNodeLabels(Node node) {
      boolean legacy = NodeRealizer.legacyMode;
      NodeRealizer realizer = this.getNodeRealizerOf(node);
      NodeLabelLayout[] labels = new NodeLabelLayout[realizer.labelCount()];
      int i = 0;

      for(int count = labels.length; i < count; ++i) {
         if(legacy) {
            break;
         }

         labels[i] = realizer.getLabel(i);
         if(legacy) {
            break;
         }
      }

      return labels;
   }

   public EdgeLabelLayout[] getEdgeLabels(Edge edge) {
      boolean legacy = NodeRealizer.legacyMode;
      EdgeRealizer realizer = this.getEdgeRealizerOf(edge);
      EdgeLabelLayout[] labels = new EdgeLabelLayout[realizer.labelCount()];
      int i = 0;

      for(int count = labels.length; i < count; ++i) {
         if(legacy) {
            break;
         }

         labels[i] = realizer.getLabel(i);
         if(legacy) {
            break;
         }
      }

      return labels;
   }

   /**
    * Only labels that are NodeLabel instances work here; any other NodeLabelLayout throws
    * ClassCastException, and edgeOf likewise needs an EdgeLabel.
    */
   public Node nodeOf(NodeLabelLayout label) {
      return ((NodeLabel)label).getNode();
   }

   public Edge edgeOf(EdgeLabelLayout label) {
      return ((EdgeLabel)label).getEdge();
   }

   /**
    * Returns false at the first selected item found, checking each node, its labels and ports,
    * then each edge, its bends and labels; true only after nothing selected was found. E.g. if the
    * only selected item is one edge label, every node passes and the scan returns false at that
    * edge.
    */
   public boolean isSelectionEmpty() {
      boolean legacy = NodeRealizer.legacyMode;
      NodeCursor nodes = this.nodes();

      while(nodes.ok()) {
         Node node = nodes.node();
         if(legacy) {
            break;
         }

         if(this.isNodeSelected(node)) {
            return false;
         }

         NodeRealizer realizer = this.getNodeRealizerOf(node);
         if(realizer.labelCount() > 0) {
            for(int i = 0; i < realizer.labelCount(); ++i) {
               if(this.isLabelSelected((Label)realizer.getLabel(i))) {
                  return false;
               }
            }
         }

         if(realizer.portCount() > 0) {
            Iterator ports = realizer.ports();

            while(ports.hasNext()) {
               if(this.isBendSelected((Port)ports.next())) {
                  return false;
               }
            }
         }

         nodes.next();
      }

      EdgeCursor edges = this.edges();

      while(edges.ok()) {
         Edge edge = edges.edge();
         boolean selected = this.isEdgeSelected(edge);
         if(legacy) {
            return selected;
         }

         if(selected) {
            return false;
         }

         EdgeRealizer realizer = this.getEdgeRealizerOf(edge);
         if(realizer.bendCount() > 0) {
            BendCursor bends = realizer.bends();

            while(bends.ok()) {
               if(this.isElementSelected(bends.bend())) {
                  return false;
               }

               bends.next();
            }
         }

         if(realizer.labelCount() > 0) {
            for(int i = 0; i < realizer.labelCount(); ++i) {
               if(this.isLabelSelected((Label)realizer.getLabel(i))) {
                  return false;
               }
            }
         }

         edges.next();
      }

      return true;
   }

   /**
    * Adds the number of selected nodes to the number of bends from getSelectedEdgeList and is true
    * only when the total is exactly 1, e.g. one selected node and no selected bend.
    */
   public boolean isSelectionEmptyOf() {
      return this.getSelectedNodes().size() + this.getSelectedEdgeList().size() == 1;
   }

   /**
    * Collects the selected nodes into a new NodeList, in graph node order, and returns that list's
    * cursor.
    */
   public NodeCursor getSelectedNodes() {
      boolean legacy = NodeRealizer.legacyMode;
      NodeList selected = new NodeList();

      NodeCursor cursor;
      for(cursor = this.nodes(); cursor.ok(); cursor.next()) {
         if(legacy) {
            return cursor;
         }

         Node node = cursor.node();
         if(this.isNodeSelected(node)) {
            selected.append(node);
         }

         if(legacy) {
            break;
         }
      }

      return selected.nodes();
   }

   /**
    * Collects the selected edges into a new EdgeList, in graph edge order, and returns its cursor.
    */
   public EdgeCursor getSelectedEdges() {
      boolean legacy = NodeRealizer.legacyMode;
      EdgeList selected = new EdgeList();

      EdgeCursor cursor;
      for(cursor = this.edges(); cursor.ok(); cursor.next()) {
         if(legacy) {
            return cursor;
         }

         Edge edge = cursor.edge();
         if(this.isEdgeSelected(edge)) {
            selected.append(edge);
         }

         if(legacy) {
            break;
         }
      }

      return selected.edges();
   }

   /**
    * Edge labels are gathered first and node labels second, so the returned cursor lists every
    * selected edge label ahead of any node label.
    */
   public Cursor getSelectedLabels() {
      boolean legacy = NodeRealizer.legacyMode;
      ObjectList selected = new ObjectList();
      EdgeCursor edges = this.edges();

      while(edges.ok()) {
         if(legacy) {
            break;
         }

         EdgeRealizer realizer = this.getEdgeRealizerOf(edges.edge());
         if(realizer.labelCount() > 0) {
            for(int i = 0; i < realizer.labelCount(); ++i) {
               EdgeLabel label = realizer.getLabel(i);
               if(this.isLabelSelected((Label)label)) {
                  selected.add(label);
               }
            }
         }

         edges.next();
      }

      NodeCursor nodes = this.nodes();

      while(nodes.ok()) {
         NodeRealizer realizer = this.getNodeRealizerOf(nodes.node());
         if(realizer.labelCount() > 0) {
            for(int i = 0; i < realizer.labelCount(); ++i) {
               NodeLabel label = realizer.getLabel(i);
               if(this.isLabelSelected((Label)label)) {
                  selected.add(label);
               }
            }
         }

         nodes.next();
      }

      return selected.cursor();
   }

   /**
    * Filters the cursor from getSelectedNodeCursor down to bends whose selected flag is set,
    * collecting them in a new BendList.
    */
   public BendCursor getSelectedEdgeList() {
      boolean legacy = NodeRealizer.legacyMode;
      BendList selected = new BendList();
      BendCursor allBends = this.getSelectedNodeCursor();

      BendCursor cursor;
      for(cursor = allBends; cursor.ok(); cursor.next()) {
         if(legacy) {
            return cursor;
         }

         Bend bend = cursor.bend();
         if(this.isElementSelected(bend)) {
            selected.addBend(bend);
         }

         if(legacy) {
            break;
         }
      }

      return selected.bends();
   }

   /**
    * Deselects each node with its labels and ports, then each edge with its labels and bends, with
    * the whole pass between beginUpdate and updateViews.
    */
   public void clearSelection() {
      boolean legacy = NodeRealizer.legacyMode;
      this.beginUpdate();
      NodeCursor nodes = this.nodes();

      while(nodes.ok()) {
         Node node = nodes.node();
         this.setSelected(node, false);
         if(legacy) {
            break;
         }

         NodeRealizer realizer = this.getNodeRealizerOf(node);
         if(realizer.labelCount() > 0) {
            for(int i = 0; i < realizer.labelCount(); ++i) {
               this.setLabelSelected(realizer.getLabel(i), false);
            }
         }

         if(realizer.portCount() > 0) {
            Iterator ports = realizer.ports();

            while(ports.hasNext()) {
               this.setBendSelected((Port)ports.next(), false);
            }
         }

         nodes.next();
      }

      EdgeCursor edges = this.edges();

      while(edges.ok()) {
         Edge edge = edges.edge();
         this.setSelected(edge, false);
         EdgeRealizer realizer = this.getEdgeRealizerOf(edge);
         if(legacy) {
            return;
         }

         if(realizer.labelCount() > 0) {
            for(int i = 0; i < realizer.labelCount(); ++i) {
               this.setLabelSelected(realizer.getLabel(i), false);
            }
         }

         BendCursor bends = realizer.bends();

         while(bends.ok()) {
            this.setElementSelected(bends.bend(), false);
            bends.next();
         }

         edges.next();
      }

      this.updateViews();
   }

   /**
    * Deselects the nodes only; their labels and ports keep their state.
    */
   public void clearSelectedNodes() {
      boolean legacy = NodeRealizer.legacyMode;
      this.beginUpdate();
      NodeCursor nodes = this.nodes();

      while(nodes.ok()) {
         this.setSelected(nodes.node(), false);
         nodes.next();
         if(legacy) {
            return;
         }

         if(legacy) {
            break;
         }
      }

      this.updateViews();
   }

   /**
    * Deselects the edges only; their bends and labels keep their state.
    */
   public void clearSelectedEdges() {
      boolean legacy = NodeRealizer.legacyMode;
      this.beginUpdate();
      EdgeCursor edges = this.edges();

      while(edges.ok()) {
         this.setSelected(edges.edge(), false);
         edges.next();
         if(legacy) {
            return;
         }

         if(legacy) {
            break;
         }
      }

      this.updateViews();
   }

   /**
    * Deselects every bend from getSelectedNodeCursor.
    */
   public void clearSelectedEdgeSet() {
      boolean legacy = NodeRealizer.legacyMode;
      this.beginUpdate();
      BendCursor bends = this.getSelectedNodeCursor();

      while(bends.ok()) {
         this.setElementSelected(bends.bend(), false);
         bends.next();
         if(legacy) {
            return;
         }

         if(legacy) {
            break;
         }
      }

      this.updateViews();
   }

   /**
    * Deselects node labels first, then edge labels; nodes, edges, bends and ports keep their
    * state.
    */
   public void clearSelectedLabels() {
      boolean legacy = NodeRealizer.legacyMode;
      this.beginUpdate();
      NodeCursor nodes = this.nodes();

      while(nodes.ok()) {
         if(legacy) {
            break;
         }

         NodeRealizer realizer = this.getNodeRealizerOf(nodes.node());
         if(realizer.labelCount() > 0) {
            for(int i = 0; i < realizer.labelCount(); ++i) {
               this.setLabelSelected(realizer.getLabel(i), false);
            }
         }

         nodes.next();
      }

      EdgeCursor edges = this.edges();

      while(edges.ok()) {
         EdgeRealizer realizer = this.getEdgeRealizerOf(edges.edge());
         if(legacy) {
            return;
         }

         if(realizer.labelCount() > 0) {
            for(int i = 0; i < realizer.labelCount(); ++i) {
               this.setLabelSelected(realizer.getLabel(i), false);
            }
         }

         edges.next();
         if(legacy) {
            break;
         }
      }

      this.updateViews();
   }

   /**
    * Deselects the ports of every node; labels, bends, nodes and edges keep their state.
    */
   public void clearSelectedEdgeLabels() {
      boolean legacy = NodeRealizer.legacyMode;
      this.beginUpdate();
      NodeCursor nodes = this.nodes();

      while(nodes.ok()) {
         NodeRealizer realizer = this.getNodeRealizerOf(nodes.node());
         if(legacy) {
            return;
         }

         if(realizer.portCount() > 0) {
            Iterator ports = realizer.ports();

            while(ports.hasNext()) {
               this.setBendSelected((Port)ports.next(), false);
            }
         }

         nodes.next();
         if(legacy) {
            break;
         }
      }

      this.updateViews();
   }

   /**
    * toFirst rewinds the cursor, so a cursor the caller has already walked or partly advanced is
    * still moved from its first node; it ends past its last element.
    */
   public void moveNodes(NodeCursor nodes, double dx, double dy) {
      boolean legacy = NodeRealizer.legacyMode;
      nodes.toFirst();

      while(nodes.ok()) {
         this.getNodeRealizerOf(nodes.node()).moveBy(dx, dy);
         nodes.next();
         if(legacy) {
            break;
         }
      }

   }

   /**
    * Rewinds the bend cursor the same way and shifts each bend through translate.
    */
   public void moveElements(BendCursor bends, double dx, double dy) {
      boolean legacy = NodeRealizer.legacyMode;
      bends.toFirst();

      while(bends.ok()) {
         bends.bend().translate(dx, dy);
         bends.next();
         if(legacy) {
            break;
         }
      }

   }

   // Removes the selected bends, ports and labels, then the selected edges and nodes.
   public void removeUnselectedEdges() {
      // hasListeners is sampled once, and beginUpdate and updateViews run only when it was true,
      // on both the normal and the exception path.
      boolean legacy = NodeRealizer.legacyMode;
      boolean listening = this.hasListeners();
      if(listening) {
         this.beginUpdate();
      }

      try {
         EdgeCursor edges = this.edges();

         while(edges.ok()) {
            Edge edge = edges.edge();
            if(legacy) {
               break;
            }

            EdgeRealizer realizer = this.getEdgeRealizerOf(edge);
            boolean bendSelected = false;
            BendCursor bends = realizer.bends();

            while(bends.ok()) {
               if(this.isElementSelected(bends.bend())) {
                  bendSelected = true;
                  break;
               }

               bends.next();
            }

            boolean labelSelected = false;
            if(realizer.labelCount() > 0) {
               for(int i = 0; i < realizer.labelCount(); ++i) {
                  if(this.isLabelSelected((Label)realizer.getLabel(i))) {
                     labelSelected = true;
                     break;
                  }
               }
            }

            // The realizer is backed up before any bend or label is removed, and it is read again
            // after the backup so the removals act on whatever realizer the edge holds once
            // backupRealizers has run.
            if(bendSelected || labelSelected) {
               this.backupEdgeRealizers(new EdgeList(edge).edges());
               EdgeRealizer current = this.getEdgeRealizerOf(edge);
               BendCursor currentBends = current.bends();

               while(currentBends.ok()) {
                  Bend bend = currentBends.bend();
                  if(this.isElementSelected(bend)) {
                     current.removeBend(bend);
                  }

                  currentBends.next();
               }

               // Labels are scanned from the last index down so that removing one does not shift
               // indices still to be visited; e.g. with three labels where 0 and 2 are selected,
               // index 2 is removed, 1 kept, then 0 removed.
               int labelIndex = current.labelCount();

               while(labelIndex-- > 0) {
                  if(this.isLabelSelected((Label)current.getLabel(labelIndex))) {
                     current.removeLabel(labelIndex);
                  }
               }
            }

            // Removing the edge is independent of the part checks above: an unselected edge with
            // selected bends keeps the edge and loses only those bends.
            if(this.isEdgeSelected(edge)) {
               this.removeEdge(edge);
            }

            edges.next();
            if(legacy) {
               break;
            }
         }

         // Nodes follow the edges with the same pattern: back up, drop selected ports and then
         // labels from the highest index down, and remove the node if it is selected.
         NodeCursor nodes = this.nodes();

         while(nodes.ok()) {
            Node node = nodes.node();
            NodeRealizer realizer = this.getNodeRealizerOf(node);
            boolean portSelected = false;
            if(legacy) {
               break;
            }

            if(realizer.portCount() > 0) {
               Iterator ports = realizer.ports();

               while(ports.hasNext()) {
                  if(this.isBendSelected((Port)ports.next())) {
                     portSelected = true;
                     break;
                  }
               }
            }

            boolean labelSelected = false;
            if(realizer.labelCount() > 0) {
               for(int i = 0; i < realizer.labelCount(); ++i) {
                  if(this.isLabelSelected((Label)realizer.getLabel(i))) {
                     labelSelected = true;
                     break;
                  }
               }
            }

            if(portSelected || labelSelected) {
               this.backupNodeRealizers(new NodeList(node).nodes());
               NodeRealizer current = this.getNodeRealizerOf(node);
               int portIndex = current.portCount();

               while(portIndex-- > 0) {
                  if(this.isBendSelected(current.getPort(portIndex))) {
                     current.removePort(portIndex);
                  }
               }

               int labelIndex = current.labelCount();

               while(labelIndex-- > 0) {
                  if(this.isLabelSelected((Label)current.getLabel(labelIndex))) {
                     current.removeLabel(labelIndex);
                  }
               }
            }

            if(this.isNodeSelected(node)) {
               this.removeNode(node);
            }

            nodes.next();
            if(legacy) {
               break;
            }
         }
      } catch (Throwable t) {
         if(listening) {
            this.updateViews();
         }

         throw t;
      }

      if(listening) {
         this.updateViews();
      }

   }

   /**
    * Converts the Rectangle to doubles and hands them to updateBounds.
    */
   public void updateFromRectangle(Rectangle rectangle) {
      this.updateBounds(rectangle.getX(), rectangle.getY(), rectangle.getWidth(), rectangle.getHeight());
   }

   /**
    * Only adds to the selection: nodes whose realizer lies in the box are selected through
    * NodeSelection.select, and bends that intersect the box get their selected flag set. Nothing
    * outside the box is deselected, and neither beginUpdate nor updateViews is called.
    */
   public void updateBounds(double x, double y, double width, double height) {
      boolean legacy = NodeRealizer.legacyMode;
      NodeCursor nodes = this.nodes();

      while(nodes.ok()) {
         Node node = nodes.node();
         if(legacy) {
            break;
         }

         if(this.getNodeRealizerOf(node).isInBox(x, y, width, height)) {
            NodeSelection.select(this, node);
         }

         nodes.next();
         if(legacy) {
            break;
         }
      }

      BendCursor bends = this.getSelectedNodeCursor();

      while(bends.ok()) {
         Bend bend = bends.bend();
         if(bend.intersects(x, y, width, height)) {
            this.setElementSelected(bend, true);
         }

         bends.next();
         if(legacy) {
            break;
         }
      }

   }

   /**
    * bendsFirst is passed through to HitTest together with a fixed list of int arguments;
    * createPortAt always passes true.
    */
   public HitTest createPort(double x, double y, boolean bendsFirst) {
      return new HitTest(this, x, y, bendsFirst, 0, 1, 2, 3, 4, 6, 5);
   }

   public HitTest createPortAt(double x, double y) {
      return this.createPort(x, y, true);
   }

   public void setNodeLabelText(Node node, String text) {
      this.getNodeRealizerOf(node).setLabelText(text);
   }

   public String getNodeLabelText(Node node) {
      return this.getNodeRealizerOf(node).getLabelText();
   }

   public void setEdgeLabelText(Edge edge, String text) {
      this.getEdgeRealizerOf(edge).setLabelText(text);
   }

   public String getEdgeLabelText(Edge edge) {
      return this.getEdgeRealizerOf(edge).getLabelText();
   }

   /**
    * Edge selection is stored on the edge realizer; these single-element setters call neither
    * beginUpdate nor updateViews themselves.
    */
   public void setSelected(Edge edge, boolean selected) {
      this.getEdgeRealizerOf(edge).setSelected(selected);
   }

   public void setLabelSelected(Label label, boolean selected) {
      label.setSelected(selected);
   }

   public void setElementSelected(Bend bend, boolean selected) {
      bend.setSelected(selected);
   }

   public void setBendSelected(Port port, boolean selected) {
      port.setSelected(selected);
   }

   /**
    * An empty cursor returns at once without beginUpdate or updateViews, so that pair only
    * brackets a walk over at least one edge.
    */
   public void setSelected(EdgeCursor edges, boolean selected) {
      boolean legacy = NodeRealizer.legacyMode;
      if(edges.ok()) {
         this.beginUpdate();

         while(edges.ok()) {
            this.setSelected(edges.edge(), selected);
            edges.next();
            if(legacy) {
               return;
            }

            if(legacy) {
               break;
            }
         }

         this.updateViews();
      }
   }

   public void setSelected(Node node, boolean selected) {
      this.getNodeRealizerOf(node).setSelected(selected);
   }

   /**
    * Same pattern for nodes: an empty cursor does nothing, otherwise each node's realizer gets the
    * state inside one update pair.
    */
   public void setSelected(NodeCursor nodes, boolean selected) {
      boolean legacy = NodeRealizer.legacyMode;
      if(nodes.ok()) {
         this.beginUpdate();

         while(nodes.ok()) {
            this.setSelected(nodes.node(), selected);
            nodes.next();
            if(legacy) {
               return;
            }

            if(legacy) {
               break;
            }
         }

         this.updateViews();
      }
   }

   /**
    * Same pattern for bends: nothing happens for an empty cursor.
    */
   public void setSelectedElements(BendCursor bends, boolean selected) {
      boolean legacy = NodeRealizer.legacyMode;
      if(bends.ok()) {
         this.beginUpdate();

         while(bends.ok()) {
            this.setElementSelected(bends.bend(), selected);
            bends.next();
            if(legacy) {
               return;
            }

            if(legacy) {
               break;
            }
         }

         this.updateViews();
      }
   }

   /**
    * Selects or deselects the bends of the edge, not the edge itself.
    */
   public void setEdgeRealizerSelected(Edge edge, boolean selected) {
      this.setSelectedElements(this.getEdgeRealizerOf(edge).bends(), selected);
   }

   /**
    * Applies setEdgeRealizerSelected to each edge, so only bends change; the edges' own selected
    * flags stay as they were.
    */
   public void setSelectedEdgeCursor(EdgeCursor edges, boolean selected) {
      boolean legacy = NodeRealizer.legacyMode;
      if(edges.ok()) {
         this.beginUpdate();

         while(edges.ok()) {
            this.setEdgeRealizerSelected(edges.edge(), selected);
            edges.next();
            if(legacy) {
               return;
            }

            if(legacy) {
               break;
            }
         }

         this.updateViews();
      }
   }

   /**
    * Nodes get the given state while edges only have their bends set; the nested methods run their
    * own beginUpdate and updateViews pairs inside this outer pair.
    */
   public void setAllSelected(boolean selected) {
      this.beginUpdate();
      this.setSelected(this.nodes(), selected);
      this.setSelectedEdgeCursor(this.edges(), selected);
      this.updateViews();
   }

   public boolean isEdgeSelected(Edge edge) {
      return this.getEdgeRealizerOf(edge).isSelected();
   }

   public boolean isLabelSelected(Label label) {
      return label.isSelected();
   }

   public boolean isElementSelected(Bend bend) {
      return bend.isSelected();
   }

   public boolean isBendSelected(Port port) {
      return port.isSelected();
   }

   public boolean isNodeSelected(Node node) {
      return this.getNodeRealizerOf(node).isSelected();
   }

   /**
    * The node geometry getters read the realizer: getNodeX and getNodeY return the center, while
    * getNodeMinX and getNodeMinY return the realizer's x and y.
    */
   public double getNodeX(Node node) {
      return this.getNodeRealizerOf(node).getCenterX();
   }

   public double getNodeY(Node node) {
      return this.getNodeRealizerOf(node).getCenterY();
   }

   public double getNodeHeight(Node node) {
      return this.getNodeRealizerOf(node).getHeight();
   }

   public double getNodeMinX(Node node) {
      return this.getNodeRealizerOf(node).getX();
   }

   public double getNodeMinY(Node node) {
      return this.getNodeRealizerOf(node).getY();
   }

   public double getNodeWidth(Node node) {
      return this.getNodeRealizerOf(node).getWidth();
   }

   public void setNodeCenter(Node node, double x, double y) {
      this.getNodeRealizerOf(node).setCenter(x, y);
   }

   /**
    * Passes the two values to setSize, so they are a new width and height, not a move offset.
    */
   public void moveNode(Node node, double width, double height) {
      this.getNodeRealizerOf(node).setSize(width, height);
   }

   public void setNodeLocation(Node node, double x, double y) {
      this.getNodeRealizerOf(node).setLocation(x, y);
   }

   /**
    * The event names the model itself as subject, carries the old and new URL, and is sent even
    * when both are equal.
    */
   public void setUrl(URL newUrl) {
      URL oldUrl = this.getUrl();
      this.url = newUrl;
      this.fireGraphEvent(this, "URL", oldUrl, newUrl);
   }

   public URL getUrl() {
      return this.url;
   }

   /**
    * This class only stores these listeners; getNodeSetSnapshot exposes them as a cursor.
    */
   public void addEdgeSetListener(EdgeSetListener listener) {
      this.edgeSet.append(listener);
   }

   /**
    * Returns a cursor over the EdgeSetListener list, not over the label views.
    */
   public Cursor getNodeSetSnapshot() {
      return this.edgeSet.cursor();
   }

   public void removeEdgeSetListener(EdgeSetListener listener) {
      this.edgeSet.remove(listener);
   }

   /**
    * Returns a cursor over the LabelView objects added by addLabel.
    */
   public Cursor getNodeSnapshot() {
      return this.nodeSet.cursor();
   }

   /**
    * With no explicit choice, the first added view is active; with no views added the result is
    * null.
    */
   public LabelView getActiveLabel() {
      if(this.activeLabel != null) {
         return this.activeLabel;
      } else {
         return this.nodeSet.size() > 0?(LabelView)this.nodeSet.first():null;
      }
   }

   public void setActiveLabel(LabelView view) {
      this.activeLabel = view;
   }

   public void addLabel(LabelView view) {
      this.nodeSet.append(view);
   }

   /**
    * Comparing against getActiveLabel also covers the fallback: removing the first view while no
    * label is set explicitly calls setActiveLabel(null), which changes nothing, and the next view
    * becomes the fallback.
    */
   public void removeLabel(LabelView view) {
      if(this.getActiveLabel() == view) {
         this.setActiveLabel((LabelView)null);
      }

      this.nodeSet.remove(view);
   }

   /**
    * Calls remove on each registered LabelView; this method itself does not change nodeSet.
    */
   public void removeAllNodeLabels() {
      boolean legacy = NodeRealizer.legacyMode;
      Cursor views = this.nodeSet.cursor();

      while(views.ok()) {
         ((LabelView)views.current()).remove();
         views.next();
         if(legacy) {
            break;
         }
      }

   }

   /**
    * Passes the same box to every registered view.
    */
   public void updateLabelBounds(double x, double y, double width, double height) {
      boolean legacy = NodeRealizer.legacyMode;
      Cursor views = this.nodeSet.cursor();

      while(views.ok()) {
         ((LabelView)views.current()).updateBounds(x, y, width, height);
         views.next();
         if(legacy) {
            break;
         }
      }

   }

   /**
    * Only an EditableLabelView, including a fallback first view of that type, is told to stop
    * editing; other views and a null active label are skipped by the instanceof test.
    */
   public void stopLabelEditing() {
      if(this.getActiveLabel() instanceof EditableLabelView) {
         ((EditableLabelView)this.getActiveLabel()).stopEditing();
      }

   }

   public void setRealizerBackup(RealizerBackup backup) {
      this.realizerBackup = backup;
   }

   public RealizerBackup getRealizerBackup() {
      return this.realizerBackup;
   }

   /**
    * Records the realizers of all nodes and then all edges through realizerBackup, between
    * beginUpdate and updateViews; with no backup set, only the update pair runs.
    */
   public void restoreSelection() {
      this.beginUpdate();
      this.backupNodeRealizers(this.nodes());
      this.backupEdgeRealizers(this.edges());
      this.updateViews();
   }

   public void backupEdgeRealizers(EdgeCursor edges) {
      if(this.realizerBackup != null) {
         this.realizerBackup.backupRealizers(this, edges);
      }

   }

   public void backupNodeRealizers(NodeCursor nodes) {
      if(this.realizerBackup != null) {
         this.realizerBackup.backupRealizers(this, nodes);
      }

   }

   public void addSelectionListener(SelectionListener listener) {
      this.selectionListeners.add(listener);
   }

   public void removeSelectionListener(SelectionListener listener) {
      this.selectionListeners.remove(listener);
   }

   /**
    * Returns an iterator over the selection listener list, not over graphListeners; it is a live
    * ArrayList iterator, so changing the list while iterating makes the iterator throw
    * ConcurrentModificationException.
    */
   public Iterator getGraphListenerIterator() {
      return this.selectionListeners.iterator();
   }

   /**
    * Listeners are copied to an array first, so a listener that adds or removes listeners in its
    * callback neither disturbs this loop nor causes ConcurrentModificationException; such a change
    * takes effect from the next event. No event is created when the list is empty.
    */
   public void fireSelectionEvent(Object value) {
      boolean legacy = NodeRealizer.legacyMode;
      if(!this.selectionListeners.isEmpty()) {
         SelectionEvent event = new SelectionEvent(this, value);
         SelectionListener[] listeners = new SelectionListener[this.selectionListeners.size()];
         this.selectionListeners.toArray(listeners);
         int i = 0;

         while(i < listeners.length) {
            listeners[i].onGraph2DSelectionEvent(event);
            ++i;
            if(legacy) {
               break;
            }
         }
      }

   }

   public void addGraphListener(GraphModelListener listener) {
      this.graphListeners.add(listener);
   }

   public void removeGraphListener(GraphModelListener listener) {
      this.graphListeners.remove(listener);
   }

   public Iterator getListenerIterator() {
      return this.graphListeners.iterator();
   }

   /**
    * Uses the same snapshot dispatch as fireSelectionEvent: every listener receives the one
    * GraphModelEvent holding subject, property name, old value and new value.
    */
   public void fireGraphEvent(Object subject, String property, Object oldValue, Object newValue) {
      if(!this.graphListeners.isEmpty()) {
         GraphModelEvent event = new GraphModelEvent(this, subject, property, oldValue, newValue);
         GraphModelListener[] listeners = new GraphModelListener[this.graphListeners.size()];
         this.graphListeners.toArray(listeners);

         for(int i = 0; i < listeners.length; ++i) {
            listeners[i].onGraph2DEvent(event);
         }
      }

   }

   /**
    * The factory is built with this model and a null second argument.
    */
   protected LayoutFactory createRealizerFactory() {
      return new ModelLayoutFactory(this, null);
   }
}
