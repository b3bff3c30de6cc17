package layout.base;

/**
 * Maps a node to the group of nodes kept for it.
 */
public class NodeGroupMap extends ObjectMap {
}
