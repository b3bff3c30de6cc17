/*
 * Builds horizontal snap lines from the vertical gap between a pivot node and a candidate node and
 * adds them to the two collections. Fixed lines mark the middle of the gap and the positions that
 * would repeat the gap beyond either node; floating lines mirror the node centers. Lines are added
 * only when one node lies wholly above the other, so overlapping vertical ranges add nothing.
 * Flags in SnapContext enable the fixed and floating kinds, and the fixed gap line also goes into
 * the segment collection.
 */
package graph.view;

import java.util.Collection;
import graph.base.GraphElement;
import graph.geom.Coordinate;
import graph.support.SnapLineKeys;

/**
 * Adds the snap lines induced by the vertical gap between two nodes to the given collections.
 */
class SnapLineCollector extends SnapLine
{
  private final SnapContext context;
  private final GraphModel graph;
  private final Collection fixedNodeSnapLines;
  private final Collection fixedSegmentSnapLines;

  SnapLineCollector(SnapContext context, final GraphModel graph,
                           Collection fixedNodeSnapLines,
                           Collection fixedSegmentSnapLines) {
    this.context = context;
    this.graph = graph;
    this.fixedNodeSnapLines = fixedNodeSnapLines;
    this.fixedSegmentSnapLines = fixedSegmentSnapLines;
  }

