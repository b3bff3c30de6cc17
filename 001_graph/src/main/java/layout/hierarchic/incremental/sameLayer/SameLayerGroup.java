package layout.hierarchic.incremental.sameLayer;

import layout.base.EdgeList;
import layout.base.GraphElement;
import layout.base.NodeSet;
import layout.hierarchic.LayoutGraph;

/**
 * The hidden leaves of one neighbour node (the key): left and right ones join the key's layer
 * beside it, the ones before go into the layer above it and the ones after into the layer below.
 */
class SameLayerGroup {
  private final SameLayerCandidateAssigner assigner;
  private final GraphElement key;
  private final NodeSet left = new NodeSet();
  private final NodeSet right = new NodeSet();
  private final NodeSet before = new NodeSet();
  private final NodeSet after = new NodeSet();
  private final NodeSet sameLayer = new NodeSet();
  private Layer layer;
  private Layer previousLayer;
  private Layer nextLayer;
  private boolean valid;

  /** A null layer means the key's layer in layers. */
  SameLayerGroup(SameLayerCandidateAssigner assigner, GraphElement key, Layers layers, Layer layer) {
    this.assigner = assigner;
    this.key = key;
    setLayer(this, layers, layer != null ? layer : layers.layerOf(key));
  }

  /** Leaves whose edge becomes a same-layer edge. */
  void markSameLayer(GraphElement node) {
    sameLayer.add(node);
  }

  /**
   * Shows the leaves again, records the edges of the marked ones as same-layer edges and puts the
   * leaves before and after into the layers above and below.
   */
  void apply(LayoutGraph graph) {
    for (NodeSet nodes : new NodeSet[] {left, right, before, after}) {
      for (GraphElement node : nodes) {
        SameLayerCandidateAssigner.getTracker(assigner).unhide(node, true);
      }
    }
    for (GraphElement node : sameLayer) {
      EdgeList edges = SameLayerCandidateAssigner.getLayerData(assigner);
      if (edges == null) {
        edges = SameLayerCandidateAssigner.setLayerData(assigner, new EdgeList());
      }
      edges.add(node.edges().edge());
    }
    for (GraphElement node : before) {
      previousLayer.add(node);
    }
    for (GraphElement node : after) {
      nextLayer.add(node);
    }
  }

  /**
   * Puts the left and right leaves into the key's layer: with a realizer right beside the key,
   * without one at the layer's ends.
   */
  void place(LayoutGraph graph, Layers layers, LayerRealizer realizer) {
    for (GraphElement node : left) {
      if (realizer != null) {
        realizer.insert(layer, node, key, false);
      } else {
        layer.nodes.add(0, node);
      }
    }
    for (GraphElement node : right) {
      if (realizer != null) {
        realizer.insert(layer, node, key, true);
      } else {
        layer.add(node);
      }
    }
  }

  /** Takes the left and right leaves out of the key's layer again, so place can run anew. */
  void reset() {
    layer.nodes.removeAll(left);
    layer.nodes.removeAll(right);
  }

  static Layer getLayer(SameLayerGroup group) {
    return group.layer;
  }

  /** Also takes the layers above and below from layers; null where there is none. */
  static void setLayer(SameLayerGroup group, Layers layers, Layer layer) {
    group.layer = layer;
    int at = layers.layers.indexOf(layer);
    group.previousLayer = at > 0 ? layers.getLayer(at - 1) : null;
    group.nextLayer = at >= 0 && at < layers.size() - 1 ? layers.getLayer(at + 1) : null;
  }

  static Layer getPreviousLayer(SameLayerGroup group) {
    return group.previousLayer;
  }

  static void setPreviousLayer(SameLayerGroup group, Layer layer) {
    group.previousLayer = layer;
  }

  static Layer getNextLayer(SameLayerGroup group) {
    return group.nextLayer;
  }

  static void setNextLayer(SameLayerGroup group, Layer layer) {
    group.nextLayer = layer;
  }

  static NodeSet getLeftNodes(SameLayerGroup group) {
    return group.left;
  }

  static NodeSet getRightNodes(SameLayerGroup group) {
    return group.right;
  }

  static NodeSet getNodesBefore(SameLayerGroup group) {
    return group.before;
  }

  static NodeSet getNodesAfter(SameLayerGroup group) {
    return group.after;
  }

  static boolean isValid(SameLayerGroup group) {
    return group.valid;
  }

  static void setValid(SameLayerGroup group, boolean valid) {
    group.valid = valid;
  }
}
