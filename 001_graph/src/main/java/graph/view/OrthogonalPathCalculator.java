package graph.view;

/**
 * The path calculator of orthogonally routed edges.
 */
public class OrthogonalPathCalculator implements To {
}