  protected void addSnapLines(GraphElement pivot, GraphElement snapCandidate,
                              boolean isSource, double minY,
                              double maxY)
  {
      // A range narrower than 10 produces nothing; for example, minY 0 and maxY 9.5 return at
      // once.
      if(maxY - minY < 10d) {
          return;
      }
      NodeBox pivotRealizer = graph.getNodeRealizerOf(pivot);
      double pivotY1 = pivotRealizer.getY();
      double pivotY2 = pivotY1 + pivotRealizer.getHeight();
      double centerY = (pivotY1 + pivotY2) * 0.5;

      NodeBox candidateRealizer =
          graph.getNodeRealizerOf(snapCandidate);
      double candidateY1 = candidateRealizer.getY();
      double candidateY2 = candidateY1 + candidateRealizer.getHeight();

      double minX = Math.min(pivotRealizer.getX(), candidateRealizer
          .getX());
      double maxX = Math.max(
          pivotRealizer.getX() + pivotRealizer.getWidth(),
          candidateRealizer.getX() + candidateRealizer.getWidth());

      // Each line spans both nodes horizontally, plus the context margin on each side.
      double nodeX1 = minX - SnapContext.getMargin(context);
      double nodeX2 = maxX + SnapContext.getMargin(context);

      // segmentX is the middle of the nodes' horizontal overlap. Example: a pivot at x 0..100 and
      // a candidate at 60..200 overlap over 60..100, so segmentX is 80.
      double segmentXS = Math.max(pivotRealizer.getX(),
          candidateRealizer.getX());
      double segmentXE = Math.min(
          pivotRealizer.getX() + pivotRealizer.getWidth(),
          candidateRealizer.getX() + candidateRealizer.getWidth());

      Object linestyle1 = SnapLineKeys.forNode(pivot,
          (isSource) ? Boolean.TRUE : Boolean.FALSE);
      Object linestyle2 = SnapLineKeys.forNode(snapCandidate,
          (isSource) ? Boolean.TRUE : Boolean.FALSE);
      // The pair key names the lower-index node first, so both orderings of the same pair yield
      // the same key.
      Object linestyle3;
      if(pivot.getIndex() < snapCandidate.getIndex()) {
          linestyle3 = SnapLineKeys.forNodePair(pivot, snapCandidate,
              (isSource) ? Boolean.TRUE : Boolean.FALSE);
            if(NodeBox.DEBUG) {
              linestyle3 = SnapLineKeys.forNodePair(snapCandidate, pivot,
              (isSource) ? Boolean.TRUE : Boolean.FALSE);
          }
      } else {
          linestyle3 = SnapLineKeys.forNodePair(snapCandidate, pivot,
              (isSource) ? Boolean.TRUE : Boolean.FALSE);
          }

      double segmentX = (segmentXS + segmentXE) * 0.5;

      // Example: pivot at y 0..40 and candidate at 60..100 leave a gap of 20. The fixed gap line
      // lies at 50, with repeat lines at 100 + 20 = 120 below the candidate and 0 - 20 = -20 above
      // the pivot.
      if (pivotY2 < candidateY1) {
          // pivot lies above the candidate
          if(SnapContext.isFixedSnapEnabled(context)){
              SnapLineFixed ssl12;

              fixedNodeSnapLines.add(ssl12 = new SnapLineFixed((byte) 0,
                          (byte) 16, new Coordinate(segmentX,
                                  (pivotY2 + candidateY1) * 0.5), nodeX1,
                          nodeX2, linestyle3, 1d, pivotY2, candidateY1));
              fixedSegmentSnapLines.add(ssl12);
              fixedNodeSnapLines
                      .add(new SnapLineSegment((byte) 0,
                              (byte) 1, new Coordinate(segmentX,
                                      candidateY2 + (candidateY1 - pivotY2)), nodeX1,
                              nodeX2, linestyle2, 0.5, candidateY1,
                              pivotY2, candidateY2));
              fixedNodeSnapLines.add(new SnapLineSegment((byte)0, (byte) 2, new Coordinate(segmentX,
                          pivotY1 - (candidateY1-pivotY2)), nodeX1, nodeX2, linestyle1, 0.5, candidateY1,
                          pivotY2, pivotY1));
          }
          if(!SnapContext.isFloatingSnapEnabled(context)){
              return;
          }

          // Example: with pivot center 20 and candidate center 80, the floating lines lie at 140
          // (the pivot center reflected over the candidate center), at -40 (the reverse
          // reflection) and at 50 (midway).
          double snapY = (candidateY1 + candidateY2) * 0.5;

          fixedNodeSnapLines.add(new SnapLineFloating((byte) 0,
              (byte) 16,
              new Coordinate(segmentX, snapY + snapY - centerY), nodeX1,
              nodeX2, linestyle2, 0.1));

          fixedNodeSnapLines.add(new SnapLineFloating((byte) 0,
              (byte) 16,
              new Coordinate(segmentX, centerY - (snapY - centerY)), nodeX1,
              nodeX2, linestyle1, 0.1));

          fixedNodeSnapLines.add(new SnapLineFloating((byte) 0,
              (byte) 16,
              new Coordinate(segmentX, (centerY + snapY) * 0.5), nodeX1,
              nodeX2, linestyle3, 0.25));
          if(!NodeBox.DEBUG) {
              return;
          }
      }

      // Mirror of the case above with the roles swapped. Here the floating lines are guarded by
      // the flag instead of an early return.
      if (candidateY2 < pivotY1) {
          if(SnapContext.isFixedSnapEnabled(context)) {
          // pivot lies below the candidate
          SnapLineFixed ssl12;
          fixedNodeSnapLines.add(ssl12 = new SnapLineFixed((byte) 0,
                      (byte) 16, new Coordinate(segmentX,
                              (candidateY2 + pivotY1)*0.5), nodeX1,
                      nodeX2, linestyle3, 1d, candidateY2, pivotY1));
          fixedSegmentSnapLines.add(ssl12);

          fixedNodeSnapLines.add(new SnapLineSegment((byte)0, (byte) 1,
                  new Coordinate(segmentX,
                          pivotY2 + (pivotY1 - candidateY2)), nodeX1, nodeX2,
                  linestyle1, 0.5, pivotY1, candidateY2, pivotY2));

          fixedNodeSnapLines.add(new SnapLineSegment((byte)0, (byte) 2,
                  new Coordinate(segmentX,
                          candidateY1 - (pivotY1 - candidateY2)), nodeX1,
                  nodeX2, linestyle2, 0.5, pivotY1, candidateY2, candidateY1));
          }
          if(SnapContext.isFloatingSnapEnabled(context)) {
              double snapY = (candidateY1 + candidateY2) * 0.5;

              fixedNodeSnapLines.add(new SnapLineFloating((byte) 0,
                  (byte) 16,
                  new Coordinate(segmentX, centerY + centerY - snapY), nodeX1,
                  nodeX2, linestyle1, 0.1));

              fixedNodeSnapLines.add(new SnapLineFloating((byte) 0,
                  (byte) 16,
                  new Coordinate(segmentX, snapY - (centerY - snapY)), nodeX1,
                  nodeX2, linestyle2, 0.1));

              fixedNodeSnapLines.add(new SnapLineFloating((byte) 0,
                  (byte) 16,
                  new Coordinate(segmentX, (centerY + snapY) * 0.5), nodeX1,
                  nodeX2, linestyle3, 0.25));
          }
      }
  }

}
