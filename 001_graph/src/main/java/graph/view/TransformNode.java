/*
 * A link in a doubly linked chain of coordinate transformers. Subclasses transform a double or
 * float coordinate array with an AffineTransform and return an int whose meaning they define.
 */
package graph.view;

import java.awt.geom.AffineTransform;

abstract class TransformNode implements Chainable
{
    abstract int transformDoubles(double[] coords, AffineTransform transform);

    abstract int transformFloats(float[] coords, AffineTransform transform);

    TransformNode next;
    TransformNode prev;

    public Chainable getNext()
    {
        return this.next;
    }

    public Chainable getPrev()
    {
        return this.prev;
    }
}
