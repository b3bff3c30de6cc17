/*
 * Takes degree-one nodes whose only edge has a same-layer value of exactly 0.0 out of normal
 * layering, then later places each one beside, before or after its single neighbor.
 * assignSameLayer picks the candidates, groups them by that neighbor and hides them with a
 * NodeHider. finishLayering must run after it: it builds one SameLayerGroup per neighbor, inserts
 * an extra first or last layer when a group needs one, places groups that failed the routing check
 * at once, and renormalizes the layers. applyGroupsWithContext uses the merge-group list that
 * finishLayering creates to re-place the valid groups with a realizer. Constraint and local-graph
 * data are read into a per-key CandidateInfo map that both stages share.
 */
package layout.hierarchic.incremental.sameLayer;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import layout.base.BendList;
import layout.base.Connection;
import layout.base.EdgeCursor;
import layout.base.EdgeList;
import layout.base.Graph;
import layout.base.GraphElement;
import layout.base.NodeCursor;
import layout.base.NodeGroupMap;
import layout.base.NodeSet;
import layout.base.ObjectMap;
import layout.base.PointCursor;
import layout.base.PortDataProvider;
import layout.hierarchic.EdgeCollectionKeys;
import layout.hierarchic.LayoutGraph;
import layout.hierarchic.NodeKeys;
import layout.hierarchic.NodeWeight;
import layout.hierarchic.Segment;
import layout.hierarchic.SegmentInfo;
import layout.hierarchic.SideConstraint;
import layout.hierarchic.grouping.Grouping;
import layout.hierarchic.incremental.HierarchicKeys;
import layout.hierarchic.partition.PartitionKeys;
import layout.util.MapFactory;
import layout.util.NodeHider;

class SameLayerCandidateAssigner {
  private final LabelBinder context;
  private final LayerUpdater layering;
  private final EdgeInfoProvider layerInfo;
  /**
   * Hides the candidates after selection; later steps unhide a node only briefly to read or route
   * its edge, then hide it again.
   */
  private NodeHider tracker;
  /**
   * Maps each shared neighbor node to the NodeSet of candidates attached to it; groupKeys holds
   * those neighbors so finishLayering can walk them.
   */
  private NodeGroupMap groupsByKey;
  private NodeSet groupKeys;
  /**
   * Groups that passed the routability check in buildMergeGroup; applyGroupsWithContext re-places
   * only these.
   */
  private BendList mergeGroups;
  /**
   * Edges whose labels applyLabelBindings rebinds; it stays null, and binding does nothing, until
   * setLayerData is called.
   */
  private EdgeList layerData;
  /**
   * Set once any node passes isCandidate; finishLayering and applyGroupsWithContext return early
   * while it is false.
   */
  private boolean hasCandidates;
  /**
   * Set when any relative constraint has relation 2 (source bias) or -2 (target bias);
   * buildMergeGroup only uses them when the neighbor sits in the first or last layer.
   */
  private boolean hasSourceBias;
  private boolean hasTargetBias;
  /**
   * Optional per-edge boolean filter; when it is absent, isAllowed treats every edge as allowed.
   */
  private PortDataProvider candidateFilter;

  /**
   * Candidate key to CandidateInfo; stays null when neither constraint nor local-graph data exist,
   * which turns off every constraint-based check.
   */
  private ObjectMap map;
  /**
   * Keys of nodes whose local-graph node carries a Boolean flag; built lazily and cleared at the
   * end of assignSameLayer, so only isCandidate sees it.
   */
  private ObjectMap flaggedNodes;

  SameLayerCandidateAssigner(LabelBinder context, LayerUpdater layering, EdgeInfoProvider layerInfo, LayoutGraph inputData) {
    // The filter is read once from the graph given at construction, not from the graph later
    // passed to assignSameLayer.
    candidateFilter = inputData.getDataProvider("y.layout.hierarchic.incremental.UndirectedLayerer.SAME_LAYER_CANDIDATE_DPKEY");
    this.context = context;
    this.layering = layering;
    this.layerInfo = layerInfo;
  }

