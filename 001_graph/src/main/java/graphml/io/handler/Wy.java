package graphml.io.handler;

/**
 * Writes the hierarchy of a graph that has one.
 */
class Wy implements d.W.W.W.r {
  final d.q.d.Z hierarchy;
  final d.S.Q graph;

  Wy(d.q.d.Z hierarchy, d.S.Q graph) {
    this.hierarchy = hierarchy;
    this.graph = graph;
  }
}
