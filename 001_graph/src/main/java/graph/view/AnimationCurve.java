package graph.view;

/**
 * Maps the time of an animation (0 to 1) to its progress; DEFAULT is even speed.
 */
public class AnimationCurve {
   public static final AnimationCurve DEFAULT = new AnimationCurve();

   public double apply(double t) {
      return t;
   }
}