  void assignSameLayer(LayoutGraph context, PortDataProvider incrementalHints) {
    // Without same-layer edge data nothing is selected and hasCandidates stays false, so the later
    // stages return immediately.
    PortDataProvider sameLayerCandidate = context.getDataProvider(HierarchicKeys.SAME_LAYER_EDGE_DPKEY);
    if(sameLayerCandidate == null) {
      return;
    }
    Grouping grouping = new Grouping(context);
    NodeSet nodes = new NodeSet();
    GraphElement node;
    int degree;
    // First pass: keep non-group nodes with exactly one edge whose same-layer value is 0.0. A
    // degree-0 node gets a null edge, but the degree test fails first, so hasZeroWeight never sees
    // it.
    for(NodeCursor nc = context.nodes(); nc.ok(); nc.next()) {
      node = nc.node();
      degree = node.degree();
      Connection adj = degree > 0 ? node.edges().edge() : null;
      if(!grouping.isGroupNode(node) && degree == 1 && hasZeroWeight(adj, sameLayerCandidate)) {
        nodes.add(node);
      }
    }

    if(!nodes.isEmpty()) {
      PortDataProvider partitions = context.getDataProvider(PartitionKeys.PARTITION_DPKEY);
      PortDataProvider orderKeys = context.getDataProvider(HierarchicKeys.ORDER_DPKEY);
      PortDataProvider reverse = context.getDataProvider(NodeKeys.ORIGINAL_NODE_DPKEY);
      PortDataProvider nodeWeights = context.getDataProvider(NodeWeight.DPKEY);
      PortDataProvider sourceCollections = context.getDataProvider(EdgeCollectionKeys.SOURCE_DPKEY);
      PortDataProvider targetCollections = context.getDataProvider(EdgeCollectionKeys.TARGET_DPKEY);
      // Constraint and local-graph data must be read before isCandidate runs, since it consults
      // map and flaggedNodes.
      this.assignCandidateLabels(context, nodes, reverse);
      this.tracker = new NodeHider(context);
      this.groupsByKey = MapFactory.createGroupMap();
      this.groupKeys = new NodeSet();
      NodeSet trackedNodes = new NodeSet();

      GraphElement elem;
      for (NodeCursor candidateNodes = nodes.nodes(); candidateNodes.ok(); candidateNodes.next()) {
        elem = candidateNodes.node();
        // Passing candidates are grouped by their single neighbor: two leaves hanging off node N
        // both land in the NodeSet stored under N, and N is added to groupKeys only once.
        if (this.isCandidate(elem, grouping, reverse, partitions, orderKeys, incrementalHints, nodeWeights, sourceCollections, targetCollections)) {
          trackedNodes.add(elem);
          GraphElement key = elem.neighbors().node();
          NodeSet group = (NodeSet) this.groupsByKey.get(key);
          if (group == null) {
            group = new NodeSet();
            this.groupsByKey.set(key, group);
            this.groupKeys.add(key);
          }
          group.add(elem);
          this.hasCandidates = true;
        }
      }

      // All accepted candidates are hidden in one call; later steps unhide each one only while
      // reading or routing its edge.
      this.tracker.hide(trackedNodes);
    }

    // flaggedNodes is dropped here because only isCandidate reads it; map stays alive for
    // buildMergeGroup.
    grouping.dispose();
    this.flaggedNodes = null;
  }

  private boolean isRoutable(LayoutGraph inputData, EdgeRouter router, GraphElement node) {
    // The router needs the node and its edge visible; the node is hidden again straight after, so
    // the caller's tracker state is unchanged.
    this.tracker.unhide(node, true);
    Segment[] segments = router.route(inputData, node.edges().edge(), true);
    this.tracker.hide(node);
    // A null routing result counts as routable; any single blocked or restricted segment makes the
    // node unroutable.
    if(segments != null) {
      for (int i = 0; i < segments.length; i++) {
        SegmentInfo path = segments[i].getInfo();
        if(path.isBlocked() || path.isRestricted()) {
          return false;
        }
      }
    }

    return true;
  }

