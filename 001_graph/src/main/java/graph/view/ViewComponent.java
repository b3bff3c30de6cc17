package graph.view;

/**
 * A component that shows a graph.
 */
public interface ViewComponent {
}
