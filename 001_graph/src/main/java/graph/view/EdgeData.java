/*
 * Mutable holder for one edge's selection flag, end sides, path style and end elements. The bounds
 * and anchor fields are not set by the constructor and stay null until a caller assigns them.
 */
package graph.view;

import graph.geom.Point;
import graph.layout.EdgePath;
import graph.base.GraphElement;

// this is a simple struct
class EdgeData
{
   boolean selected;
   byte startSide;
   byte endSide;
   EdgePath style;
   GraphElement startPoint;
   GraphElement endPoint;
   Point startBounds;
   Point endBounds;
   PortConstraint startAnchor;
   PortConstraint endAnchor;


   EdgeData( boolean selected, byte startSide, byte endSide, EdgePath style, GraphElement startPoint, GraphElement endPoint )
   {
      this.selected = selected;
      this.startSide = startSide;
      this.endSide = endSide;
      this.startPoint = startPoint;
      this.endPoint = endPoint;
      this.style = style;
   }

}