  private void assignCandidateLabels(LayoutGraph context, NodeSet candidates, PortDataProvider reverse) {
    PortDataProvider tunnelData = context.getDataProvider(ConstraintKeys.CONSTRAINTS_DPKEY);
    PortDataProvider localData = context.getDataProvider(LocalGraphKeys.GRAPH_DPKEY);
    // With neither data source, map stays null and all constraint-based checks in isCandidate and
    // buildMergeGroup are skipped.
    if(tunnelData == null && localData == null) {
      return;
    }

    this.map = MapFactory.createObjectMap();
    NodeCursor nc = candidates.nodes();

      // Every candidate starts with an empty CandidateInfo, so a null from map.get later means the
      // key is not a candidate.
      while(nc.ok()) {
        GraphElement node = nc.node();
        Object ckey = this.candidateKey(node, reverse);
        this.map.set(ckey, new CandidateInfo(null));
        nc.next();
      }

      Object localCandidate;
      if(tunnelData != null) {
        // The constraint data is itself a provider, obtained per graph, that maps each node key to
        // a list of constraints.
        PortDataProvider localGraph = (PortDataProvider)tunnelData.get(context);
        if(localGraph != null) {
          NodeCursor cursor = context.nodes();

          RelativeConstraint relative;
          // All graph nodes are scanned, not only candidates, because a constraint stored on a
          // non-candidate can name a candidate as its other end.
          while(true) {
            if(!cursor.ok()) {
              break;
            }

            localCandidate = cursor.node();
            Object nodeKey = this.candidateKey((GraphElement)localCandidate, reverse);
            BendList constraintList = (BendList)localGraph.get(nodeKey);
            if(constraintList != null) {
              PointCursor constraintCursor = constraintList.cursor();

              while(true) {
                if(!constraintCursor.ok()) {
                  break;
                }

                Constraint constraint = (Constraint)constraintCursor.current();
                CandidateInfo info;
                // Only relative constraints are used; other constraint types are skipped.
                if(constraint instanceof RelativeConstraint) {
                  relative = (RelativeConstraint)constraint;
                  Object otherKey = relative.getOther();
                  CandidateInfo myInfo = (CandidateInfo) this.map.get(nodeKey);
                  info = (CandidateInfo)this.map.get(otherKey);
                  // Relations 2 and -2 set the global bias flags and, being non-zero, also take
                  // the blocking branch below.
                  if(relative.getRelation() == 2) {
                    this.hasSourceBias = true;
                  }

                  if(relative.getRelation() == -2) {
                    this.hasTargetBias = true;
                  }

                  // Nothing is recorded unless at least one end of the constraint is a candidate.
                  if(myInfo != null || info != null) {
                    // a non-zero relation forbids placing both nodes in the same layer
                    if(relative.getRelation() != 0) {
                      if(myInfo != null) {
                        CandidateInfo.setBlocked(myInfo, true);
                      }

                      if(info != null) {
                        CandidateInfo.setBlocked(info, true);
                      }
                    } else {
                      // Relation 0 records each end as a partner of the other; matchesCandidate
                      // later uses this to put the node beside its neighbor.
                      if(myInfo != null) {
                        myInfo.addPartner(otherKey);
                      }

                      if(info != null) {
                        info.addPartner(nodeKey);
                      }
                    }
                  }
                }

                constraintCursor.next();
              }
            }

            cursor.next();
          }
        }
      }

      if(localData == null) {
        return;
      }

      // The local-graph data is a graph whose node-map provider, queried with null, yields a map
      // from node key to local node.
      localCandidate = localData.get(context);
      Graph mappedGraph = (Graph)localCandidate;
      if(mappedGraph != null) {
        Map keyToLocalNode = (Map)mappedGraph.getDataProvider(LocalNodeKeys.NODE_MAP_DPKEY).get(null);
        PortDataProvider fixedData = mappedGraph.getDataProvider(LocalNodeKeys.FLAG_DPKEY);
        HashMap localNodeToKey = new HashMap();
        NodeCursor nodeCursor = context.nodes();

        // Builds the inverse mapping, from local node back to key, for every node of the layout
        // graph.
        while(nodeCursor.ok()) {
          GraphElement graphNode = nodeCursor.node();
          Object key = this.candidateKey(graphNode, reverse);
          localNodeToKey.put(keyToLocalNode.get(key), key);
          nodeCursor.next();
        }

        EdgeCursor edgeCursor = mappedGraph.edges();

        // Each local edge stores its far end in the CandidateInfo of each endpoint that is a
        // candidate; the flag is false when the stored key is the edge's target and true when it
        // is the source.
        while(edgeCursor.ok()) {
          Connection localEdge = edgeCursor.edge();
          Object sourceKey = localNodeToKey.get(localEdge.source());
          Object targetKey = localNodeToKey.get(localEdge.target());
          CandidateInfo info1 = (CandidateInfo) this.map.get(sourceKey);
          if(info1 != null) {
            info1.addNeighbor(targetKey, false);
          }

          CandidateInfo info2 = (CandidateInfo) this.map.get(targetKey);
          if(info2 != null) {
            info2.addNeighbor(sourceKey, true);
          }

          edgeCursor.next();
        }

        if(fixedData != null) {
          // A Boolean value of either true or false flags the node; a missing or non-Boolean value
          // does not.
          for (NodeCursor localNodes = mappedGraph.nodes(); localNodes.ok(); localNodes.next()) {
            GraphElement localNode = localNodes.node();
            Object flag = fixedData.get(localNode);
            if (Boolean.TRUE.equals(flag) || Boolean.FALSE.equals(flag)) {
              // Created only at the first flag found, so it stays null when no local node is
              // flagged.
              if (this.flaggedNodes == null) {
                this.flaggedNodes = MapFactory.createObjectMap();
              }

              this.flaggedNodes.setBool(localNodeToKey.get(localNode), true);
            }
          }
        }

      }
    }

