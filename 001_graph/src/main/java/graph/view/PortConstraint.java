package graph.view;

/**
 * Where an edge end may attach at its node; it carries the node port configuration it follows.
 */
public class PortConstraint {
   NodePortConfig nodePortConfig;
}
