package graph.anim;

/**
 * An animation of a view: applyLayout prepares it, interpolate moves it to a progress from 0 to 1,
 * restoreView ends it.
 */
public interface Part {
   void applyLayout();

   void interpolate(double progress);

   void restoreView();
}