  private boolean isCandidate(GraphElement node, Grouping grouping, PortDataProvider reverse, PortDataProvider partitions, PortDataProvider orderKeys, PortDataProvider incrementalHints, PortDataProvider nodeWeights, PortDataProvider sourceCollections, PortDataProvider targetCollections) {
    Connection adj = node.edges().edge();
    GraphElement opposite = adj.opposite(node);
    // Checks run in order and any failure rejects the node. For example, two degree-one nodes
    // joined only to each other are rejected here, because the opposite end also has degree one.
    if(opposite.degree() == 1) {
      return false;
    } else if(grouping.isGroupNode(opposite)) {
      return false;
    } else if(grouping.getParent(node) != grouping.getParent(opposite)) {
      return false;
    } else if(this.hasOpposingSides(adj)) {
      return false;
    } else if(this.hasLabels(adj)) {
      return false;
    } else if(incrementalHints != null) {
      IncrementalHint hint = (IncrementalHint)incrementalHints.get(node);
      if(hint == null || hint.type != 0) {
        return false;
      }
    }

    // An edge with a non-empty source or target collection, or a node with a positive weight, is
    // never a candidate.
    if(!hasNonEmptyValue(adj, sourceCollections) && !hasNonEmptyValue(adj, targetCollections) && !hasPositiveWeight(node, nodeWeights)) {
      // The partition, order, blocking and conflict checks only apply once the collection and
      // weight tests pass.
      if(differsInValue(node, opposite, partitions)) {
        return false;
      } else if(differsInLayerOrder(node, opposite, orderKeys)) {
        return false;
      } else if(this.hasBlockingNeighbor(node, opposite, reverse)) {
        return false;
      } else {
        return !this.hasConflictingNeighbor(node, opposite, reverse);
      }
    } else {
      return false;
    }
  }

  private boolean hasOpposingSides(Connection adj) {
    EdgeData data = this.layerInfo.getEdgeData(adj);
    SideConstraint targetSides = data.getTargetSide();
    SideConstraint sourceSides = data.getSourceSide();
    // True only when both ends are constrained and both point to the top, or both to the bottom; a
    // single unset side gives false.
    if(targetSides != null && sourceSides != null) {
      return targetSides.isTop() && sourceSides.isTop() || targetSides.isBottom() && sourceSides.isBottom();
    } else {
      return false;
    }
  }

  private boolean hasConflictingNeighbor(GraphElement node, GraphElement oppositeNode, PortDataProvider reverse) {
    Object candidate;
    PointCursor sourceCursor;
    // With no map there is no local-graph data, so nothing conflicts.
    if(this.map != null) {
      candidate = this.candidateKey(node, reverse);
      CandidateInfo info = (CandidateInfo) this.map.get(candidate);
      if(info != null) {
        Object oppositeKey = this.candidateKey(oppositeNode, reverse);
        // A flag on either end rejects the pair.
        if(this.flaggedNodes != null && (this.flaggedNodes.getBool(oppositeKey) || this.flaggedNodes.getBool(candidate))) {
          return true;
        }

        BendList targets = info.getTargets();
        if(targets != null) {
          PointCursor targetCursor = targets.cursor();

          // Any local-graph neighbor other than the opposite node is a conflict. Keys are compared
          // by identity, so a match needs the same object that candidateKey returns.
          while(targetCursor.ok()) {
            Object target = targetCursor.current();
            if(target != oppositeKey) {
              return true;
            }

            targetCursor.next();
          }
        }

        BendList sources = info.getSources();
        if(sources != null) {
          sourceCursor = sources.cursor();

          while(sourceCursor.ok()) {
            if(sourceCursor.current() != oppositeKey) {
              return true;
            }

            sourceCursor.next();
          }
        }
      }
    }

    return false;
  }

  private boolean hasBlockingNeighbor(GraphElement node, GraphElement oppositeNode, PortDataProvider reverse) {
    if(this.map != null) {
      Object candidate = this.candidateKey(node, reverse);
      CandidateInfo info = (CandidateInfo) this.map.get(candidate);
      if(info != null) {
        // The blocked flag comes from a non-zero relative constraint read in
        // assignCandidateLabels.
        if(CandidateInfo.isBlocked(info)) {
          return true;
        }

        Object oppositeKey = this.candidateKey(oppositeNode, reverse);
        // A link to any key other than the opposite node's key also blocks; the comparison is by
        // identity.
        BendList links = info.getLinks();
        if(links != null) {
          PointCursor linkCursor = links.cursor();

          while(linkCursor.ok()) {
            if(oppositeKey != linkCursor.current()) {
              return true;
            }

            linkCursor.next();
          }
        }
      }
    }

    return false;
  }

  private boolean hasLabels(Connection adj) {
    EdgeData data = this.layerInfo.getEdgeData(adj);
    // Setting any one of the four label slots on the edge excludes the node.
    return data.getSourceLabel() != null || data.getTargetLabel() != null || data.getCenterLabel() != null || data.getGroupLabel() != null;
  }

