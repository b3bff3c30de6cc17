package layout.base;

/**
 * A directed edge between two nodes of a Graph.
 */
public class Connection {
  private final GraphElement source;
  private final GraphElement target;

  Connection(GraphElement source, GraphElement target) {
    this.source = source;
    this.target = target;
  }

  public GraphElement source() {
    return source;
  }

  public GraphElement target() {
    return target;
  }

  public GraphElement opposite(GraphElement node) {
    return node == source ? target : source;
  }
}
