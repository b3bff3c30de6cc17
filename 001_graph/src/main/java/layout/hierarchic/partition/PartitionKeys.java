package layout.hierarchic.partition;

public final class PartitionKeys {
  /** Node to the partition cell it lies in. */
  public static final Object PARTITION_DPKEY = "layout.hierarchic.partition.PartitionKeys.PARTITION_DPKEY";

  private PartitionKeys() {
  }
}