  private static boolean differsInLayerOrder(GraphElement node, GraphElement oppositeNode, PortDataProvider orderKeys) {
    if(orderKeys != null) {
      OrderKey address = (OrderKey)orderKeys.get(node);
      OrderKey opsAddress = (OrderKey)orderKeys.get(oppositeNode);
      // Only the node's own order key decides whether the check applies. With no key, the nodes
      // never differ. With a key but none on the opposite side, they always differ. Otherwise the
      // two keys must compare equal.
      if(address != null) {
        if(opsAddress != null) {
          return address.compareTo(opsAddress) != 0;
        }

        return true;
      }
    }

    return false;
  }

  private static boolean differsInValue(GraphElement node, GraphElement oppositeNode, PortDataProvider values) {
    if(values != null) {
      Object element = values.get(node);
      Object oppositeElement = values.get(oppositeNode);
      // Values compare by identity; a null value on the node means no restriction, even when the
      // opposite node has a value.
      if(element != null) {
        return element != oppositeElement;
      }
    }

    return false;
  }

  private static boolean hasZeroWeight(Connection connection, PortDataProvider connectionWeights) {
    // Exact equality with 0.0; the provider must be non-null, which assignSameLayer checks before
    // calling.
    return connectionWeights.getDouble(connection) == 0.0D;
  }

  private static boolean hasNonEmptyValue(Connection connection, PortDataProvider portDataProvider) {
    // A null provider, a null value and an empty collection all count as empty; a non-null value
    // must be a Collection or the cast fails.
    return portDataProvider != null && portDataProvider.get(connection) != null && ((Collection)portDataProvider.get(connection)).isEmpty() == false;
  }

  private static boolean hasPositiveWeight(GraphElement node, PortDataProvider nodeWeights) {
    // Same null handling as above; a weight of exactly 0 is not positive.
    return nodeWeights != null && nodeWeights.get(node) != null && ((NodeWeight)nodeWeights.get(node)).getWeight() > 0;
  }

  void finishLayering(LayoutGraph context, Layers result) {
    // Returns without creating mergeGroups; applyGroupsWithContext checks hasCandidates first, so
    // it never reads the null list.
    if(!this.hasCandidates) {
      return;
    }

    BendList leaders = new BendList();
    this.mergeGroups = new BendList();
    PortDataProvider localNodes = context.getDataProvider(NodeKeys.ORIGINAL_NODE_DPKEY);
    EdgeRouter router = EdgeRouter.create(context);
    Layer minLayer = null;
    Layer maxLayer = null;
    boolean createTrailingLayer = false;
    boolean createLeadingLayer = false;

    GraphElement key;
    NodeSet group;
    // One merge group is built per shared neighbor; each group records whether it needs layers
    // before and after.
    for(NodeCursor keyCursor = this.groupKeys.nodes(); keyCursor.ok(); keyCursor.next()) {
      key = keyCursor.node();
      group = (NodeSet)this.groupsByKey.get(key);
      if(group != null) {
        SameLayerGroup built = this.buildMergeGroup(context, result, router, localNodes, key, group);
        // The group's layer is looked up again by index in result and stored back into the group.
        SameLayerGroup.setLayer(built, result, result.getLayer(SameLayerGroup.getLayer(built).getIndex()));
        // Nodes meant for the layer before need a previous layer. If the neighbor is already in
        // the first layer there is none, so a new first layer is requested; the trailing case
        // mirrors this.
        if(!SameLayerGroup.getNodesBefore(built).isEmpty() && SameLayerGroup.getPreviousLayer(built) == null) {
          createLeadingLayer = true;
        }

        if(!SameLayerGroup.getNodesAfter(built).isEmpty() && SameLayerGroup.getNextLayer(built) == null) {
          createTrailingLayer = true;
        }

        leaders.add(built);
        if(SameLayerGroup.isValid(built)) {
          this.mergeGroups.add(built);
        }
      }
    }

    // The leading layer is inserted first, so result.size() already counts it when the trailing
    // layer is appended. For example, with 4 layers the new first layer takes index 0 and the new
    // last one index 5.
    if(createLeadingLayer) {
      minLayer = result.insertLayer((byte)0, 0);
    }

    if(createTrailingLayer) {
      maxLayer = result.insertLayer((byte)0, result.size());
    }

    SameLayerGroup current = null;
    SameLayerGroup leader;
    PointCursor groupCursor;
    // Groups lacking a previous or next layer get the newly inserted one; if only one side was
    // created, the other stays null.
    if(createLeadingLayer || createTrailingLayer) {
      for(groupCursor = leaders.cursor(); groupCursor.ok(); groupCursor.next()) {
        leader = (SameLayerGroup)groupCursor.current();
        current = leader;
        if(current != null) {
          if(SameLayerGroup.getPreviousLayer(leader) == null) {
            SameLayerGroup.setPreviousLayer(leader, minLayer);
          }

          if(SameLayerGroup.getNextLayer(leader) == null) {
            SameLayerGroup.setNextLayer(leader, maxLayer);
          }
        }
      }
    }

    // Every group is applied before any group is placed.
    for(groupCursor = leaders.cursor(); groupCursor.ok(); groupCursor.next()) {
      current = (SameLayerGroup)groupCursor.current();
      current.apply(context);
    }

    // Groups that failed the routability check are placed right away with no realizer; valid
    // groups wait for applyGroupsWithContext.
    for(groupCursor = leaders.cursor(); groupCursor.ok(); groupCursor.next()) {
      current = (SameLayerGroup)groupCursor.current();
      if(!SameLayerGroup.isValid(current)) {
        current.place(context, result, null);
      }
    }

    // Insertions and placements changed the layers, so the layering is prepared, normalized and
    // finished again.
    this.layering.prepare(result);
    this.layering.normalize(result);
    this.layering.finish(result);
  }

