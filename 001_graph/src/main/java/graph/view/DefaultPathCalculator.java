package graph.view;

/**
 * The path calculator every mode context starts with: straight segments through the bends.
 */
public class DefaultPathCalculator implements To {
}
