package graph.view;

/**
 * The bend handler every mode context starts with.
 */
public class DefaultBendHandler implements SC {
}