  void applyGroupsWithContext(LayoutGraph inputData, Layers layered, LayerRealizer realizer) {
    // Valid groups are reset and placed again, this time with the realizer; the hasCandidates test
    // comes first because mergeGroups exists only when there were candidates.
    if(this.hasCandidates && !this.mergeGroups.isEmpty()) {
      PointCursor groupCursor = this.mergeGroups.cursor();

      while(groupCursor.ok()) {
        SameLayerGroup group = (SameLayerGroup)groupCursor.current();
        group.reset();
        group.place(inputData, layered, realizer);
        groupCursor.next();
      }

      // Placement can change layers, so they are normalized and finished again; prepare is not
      // repeated here.
      this.layering.normalize(layered);
      this.layering.finish(layered);
    }
  }

  private boolean isAllowed(Connection adj) {
    return this.candidateFilter == null || this.candidateFilter.getBool(adj);
  }

  private SameLayerGroup buildMergeGroup(LayoutGraph inputData, Layers layered, EdgeRouter router, PortDataProvider candidateData, GraphElement candidate, NodeSet group) {
    SameLayerGroup merge = new SameLayerGroup(this, candidate, layered, null);
    int layerIndex = SameLayerGroup.getLayer(merge).getIndex();
    // Bias only matters at the ends of the layering: backwards needs a target bias with the
    // neighbor in the last layer, and forwards needs a source bias with it in the first layer.
    boolean backwards = this.hasTargetBias && layerIndex == layered.size() - 1;
    boolean forwards = this.hasSourceBias && layerIndex == 0;
    HashSet processed = new HashSet();
    GraphElement node = null;
    NodeCursor nc = group.nodes();

    // First pass: each hidden candidate is unhidden just long enough to read its edge and choose
    // its slot.
    while(nc.ok()) {
      node = nc.node();
      this.tracker.unhide(node, true);
      Connection edge = node.edges().edge();
      CandidateInfo info = this.map != null?(CandidateInfo)this.map.get(this.candidateKey(node, candidateData)):null;
      boolean allowed = this.isAllowed(edge);
      // A relation-0 partner goes beside the neighbor on whichever side has fewer nodes, right on
      // ties: the first such node goes right, the second left, the third right.
      if(this.matchesCandidate(candidate, candidateData, info)) {
        if(SameLayerGroup.getLeftNodes(merge).size() < SameLayerGroup.getRightNodes(merge).size()) {
          SameLayerGroup.getLeftNodes(merge).add(node);
        } else {
          SameLayerGroup.getRightNodes(merge).add(node);
        }
        processed.add(node);
      } else if(allowed && this.isCandidateSource(candidate, candidateData, info)) {
        SameLayerGroup.getLeftNodes(merge).add(node);
        processed.add(node);
        merge.markSameLayer(node);
      } else if(allowed && this.isCandidateTarget(candidate, candidateData, info)) {
        SameLayerGroup.getRightNodes(merge).add(node);
        processed.add(node);
        merge.markSameLayer(node);
      } else if(this.assignToGroup(node, merge, forwards, backwards, allowed)) {
        processed.add(node);
      }

      this.tracker.hide(node);
      nc.next();
    }

    // Second pass for nodes no rule placed: allowed nodes first fill an empty right slot, then an
    // empty left slot, and the rest go to an adjacent layer.
    NodeCursor remaining = group.nodes();

    while(remaining.ok()) {
      node = remaining.node();
      if(!processed.contains(node)) {
        this.tracker.unhide(node, true);
        Connection nodeEdge = node.edges().edge();
        this.tracker.hide(node);
        boolean nodeAllowed = this.isAllowed(nodeEdge);
        if(nodeAllowed && SameLayerGroup.getRightNodes(merge).isEmpty()) {
          SameLayerGroup.getRightNodes(merge).add(node);
        } else if(nodeAllowed && SameLayerGroup.getLeftNodes(merge).isEmpty()) {
          SameLayerGroup.getLeftNodes(merge).add(node);
        } else if(backwards && forwards) {
          SameLayerGroup.getRightNodes(merge).add(node);
        } else if(backwards) {
          SameLayerGroup.getNodesBefore(merge).add(node);
        } else if(forwards) {
          SameLayerGroup.getNodesAfter(merge).add(node);
        } else if(SameLayerGroup.getNodesAfter(merge).size() > SameLayerGroup.getNodesBefore(merge).size()) {
          SameLayerGroup.getNodesBefore(merge).add(node);
        } else {
          SameLayerGroup.getNodesAfter(merge).add(node);
        }
      }

      remaining.next();
    }

    // The group is valid only if every left node and then every right node can route its edge; the
    // first failure stops the check, and the right side is skipped when a left node failed.
    SameLayerGroup.setValid(merge, true);
    NodeCursor leftCursor = SameLayerGroup.getLeftNodes(merge).nodes();

    while(leftCursor.ok()) {
      if(!this.isRoutable(inputData, router, leftCursor.node())) {
        SameLayerGroup.setValid(merge, false);
        break;
      }

      leftCursor.next();
    }

    if(!SameLayerGroup.isValid(merge)) {
      return merge;
    }

    NodeCursor rightCursor = SameLayerGroup.getRightNodes(merge).nodes();

    while(rightCursor.ok()) {
      node = rightCursor.node();
      if(!this.isRoutable(inputData, router, node)) {
        SameLayerGroup.setValid(merge, false);
        break;
      }

      rightCursor.next();
    }

    return merge;
  }

