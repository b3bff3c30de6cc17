package graph.view;

/**
 * The two ends of a segment that is dragged.
 */
class BendPair {
   private final Endpoint first;
   private final Endpoint second;

   BendPair(Endpoint first, Endpoint second) {
      this.first = first;
      this.second = second;
   }

   Endpoint getFirst() {
      return first;
   }

   Endpoint getSecond() {
      return second;
   }

   /** Moves both ends by the offset from where the drag started. */
   void translate(double dx, double dy) {
      first.translate(dx, dy);
      second.translate(dx, dy);
   }
}
