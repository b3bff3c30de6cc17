package graph.view;

import graph.base.GraphElement;

/**
 * Makes the snap lines that relate a pivot node to a candidate node.
 */
abstract class SnapLine {
   protected abstract void addSnapLines(GraphElement pivot, GraphElement candidate, boolean isSource, double minY, double maxY);
}
