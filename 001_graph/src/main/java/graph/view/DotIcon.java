/*
 * A fixed 16 by 16 icon that paints a white 14-pixel square with a black antialiased 12-pixel disc
 * centred inside it.
 */
package graph.view;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;

class DotIcon implements Icon
{
	private final ZoomController controller;
	
	DotIcon(ZoomController controller)
	{
		this.controller = controller;
	}
	
	public void paintIcon(Component c, Graphics g, int x, int y)
	{
		// Draws on a copy of the Graphics, disposed at the end, so the colour and antialias hint
		// set here do not carry over to the caller's Graphics.
		g = g.create();
		g.setColor(Color.white);
		g.fillRect(x + 1, y + 1, 14, 14);
		g.setColor(Color.black);
		((Graphics2D) g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.fillOval(x + 2, y + 2, 12, 12);
		g.dispose();
	}
	
	public int getIconWidth()
	{
		return 16;
	}
	
	public int getIconHeight()
	{
		return 16;
	}
}
