package layout.hierarchic.incremental.sameLayer;

/**
 * A node's rank in the layer order; equal ranks compare as 0.
 */
class OrderKey implements Comparable<OrderKey> {
  private final int rank;

  OrderKey(int rank) {
    this.rank = rank;
  }

  public int compareTo(OrderKey other) {
    return Integer.compare(rank, other.rank);
  }
}
