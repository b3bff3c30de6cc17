package layout.hierarchic;

/**
 * The weight of a node, given under DPKEY.
 */
public class NodeWeight {
  public static final Object DPKEY = "layout.hierarchic.NodeWeight.DPKEY";

  private final double weight;

  public NodeWeight(double weight) {
    this.weight = weight;
  }

  public double getWeight() {
    return weight;
  }
}
