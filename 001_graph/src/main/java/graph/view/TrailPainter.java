/*
 * Paints concentric circles centred on a node's box within a view. With no radii stored, it draws
 * black outlines of diameters 100 to 900. Otherwise it paints every stored radius from last to
 * first. Each disc is filled with a colour blended between the start and end colours, or drawn as
 * a black outline when either colour is unset.
 */
package graph.view;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.Vector;

public class TrailPainter extends ViewElement {
// -------Members----------//
    d.graph.GraphElement node;  //The node to draw the circle around
    Vector radii;
    Color startColor, endColor, plainColor;
    
// -------Methods-----------//
    public TrailPainter(View view){
        this(view, Color.white); 
    }
    
    public TrailPainter(View view, Color c){
        super(view);
        setColor(c);
        radii=new Vector(10);
    }
    
    public void addRadius(double radius){
        radii.add(new Double(radius));
    }
    
    public void setRadii(Vector v){
        radii=v;
    }
    
    /**
     * Adds number+1 radii spaced diff apart, starting at diff; for example, number 2 and diff 10
     * give 10, 20 and 30.
     */
    public void fillRadii(int number, int diff){
        for (int i=0; i<=number; i++)
            addRadius((i+1)*diff);
    }
    
    public void setColors(Color start, Color end){
        startColor=start;    
        endColor=end;    
    }
    
    /**
     * Sets the node to draw the circle around.
     */
    public void setNode(d.graph.GraphElement node){
        this.node=node;
    }
    
    public void paint(Graphics2D gfx, int x, int y, int w, int h){
        super.paint(gfx, x, y, w, h);
        // Nothing beyond the superclass painting happens when no node is set or the node carries
        // no data.
        if ((node!=null) && (node.getData()!=null)){
            //Use black as future trail draw color
            gfx.setColor(Color.black);
            //Get center coordinates from the node to draw the circle around.
            NodeBox drawing=view.getGraph().getNodeRealizerOf(node);
            int centerx=(int)drawing.getCenterX();
            int centery=(int)drawing.getCenterY();
            if (radii.size()==0){
                // Here the value is passed as the oval's width, so it acts as a diameter: nine
                // circles of diameter 100 to 900.
                int radius=100;
                while (radius<1000){
                    gfx.drawOval(centerx-radius/2, centery-radius/2, radius, radius);
                    radius+=100;
                }
            }
            else{
	            int radius;
            	// Later entries paint first, so with increasing radii, as fillRadii adds them,
            	// smaller filled discs land on top and leave visible rings.
            	for (int i=radii.size()-1; i>=0; i--){
            			            	    
        			// Stored Double values are truncated to whole pixels.
        			radius=(int)((Double)radii.get(i)).doubleValue();
        			if (null==startColor || null==endColor){
	        		    gfx.setColor(Color.black);
	                    gfx.drawOval(centerx-radius, centery-radius, 2*radius, 2*radius);
	                	continue;
	                }
	                
	        		double quotient=0;
                    // The quotient runs from 0 for the first entry to 1 for the last; for example,
                    // with 3 radii, i=1 gives 0.5. A single radius keeps 0 (pure start colour) and
                    // avoids dividing by zero.
                    if (radii.size()!=1) 
	        			quotient=(double)i/(radii.size()-1);
	        		    
        	    	int nr=(int)(quotient*endColor.getRed()+(1-quotient)*startColor.getRed());
        		    int ng=(int)(quotient*endColor.getGreen()+(1-quotient)*startColor.getGreen());
        		    int nb=(int)(quotient*endColor.getBlue()+(1-quotient)*startColor.getBlue());
        		    Color color=new Color(nr, ng, nb);
        		    gfx.setColor(color);  
        		    gfx.fillOval(centerx-radius, centery-radius, 2*radius, 2*radius); 
            	}
            }
        }
    }
}
