package layout.util;

import layout.base.NodeGroupMap;
import layout.base.ObjectMap;

public final class MapFactory {
  private MapFactory() {
  }

  public static NodeGroupMap createGroupMap() {
    return new NodeGroupMap();
  }

  public static ObjectMap createObjectMap() {
    return new ObjectMap();
  }
}
