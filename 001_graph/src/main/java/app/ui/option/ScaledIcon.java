package app.ui.option;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import javax.swing.Icon;

/**
 * Paints another icon scaled by a factor.
 */
final class ScaledIcon implements Icon {
   private final Icon icon;
   private final double scale;

   ScaledIcon(Icon icon, double scale) {
      this.icon = icon;
      this.scale = scale;
   }

   public int getIconWidth() {
      return (int)Math.round(icon.getIconWidth() * scale);
   }

   public int getIconHeight() {
      return (int)Math.round(icon.getIconHeight() * scale);
   }

   public void paintIcon(Component c, Graphics g, int x, int y) {
      Graphics2D g2 = (Graphics2D)g.create();
      g2.translate(x, y);
      g2.scale(scale, scale);
      icon.paintIcon(c, g2, 0, 0);
      g2.dispose();
   }
}
