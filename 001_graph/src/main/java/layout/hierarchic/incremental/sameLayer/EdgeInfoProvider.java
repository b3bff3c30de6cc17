package layout.hierarchic.incremental.sameLayer;

import java.util.HashMap;
import java.util.Map;
import layout.base.Connection;

/**
 * Keeps the EdgeData of each edge, made empty on first request.
 */
class EdgeInfoProvider {
  private final Map<Connection, EdgeData> data = new HashMap<Connection, EdgeData>();

  EdgeData getEdgeData(Connection edge) {
    return data.computeIfAbsent(edge, e -> new EdgeData());
  }
}
