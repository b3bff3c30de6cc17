package layout.hierarchic.incremental.sameLayer;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import layout.base.BendList;
import layout.base.Connection;
import layout.base.GraphElement;
import layout.base.ObjectMap;
import layout.hierarchic.LayoutGraph;
import layout.hierarchic.NodeKeys;
import layout.hierarchic.SideConstraint;
import layout.hierarchic.incremental.HierarchicKeys;
import org.junit.jupiter.api.Test;

class SameLayerCandidateAssignerTest {
  private final LayoutGraph graph = new LayoutGraph();
  private final GraphElement a = graph.createNode(), b = graph.createNode(), c = graph.createNode(), leaf = graph.createNode();
  private final Layers layers = new Layers();
  private final ObjectMap layerIndex = new ObjectMap();
  private final EdgeInfoProvider info = new EdgeInfoProvider();
  private final Connection leafEdge;

  /** a -> b -> c in three layers; the leaf hangs off b by a same-layer edge of weight 0. */
  SameLayerCandidateAssignerTest() {
    ObjectMap weights = new ObjectMap();
    weights.set(graph.createEdge(a, b), 1.0);
    weights.set(graph.createEdge(b, c), 1.0);
    leafEdge = graph.createEdge(b, leaf);
    weights.set(leafEdge, 0.0);
    graph.addDataProvider(HierarchicKeys.SAME_LAYER_EDGE_DPKEY, weights);
    GraphElement[] order = {a, b, c};
    for (int i = 0; i < order.length; i++) {
      layers.insertLayer((byte) 0, i).add(order[i]);
    }
  }

  private void layout() {
    SameLayerCandidateAssigner assigner =
        new SameLayerCandidateAssigner(new LabelBinder(), new LayerUpdater(layerIndex), info, graph);
    assigner.assignSameLayer(graph, null);
    assigner.finishLayering(graph, layers);
    assigner.applyGroupsWithContext(graph, layers, new LayerRealizer());
    assigner.applyLabelBindings(graph);
  }

  @Test
  void leafJoinsItsNeighboursLayer() {
    layout();
    assertEquals(3, layers.size());
    assertEquals(Arrays.asList(b, leaf), layers.getLayer(1).nodes);
    assertEquals(1, layerIndex.get(leaf));
    assertEquals(3, b.degree());
  }

  /** Constraints are listed by original-node key; a relation 0 partner is matched by its key. */
  @Test
  void relativeConstraintsByKey() {
    ObjectMap keys = new ObjectMap();
    for (GraphElement n : new GraphElement[] {a, b, c, leaf}) {
      keys.set(n, "key" + n.hashCode());
    }
    graph.addDataProvider(NodeKeys.ORIGINAL_NODE_DPKEY, keys);
    BendList constraints = new BendList();
    constraints.add(new RelativeConstraint(keys.get(leaf), 0));
    ObjectMap byKey = new ObjectMap();
    byKey.set(keys.get(b), constraints);
    ObjectMap tunnel = new ObjectMap();
    tunnel.set(graph, byKey);
    graph.addDataProvider(ConstraintKeys.CONSTRAINTS_DPKEY, tunnel);
    layout();
    assertEquals(Arrays.asList(b, leaf), layers.getLayer(1).nodes);

    // A nonzero relation keeps the leaf out of the shared layer.
    constraints.set(0, new RelativeConstraint(keys.get(leaf), 2));
    layers.getLayer(1).nodes.remove(leaf);
    layout();
    assertNull(layers.layerOf(leaf));
  }

  /** The neighbour's end on its top side puts the leaf into the layer above, made when missing. */
  @Test
  void topSideLeafGetsANewLeadingLayer() {
    layers.layers.remove(0);
    new LayerUpdater(layerIndex).prepare(layers); // b's layer is now layer 0
    info.getEdgeData(leafEdge).sourceSide = SideConstraint.TOP;
    layout();
    assertEquals(3, layers.size());
    assertEquals(Arrays.asList(leaf), layers.getLayer(0).nodes);
    assertEquals(1, layerIndex.get(b));
  }

  @Test
  void labelledEdgeKeepsTheLeafOut() {
    info.getEdgeData(leafEdge).centerLabel = "label";
    layout();
    assertNull(layers.layerOf(leaf));
    assertEquals(Arrays.asList(b), layers.getLayer(1).nodes);
  }
}
