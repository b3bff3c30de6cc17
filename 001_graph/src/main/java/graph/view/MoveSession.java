package graph.view;

/**
 * A session of node moves whose positions may be restored.
 */
public interface MoveSession {
}
