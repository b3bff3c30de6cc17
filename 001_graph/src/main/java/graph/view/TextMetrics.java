/*
 * Measures a string once for a font and render context: the width comes from the font's string
 * bounds, and ascent and descent come from a TextLayout, which rejects an empty string.
 */
package graph.view;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;

class TextMetrics
{
	double width;
	float ascent;
	float descent;
	String text;
	
	TextMetrics(String text, Font font, FontRenderContext context)
	{
		this.text = text;
		final TextLayout layout = new TextLayout(text, font, context);
		this.width = font.getStringBounds(this.text, context).getWidth();
		this.ascent = layout.getAscent();
		this.descent = layout.getDescent();
	}
}
