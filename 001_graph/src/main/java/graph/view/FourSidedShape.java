/*
 * Transform node that reports a count of four from every counting and transform method, and
 * finishes a path by closing it.
 */
package graph.view;

import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;

final class FourSidedShape extends TransformNode
{
	public int pointCount(double[] buffer)
	{
		return 4;
	}
	
	public int pointCount(float[] buffer)
	{
		return 4;
	}
	
	int transformDoubles(double[] buffer, AffineTransform matrix)
	{
		return 4;
	}
	
	int transformFloats(float[] buffer, AffineTransform matrix)
	{
		return 4;
	}
	
	public void close(GeneralPath path)
	{
		path.closePath();
	}
	
	public int pointCount()
	{
		return 4;
	}
}
