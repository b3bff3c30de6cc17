package layout.hierarchic.incremental.sameLayer;

import layout.hierarchic.SideConstraint;

/**
 * The layout data of one edge: the sides its ends must attach at (null for none), its labels
 * (null for none), and whether it was bound as a same-layer edge.
 */
class EdgeData {
  SideConstraint sourceSide;
  SideConstraint targetSide;
  Object sourceLabel;
  Object targetLabel;
  Object centerLabel;
  Object groupLabel;
  boolean sameLayer;

  SideConstraint getSourceSide() {
    return sourceSide;
  }

  SideConstraint getTargetSide() {
    return targetSide;
  }

  Object getSourceLabel() {
    return sourceLabel;
  }

  Object getTargetLabel() {
    return targetLabel;
  }

  Object getCenterLabel() {
    return centerLabel;
  }

  Object getGroupLabel() {
    return groupLabel;
  }
}
