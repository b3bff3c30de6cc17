package graph.view;

import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.ListIterator;
import graph.base.Connection;

/**
 * A hit test utility implementation for edges based on a polyline.
 */
public class EdgeHitTester
		implements HitTester {

	public boolean hitTest(EdgeRealizer er, PointList points, GeneralPath polyline,
			double x, double y) {
		if (!er.isHittable()) {
			return false;
		}
		boolean result = hitSegment(er, points, polyline, x, y) > 0;

		if (result) {
			// 25 is 5 squared, so a hit within 5 units of either end point is refused. Squared
			// distances avoid a square root.
			if (er.getSourceIntersection().distanceSq(x, y) < 25) {
				return false;
			}
			result = result && er.getTargetIntersection().distanceSq(x, y) >= 25;
		}

		return result;
	}

	/**
	 * Returns the number of the line segment which is the
	 * first to hit the given point.
	 *
	 * @param er the realizer of the edge to hit test.
	 * @param points the bend points of the edge.
	 * @param polyline the edge path (not used by this test).
	 * @param x the x-coordinate of the test point.
	 * @param y the y-coordinate of the test point.
	 * @return <code>0</code> if the line does not hit the point,
	 *  otherwise the number of the hit line segment; for a self-loop
	 *  with a single bend <code>1</code> or <code>2</code> depending
	 *  on the side of the hit.
	 */
	public int hitSegment(EdgeRealizer er, PointList points, GeneralPath polyline,
			double x, double y) {
		int result = 0;

		Connection e = er.getConnection();
		// Any loop with other than exactly one bend, and any edge without a connection, takes the
		// polyline test below.
		if (e != null && e.isLoop() && points.size() == 1) {
			// Special handling: ellipse around point.
			final NodeBox srcnb = ((Canvas) e.getGraph()).getNodeRealizerOf(e.getSource());

			// if point is inside source node then the point is not hit.
			if (srcnb.contains(x, y)) {
				return 0;
			}

			final Waypoint pt = (Waypoint) points.first();
			final double margin = 10.0;
			final double px = pt.getX();
			final double py = pt.getY();
			final Point2D p1 = new Point2D.Double(px, py);

			final double sx = er.getSourcePort().getX(srcnb);
			final double sy = er.getSourcePort().getY(srcnb);
			final Point2D p2 = new Point2D.Double(sx, sy);
			final double dist = p2.distance(p1);
			// diameter: distance from the source point to pt plus margin.
			final double rxy = dist + margin;

			final double mx = (px + sx) * 0.5;
			final double my = (py + sy) * 0.5;
			final Ellipse2D outEllipse = new Ellipse2D.Double(mx - rxy * 0.5, my - rxy * 0.5,
					rxy, rxy);
			if (outEllipse.contains(x, y)) {
				// if inside of inner ellipse the point is not hit.
				final double irxy = dist > margin ? dist - margin : 0.0d;
				if (irxy > 0.0d) {
					final Ellipse2D inEllipse = new Ellipse2D.Double(mx - irxy * 0.5, my - irxy * 0.5,
							irxy, irxy);
					if (inEllipse.contains(x, y)) {
						return 0;
					}
				}
				// This is the sign of the cross product, which tells on which side of the line
				// from the source port to the bend the point lies.
				final double test = ((x - sx) * (py - sy))
						+ ((y - sy) * (sx - px));
				if (test < 0) {
					// 'point' left of line indicates point above line.
					result = 1;
				} else {
					result = 2;
				}
				// A point outside the outer circle falls through and returns 0.
				return result;
			}
		} else {
			double sx, sy, tx, ty;
			ArrayList allPoints = new ArrayList();

			//Start at the source point
			Point2D sourcePoint = er.getSourceIntersection();
			sx = sourcePoint.getX();
			sy = sourcePoint.getY();

			//Test each of the bends
			int bendCount = trimPoints(er, points, allPoints) + 1;

			ListIterator it = allPoints.listIterator();
			while (it.hasNext()) {
				Waypoint bendPoint = (Waypoint) it.next();
				tx = bendPoint.getX();
				ty = bendPoint.getY();
				double dis = Line2D.ptSegDistSq(sx, sy, tx, ty, x, y);
				if (dis < 25) {
					result = bendCount;
					break;
				}
				bendCount++;
				sx = tx;
				sy = ty;
			}

			if (result == 0) {
				//Last segment ends at the target point
				Point2D targetPoint = er.getTargetIntersection();
				tx = targetPoint.getX();
				ty = targetPoint.getY();

				if (Line2D.ptSegDistSq(sx, sy, tx, ty, x, y) < 25) {
					result = bendCount;
				}
			}
		}
		return result;
	}

	/**
	 * Trims off the points that lie within the source or target node.
	 *
	 * @param allPoints the bend points of the edge.
	 * @param inPoints receives the bend points with those lying within
	 *                 the end nodes removed.
	 * @return the number of points removed at the source end.
	 */
	private static int trimPoints(EdgeRealizer er, PointList allPoints, ArrayList inPoints) {
		int trimRmCount = 0;
		inPoints.clear();
		inPoints.addAll(allPoints);

		NodeBox nb = er.getSourceNode();
		while (!inPoints.isEmpty()) {
			Waypoint ep = (Waypoint) inPoints.get(0);
			if (nb.contains(ep.getX(), ep.getY())) {
				inPoints.remove(ep);
				trimRmCount++;
			} else {
				break;
			}
		}
		// Reversing lets the target end be trimmed from index 0 with the same loop. If every point
		// was trimmed at the source, this loop does not run.
		Collections.reverse(inPoints); // process the target end from the front

		nb = er.getTargetNode();
		while (!inPoints.isEmpty()) {
			Waypoint ep = (Waypoint) inPoints.get(0);
			if (nb.contains(ep.getX(), ep.getY())) {
				inPoints.remove(ep);
			} else {
				break;
			}
		}
		Collections.reverse(inPoints); // restore correct order before returning
		// Only source-side removals are counted, because trimming at the target end does not shift
		// the numbers of earlier segments.
		return trimRmCount;
	}

}
