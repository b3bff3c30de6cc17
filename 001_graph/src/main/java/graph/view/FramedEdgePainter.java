/*
 * Draws edges as outlines rather than solid lines. The current stroke is turned into a shape,
 * arrowheads that can be merged are unioned into it, and the result is optionally filled and then
 * traced with a one-pixel frame. paintFramed runs this once for the background pass and once for
 * the line pass, each with the stroke the base class set up. Arrowheads that cannot be merged are
 * painted on their own after the frame.
 */
package graph.view;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;

public class FramedEdgePainter
   extends BaseEdgePainter
{
   public static final String FILL_COLOR_KEY = "FramedEdgePainter.fillColor";


   /**
    * Unlike the base class, this does not call paintEndpoints after the line pass.
    */
   protected void paintFramed( EdgeRealizer edge, PointList points, GeneralPath path, Graphics2D g, boolean selected )
   {
      if ( paintFillBackground( edge, g, selected ) )
      {
         paintPath( edge, g, path, true );
      }
      if ( paintSelectedStroke( edge, g, selected ) )
      {
         paintPath( edge, g, path, false );
      }
   }


   protected void paintPath( EdgeRealizer edge, Graphics2D g, GeneralPath path, boolean background )
   {
      int k = 0;
      Paint oldPaint = g.getPaint();
      Stroke oldStroke = g.getStroke();
      // The stroke set by paintFillBackground or paintSelectedStroke decides the outline's width:
      // with a stroke 7 wide, the outline encloses a band 7 wide around the path.
      Area area = new Area( oldStroke.createStrokedShape( path ) );
      ArrowType sourceArrow = edge.getSourceArrow();
      int i = 0;
      if ( sourceArrow != ArrowType.NONE )
      {
         Shape sourceShape = sourceArrow.getShape();
         // arrows that cannot be merged into the outline are painted separately
         i = sourceShape == null || ! hasDecoration( sourceArrow )? 1 : k;
         // i is 0 when the source arrow is merged into the outline and 1 when it is painted alone
         // later. It is 1 for a null shape and for PLAIN, CROSS, BAR and SKEWED_BAR, the types
         // hasDecoration rejects.
         if ( i == 0 )
         {
            AffineTransform sourceTransform = getStartTransform( edge, path, sourceArrow, background );
            area.add( new Area( sourceTransform.createTransformedShape( sourceShape ) ) );
         }
      }
      ArrowType targetArrow = edge.getTargetArrow();
      int j = 0;
      if ( targetArrow != ArrowType.NONE )
      {
         Shape targetShape = targetArrow.getShape();
         // Same rule for the target arrow, with the result kept in j.
         j = targetShape == null || ! hasDecoration( targetArrow )? 1 : k;
         if ( j == 0 )
         {
            AffineTransform targetTransform = getEndTransform( edge, path, targetArrow, background );
            area.add( new Area( targetTransform.createTransformedShape( targetShape ) ) );
         }
      }
      GeneralPath outline = new GeneralPath();
      outline.append( area.getPathIterator( null ), false );
      paintFrameFill( edge, g, path, outline, background );
      // The paint is reset between fill and frame so the frame is drawn in the caller's paint, not
      // the fill colour.
      g.setPaint( oldPaint );
      paintFrameStroke( edge, g, path, outline, background );
      g.setStroke( oldStroke );
      g.setPaint( oldPaint );
      // Separate arrows are painted last, after stroke and paint are restored, so they sit on top
      // of the frame.
      if ( i != 0 )
      {
         paintStartDecoration( edge, g, path, sourceArrow, getStartTransform( edge, path, sourceArrow, background ) );
      }
      if ( j != 0 )
      {
         paintEndDecoration( edge, g, path, targetArrow, getEndTransform( edge, path, targetArrow, background ) );
      }
   }


   protected void paintFrameStroke( EdgeRealizer edge, Graphics2D g, GeneralPath path, GeneralPath outline, boolean background )
   {
      g.setStroke( getFramedStroke( edge, background ) );
      g.draw( outline );
   }


   protected void paintFrameFill( EdgeRealizer edge, Graphics2D g, GeneralPath path, GeneralPath outline, boolean background )
   {
      Paint fillPaint = getFillPaint( edge, background );
      if ( fillPaint != null )
      {
         g.setPaint( fillPaint );
         g.fill( outline );
      }
   }


   protected AffineTransform getStartTransform( EdgeRealizer edge, GeneralPath path, ArrowType arrow, boolean background )
   {
      return edge.getArrowTransform( path, arrow, getStartOffset( edge, arrow, background ), true );
   }


   protected double getStartOffset( EdgeRealizer edge, ArrowType arrow, boolean background )
   {
      // The background pass adds 0.5 to the arrow offset: an offset of 2 becomes 2.5.
      double extra = background? 0.5 : 0.0;
      return edge.getArrowOffset() + extra;
   }


   protected AffineTransform getEndTransform( EdgeRealizer edge, GeneralPath path, ArrowType arrow, boolean background )
   {
      return edge.getArrowTransform( path, arrow, getEndOffset( edge, arrow, background ), false );
   }


   protected double getEndOffset( EdgeRealizer edge, ArrowType arrow, boolean background )
   {
      double extra = background? 0.5d : 0.0d;
      return edge.getArrowOffset() + extra;
   }


   private boolean hasDecoration( ArrowType arrow )
   {
      return ArrowType.PLAIN != arrow
            && ArrowType.CROSS != arrow
            && ArrowType.BAR != arrow
            && ArrowType.SKEWED_BAR != arrow;
   }


   protected void paintStartDecoration( EdgeRealizer edge, Graphics2D g, GeneralPath path, ArrowType arrow, AffineTransform transform )
   {
      arrow.paint( g, transform );
   }


   protected void paintEndDecoration( EdgeRealizer edge, Graphics2D g, GeneralPath path, ArrowType arrow, AffineTransform transform )
   {
      arrow.paint( g, transform );
   }


   protected Paint getFillPaint( EdgeRealizer edge, boolean background )
   {
      // A fill colour exists only when the edge is a GraphEditor whose FILL_COLOR_KEY style
      // property is a Color. Otherwise this returns null and paintFrameFill leaves the outline
      // unfilled.
      if ( edge instanceof GraphEditor )
      {
         Object value = ( ( GraphEditor ) edge ).getStyleProperty( FILL_COLOR_KEY );
         if ( value instanceof Color )
         {
            return ( Color ) value;
         }
      }
      return null;
   }


   protected Stroke getFramedStroke( EdgeRealizer edge, boolean background )
   {
      LineStroke lineStroke = edge.getLineStroke();
      // The frame is always width 1. For line type 127 it copies the line's cap, join, miter limit
      // and dash settings; for other types LineStroke.getStroke builds it from the type.
      if ( lineStroke.getLineType() == 127 )
      {
         return new BasicStroke( 1, lineStroke.getEndCap(), lineStroke.getLineJoin(), lineStroke.getMiterLimit(), lineStroke.getDashArray(), lineStroke.getDashPhase() );
      }
      return LineStroke.getStroke( 1, lineStroke.getLineType() );
   }


   protected Stroke getLineStroke( EdgeRealizer edge, boolean selected )
   {
      LineStroke lineStroke = edge.getLineStroke();
      // A type-0 stroke is returned unchanged. Any other type is replaced by a type-0 stroke of
      // the rounded width, so a width of 2.6 gives 3.
      if ( lineStroke.getLineType() == 0 )
      {
         return lineStroke;
      }
      return LineStroke.getStroke( Math.round( lineStroke.getLineWidth() ), ( byte ) 0 );
   }

}
