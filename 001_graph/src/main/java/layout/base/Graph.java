package layout.base;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A directed graph whose nodes can be hidden and shown again, with data providers under keys.
 */
public class Graph {
  private final List<GraphElement> nodeList = new ArrayList<GraphElement>();
  private final List<Connection> edgeList = new ArrayList<Connection>();
  private final Map<Object, PortDataProvider> providers = new HashMap<Object, PortDataProvider>();

  public GraphElement createNode() {
    GraphElement node = new GraphElement();
    nodeList.add(node);
    return node;
  }

  public Connection createEdge(GraphElement source, GraphElement target) {
    Connection edge = new Connection(source, target);
    edgeList.add(edge);
    source.adjacent.add(edge);
    if (target != source) {
      target.adjacent.add(edge);
    }
    return edge;
  }

  public NodeCursor nodes() {
    return new NodeCursor(new ArrayList<GraphElement>(nodeList));
  }

  public EdgeCursor edges() {
    return new EdgeCursor(new ArrayList<Connection>(edgeList));
  }

  public boolean contains(Connection edge) {
    return edgeList.contains(edge);
  }

  public PortDataProvider getDataProvider(Object key) {
    return providers.get(key);
  }

  public void addDataProvider(Object key, PortDataProvider provider) {
    providers.put(key, provider);
  }

  /** Takes the node and its edges out of the graph; the node remembers its edges. */
  public void hide(GraphElement node) {
    if (nodeList.remove(node)) {
      for (Connection edge : node.adjacent) {
        edgeList.remove(edge);
        GraphElement other = edge.opposite(node);
        if (other != node) {
          other.adjacent.remove(edge);
        }
      }
    }
  }

  /** Puts a hidden node back, with those of its edges whose other end is in the graph. */
  public void unhide(GraphElement node, boolean withEdges) {
    if (nodeList.contains(node)) {
      return;
    }
    nodeList.add(node);
    if (withEdges) {
      for (Connection edge : node.adjacent) {
        GraphElement other = edge.opposite(node);
        if (nodeList.contains(other) && !edgeList.contains(edge)) {
          edgeList.add(edge);
          if (other != node) {
            other.adjacent.add(edge);
          }
        }
      }
    }
  }
}