  private boolean assignToGroup(GraphElement innerNode, SameLayerGroup mergeGroup, boolean canUseSource, boolean canUseTarget, boolean allowed) {
    // Inner is the side at the candidate's own end and outer the side at the shared neighbor's
    // end; null or any-side counts as unlocked.
    Connection adj = innerNode.edges().edge();
    EdgeData data = this.layerInfo.getEdgeData(adj);
    SideConstraint innerSides = adj.source() == innerNode?data.getSourceSide():data.getTargetSide();
    SideConstraint outerSides = adj.source() == innerNode?data.getTargetSide():data.getSourceSide();
    boolean lockedInner = innerSides != null && !innerSides.isAnySide();
    boolean lockedOuter = outerSides != null && !outerSides.isAnySide();
    // With neither end locked the method returns false, leaving the node for the second pass of
    // buildMergeGroup.
    if(!lockedInner && !lockedOuter) {
      return false;
    } else {
      // Only the neighbor's end is locked. A disallowed edge with a left or right port is refused.
      // Top goes before unless canUseSource, bottom goes after unless canUseTarget, right puts the
      // node on the right in the same layer, and anything else puts it on the left.
      if(!lockedInner) {
        if(!allowed && (outerSides.isLeft() || outerSides.isRight())) {
          return false;
        }

        if(outerSides.isTop() && !canUseSource) {
          SameLayerGroup.getNodesBefore(mergeGroup).add(innerNode);
          return true;
        }

        if(outerSides.isBottom() && !canUseTarget) {
          SameLayerGroup.getNodesAfter(mergeGroup).add(innerNode);
          return true;
        }

        if(outerSides.isRight()) {
          SameLayerGroup.getRightNodes(mergeGroup).add(innerNode);
          mergeGroup.markSameLayer(innerNode);
          return true;
        }

        SameLayerGroup.getLeftNodes(mergeGroup).add(innerNode);
        mergeGroup.markSameLayer(innerNode);
        return true;
      }

      // Only the node's end is locked, mirrored: a right port at the node puts it left of the
      // neighbor and anything else puts it right. Top goes after and bottom goes before, subject
      // to the flags.
      if(!lockedOuter) {
        if(!allowed && (innerSides.isLeft() || innerSides.isRight())) {
          return false;
        }

        if(innerSides.isTop() && !canUseTarget) {
          SameLayerGroup.getNodesAfter(mergeGroup).add(innerNode);
          return true;
        }

        if(innerSides.isBottom() && !canUseSource) {
          SameLayerGroup.getNodesBefore(mergeGroup).add(innerNode);
          return true;
        }

        if(innerSides.isRight()) {
          SameLayerGroup.getLeftNodes(mergeGroup).add(innerNode);
          mergeGroup.markSameLayer(innerNode);
          return true;
        }

        SameLayerGroup.getRightNodes(mergeGroup).add(innerNode);
        mergeGroup.markSameLayer(innerNode);
        return true;
      }

      // Both ends locked on the same left or right side: the node moves to an adjacent layer. It
      // goes after when canUseSource, before when canUseTarget, and otherwise to the smaller list,
      // after on ties.
      if(innerSides.isLeft() && outerSides.isLeft() || innerSides.isRight() && outerSides.isRight()) {
        if(canUseSource) {
          SameLayerGroup.getNodesAfter(mergeGroup).add(innerNode);
          return true;
        }

        if(canUseTarget) {
          SameLayerGroup.getNodesBefore(mergeGroup).add(innerNode);
          return true;
        }

        if(SameLayerGroup.getNodesBefore(mergeGroup).size() < SameLayerGroup.getNodesAfter(mergeGroup).size()) {
          SameLayerGroup.getNodesBefore(mergeGroup).add(innerNode);
        } else {
          SameLayerGroup.getNodesAfter(mergeGroup).add(innerNode);
        }

        return true;
      } else if(!canUseTarget && (innerSides.isTop() && !outerSides.isTop() || innerSides.isLeft() && outerSides.isBottom() || innerSides.isRight() && outerSides.isBottom())) {
        SameLayerGroup.getNodesAfter(mergeGroup).add(innerNode);
        return true;
      } else if(!canUseSource && (innerSides.isBottom() && !outerSides.isBottom() || innerSides.isLeft() && outerSides.isTop() || innerSides.isRight() && outerSides.isTop())) {
        SameLayerGroup.getNodesBefore(mergeGroup).add(innerNode);
        return true;
      } else if(allowed && innerSides.isLeft() && outerSides.isRight()) {
        SameLayerGroup.getRightNodes(mergeGroup).add(innerNode);
        mergeGroup.markSameLayer(innerNode);
        return true;
      } else if(allowed && innerSides.isRight() && outerSides.isLeft()) {
        SameLayerGroup.getLeftNodes(mergeGroup).add(innerNode);
        mergeGroup.markSameLayer(innerNode);
        return true;
      } else {
        return false;
      }
    }
  }

