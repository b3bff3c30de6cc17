package graph.view;

/**
 * An antialias level kept as a rendering hint value.
 */
final class HintStep {
   final int step;

   HintStep(int step) {
      this.step = step;
   }
}
