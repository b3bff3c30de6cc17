/*
 * Paints an edge in two modes. paint works on a copy of the graphics and layers its passes in a
 * fixed order: an optional wider background under the line, the line with its endpoints, an
 * optional highlight, detail marks when the details hint allows, then arrows and bend marks on
 * top. paintSloppy draws a single line, either as a polyline through the bends or as the path
 * extended to the arrow intersection points, and restores the caller's stroke and paint itself.
 * The protected paint, stroke and pass hooks are the points subclasses override.
 */
package graph.view;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

import graph.model.ListCell;

public
class BaseEdgePainter
   implements PortHandler
{

   /**
    * Returns a smoothed path when the edge asks for smoothed bends, otherwise the same path; every
    * later pass in paint draws this result.
    */
   protected GeneralPath applyRouting( EdgeRealizer edge, PointList points, GeneralPath path, Overlay overlay, boolean selected )
   {
      if ( edge.isSmoothedBends() )
      {
         return PathSmoother.smooth( path );
      }
      return path;
   }


   protected Paint getStartPaint( EdgeRealizer edge, boolean selected )
   {
      return edge.getLinePaint();
   }


   /**
    * This is the shared static highlight paint, not a per-edge one. It is used for the background
    * under selected edges and as the line colour of selected edges in paintSloppy.
    */
   protected Paint getEndPaint( EdgeRealizer edge, boolean selected )
   {
      return EdgeRealizer.getHighlightPaint();
   }


   protected Stroke getLineStroke( EdgeRealizer edge, boolean selected )
   {
      return edge.getLineStroke();
   }


   protected Stroke getHighlightStroke( EdgeRealizer edge, boolean selected )
   {
      return EdgeRealizer.getHighlightStroke();
   }


   protected Stroke getDefaultStroke( EdgeRealizer edge, boolean selected )
   {
      return LineStroke.DEFAULT;
   }


   /**
    * Acts only for selected edges with a non-null highlight paint. It returns true once it has set
    * a stroke and paint for the background pass.
    */
   protected boolean paintFillBackground( EdgeRealizer edge, Graphics2D g, boolean selected )
   {
      Paint highlightPaint = getEndPaint( edge, selected );
      if ( highlightPaint != null && selected )
      {
         Stroke lineStroke = getLineStroke( edge, true );
         Stroke highlightStroke = getHighlightStroke( edge, selected );
         if ( lineStroke instanceof BasicStroke && highlightStroke instanceof BasicStroke )
         {
            // The cast truncates toward zero. A line of width 3 under a highlight of width 2 gives
            // 1, so the stroke is 3 + 4 = 7 wide and wraps the line. A line of 1 under a highlight
            // of 3 gives -2, so the highlight stroke is used as is. Strokes that are not
            // BasicStroke also fall back to the highlight stroke.
            int widthDifference = ( int ) ( ( ( BasicStroke ) lineStroke ).getLineWidth() - ( ( BasicStroke ) highlightStroke ).getLineWidth() );
            if ( widthDifference >= 0 )
            {
               g.setStroke( new BasicStroke( ( ( BasicStroke ) lineStroke ).getLineWidth() + 4, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_BEVEL ) );
               g.setPaint( highlightPaint );
            }
            else
            {
               g.setStroke( highlightStroke );
               g.setPaint( highlightPaint );
            }
         }
         else
         {
            g.setStroke( highlightStroke );
            g.setPaint( highlightPaint );
         }
         return true;
      }
      return false;
   }


   /**
    * Runs whatever the selection state. It returns false only when the start paint is null, which
    * skips both the line pass and the endpoints.
    */
   protected boolean paintSelectedStroke( EdgeRealizer edge, Graphics2D g, boolean selected )
   {
      Paint linePaint = getStartPaint( edge, selected );
      if ( linePaint != null )
      {
         g.setStroke( getLineStroke( edge, selected ) );
         g.setPaint( linePaint );
         return true;
      }
      return false;
   }


   /**
    * Always false here, so paintHighlight draws nothing unless a subclass overrides this.
    */
   protected boolean hasHighlight( EdgeRealizer edge, Graphics2D g, boolean selected )
   {
      return false;
   }


   public void paint( EdgeRealizer edge, PointList points, GeneralPath path, Graphics2D g, boolean selected )
   {
      Overlay overlay = LayeredRenderer.getOverlayFor( edge, g );
      // Every pass draws on this copy, and the finally block disposes it even if a pass throws, so
      // stroke and paint changes never leak into g.
      Graphics2D graphics = ( Graphics2D ) g.create();
      try
      {
         GeneralPath routedPath = applyRouting( edge, points, path, overlay, selected );
         paintFramed( edge, points, routedPath, graphics, selected );
         paintHighlight( edge, points, routedPath, graphics, selected );
         if ( isRenderingHintOn( graphics, false ) )
         {
            paintBendsIfNeeded( edge, graphics, selected );
         }
         paintArrowheads( edge, points, routedPath, graphics, selected );
         paintBendMarks( edge, points, routedPath, graphics, selected );
      }
      finally
      {
         graphics.dispose();
      }
   }


   protected void paintFramed( EdgeRealizer edge, PointList points, GeneralPath path, Graphics2D g, boolean selected )
   {
      // The background pass goes first so the normal line is drawn over the wider highlight band.
      if ( paintFillBackground( edge, g, selected ) )
      {
         paintPath( edge, g, path, true );
      }
      if ( paintSelectedStroke( edge, g, selected ) )
      {
         paintPath( edge, g, path, false );
         paintEndpoints( edge, points, path, g );
      }
   }


   protected void paintHighlight( EdgeRealizer edge, PointList points, GeneralPath path, Graphics2D g, boolean selected )
   {
      if ( hasHighlight( edge, g, selected ) )
      {
         paintPath( edge, g, path, selected );
      }
   }


   protected void paintPath( EdgeRealizer edge, Graphics2D g, GeneralPath path, boolean background )
   {
      g.draw( path );
   }


   protected void paintBendsIfNeeded( EdgeRealizer edge, Graphics2D g, boolean selected )
   {
      edge.paintDetails( g );
   }


   protected void paintArrowheads( EdgeRealizer edge, PointList points, GeneralPath path, Graphics2D g, boolean selected )
   {
      edge.paintArrows( g );
   }


   protected void paintHighlightedBends( EdgeRealizer edge, PointList points, GeneralPath path, Graphics2D g )
   {
      edge.paintHighlightedBends( g );
   }


   /**
    * Highlighted bends are drawn first, and the normal bend marks land on top of them.
    */
   protected void paintBendMarks( EdgeRealizer edge, PointList points, GeneralPath path, Graphics2D g, boolean selected )
   {
      if ( selected )
      {
         paintHighlightedBends( edge, points, path, g );
      }
      edge.paintBends( g );
   }


   protected void paintEndpoints( EdgeRealizer edge, PointList points, GeneralPath path, Graphics2D g )
   {
      edge.paintEndpoints( g );
   }


   public void paintSloppy( EdgeRealizer edge, PointList points, GeneralPath path, Graphics2D g, boolean selected )
   {
      // Saved because the branches below replace paint and stroke. The early returns happen before
      // either one is changed.
      Paint oldPaint = g.getPaint();
      Stroke oldStroke = g.getStroke();
      if ( selected )
      {
         Paint highlightPaint = getEndPaint( edge, selected );
         // A selected edge is drawn only in the highlight paint and an unselected one only in its
         // line paint. A null paint means nothing is drawn, not even details.
         if ( highlightPaint == null )
         {
            return;
         }
         g.setPaint( highlightPaint );
      }
      else
      {
         Paint linePaint = getStartPaint( edge, selected );
         if ( linePaint == null )
         {
            return;
         }
         g.setPaint( linePaint );
      }
      g.setStroke( getDefaultStroke( edge, selected ) );
      if ( GraphRenderHints.isPolylineMode( g ) )
      {
         // straight segments from port to port through all bends
         NodeBox sourceNode = edge.getSourceNode();
         double lastX = edge.getSourcePort().getX( sourceNode );
         double lastY = edge.getSourcePort().getY( sourceNode );
         // Coordinates are truncated to int for drawLine. With no bends the loop draws one segment
         // from source port to target port; with two bends it draws three.
         ListCell cell = points.firstCell();
         while ( true )
         {
            if ( cell == null )
            {
               NodeBox targetNode = edge.getTargetNode();
               g.drawLine( ( int ) lastX, ( int ) lastY, ( int ) edge.getTargetPort().getX( targetNode ), ( int ) edge.getTargetPort().getY( targetNode ) );
               break;
            }
            Bend bend = ( Bend ) cell.getValue();
            double bendX = bend.getX();
            double bendY = bend.getY();
            g.drawLine( ( int ) lastX, ( int ) lastY, ( int ) bendX, ( int ) bendY );
            lastX = bendX;
            lastY = bendY;
            cell = cell.next();
        }
      }
      else
      {
         boolean hasSourceArrow = edge.getSourceArrow() != ArrowType.NONE;
         boolean hasTargetArrow = edge.getTargetArrow() != ArrowType.NONE;
         if ( ! hasSourceArrow && ! hasTargetArrow )
         {
            g.draw( path );
         }
         else
         {
            GeneralPath fullPath = new GeneralPath( path.getWindingRule() );
            if ( hasSourceArrow )
            {
               Point2D sourcePoint = edge.getSourceIntersection();
               fullPath.moveTo( ( float ) sourcePoint.getX(), ( float ) sourcePoint.getY() );
            }
            // With a source arrow, connect set to true joins the path to the line started at the
            // source intersection; without one, the path keeps its own start. A single lineTo then
            // reaches the target intersection.
            fullPath.append( path, hasSourceArrow );
            if ( hasTargetArrow )
            {
               Point2D targetPoint = edge.getTargetIntersection();
               fullPath.lineTo( ( float ) targetPoint.getX(), ( float ) targetPoint.getY() );
            }
            g.draw( fullPath );
         }
      }
      // Restored before the detail pass so details draw with the caller's stroke and paint.
      g.setStroke( oldStroke );
      g.setPaint( oldPaint );
      if ( isRenderingHintOn( g, true ) )
      {
         paintBendsIfNeeded( edge, g, selected );
      }
   }


   /**
    * The two modes treat an unset details hint differently. Sloppy painting needs
    * VALUE_DETAILS_ON, while full painting rejects only VALUE_DETAILS_OFF, so a null hint gives
    * false when sloppy and true otherwise.
    */
   static boolean isRenderingHintOn( Graphics2D g, boolean sloppy )
   {
      Object hint = g.getRenderingHint( GraphRenderHints.KEY_DETAILS );
      if ( sloppy )
      {
         return GraphRenderHints.VALUE_DETAILS_ON.equals( hint );
      }
      return ! ( GraphRenderHints.VALUE_DETAILS_OFF.equals( hint ) );
   }

}
