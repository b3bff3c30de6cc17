package graph.view;

/**
 * Something to apply when a move session ends.
 */
public abstract class ApplicationContext {
   public abstract void apply();
}