  private boolean matchesCandidate(GraphElement candidate, PortDataProvider candidateData, CandidateInfo info) {
    // True when the neighbor's key equals, by equals, one of the partners recorded from a
    // relation-0 constraint; no info or no partners gives false.
    if(info != null && CandidateInfo.getPartners(info) != null) {
      Object ckey = this.candidateKey(candidate, candidateData);
      PointCursor partnerCursor = CandidateInfo.getPartners(info).cursor();

      boolean matched;
      do {
        if(!partnerCursor.ok()) {
          return false;
        }

        matched = partnerCursor.current().equals(ckey);
        if(matched) {
          return true;
        }

        partnerCursor.next();
      } while(!matched);
    }

    return false;
  }

  private boolean isCandidateSource(GraphElement candidate, PortDataProvider candidateData, CandidateInfo info) {
    // Both this and isCandidateTarget read the local-graph neighbor lists recorded in
    // assignCandidateLabels; a null info gives false.
    return info != null && info.containsSource(this.candidateKey(candidate, candidateData));
  }

  private boolean isCandidateTarget(GraphElement candidate, PortDataProvider candidateData, CandidateInfo info) {
    return info != null && info.containsTarget(this.candidateKey(candidate, candidateData));
  }

  void applyLabelBindings(LayoutGraph result) {
    // Does nothing until setLayerData has stored a list; each edge in it is passed to the label
    // binder together with the edge info provider.
    if(this.layerData != null) {
      EdgeCursor edges = this.layerData.edges();

      while(edges.ok()) {
        this.context.bind(result, this.layerInfo, edges.edge());
        edges.next();
      }

    }
  }

  private static void copyValueIfMissing(ValueHolder src, ValueHolder dst) {
    // Copies dst's value into src, only when src holds none, dst holds one, and src is a
    // MutableValueHolder.
    if(dst.getValue() != null && src.getValue() == null && src instanceof MutableValueHolder) {
      ((MutableValueHolder)src).setValue(dst.getValue());
    }

  }

  // Returns the node's original key if one is registered, otherwise the node itself.
  private static Object candidateKey(GraphElement node, PortDataProvider candidateMap) {
    return candidateMap != null && candidateMap.get(node) != null?candidateMap.get(node):node;
  }

  // Accessors used by SameLayerGroup.
  static EdgeInfoProvider getLayerInfo(SameLayerCandidateAssigner assigner) {
    return assigner.layerInfo;
  }

  static NodeHider getTracker(SameLayerCandidateAssigner assigner) {
    return assigner.tracker;
  }

  static void copyValue(ValueHolder src, ValueHolder dst) {
    copyValueIfMissing(src, dst);
  }

  static LabelBinder getContext(SameLayerCandidateAssigner assigner) {
    return assigner.context;
  }

  static EdgeList getLayerData(SameLayerCandidateAssigner assigner) {
    return assigner.layerData;
  }

  static EdgeList setLayerData(SameLayerCandidateAssigner assigner, EdgeList layerData) {
    assigner.layerData = layerData;
    return layerData;
  }
}
