package app.ui.option;

import java.awt.Component;
import java.awt.Image;
import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JList;

/**
 * Shows an image value as an icon of a fixed size, with an optional text.
 */
class ImageCellRenderer extends DefaultListCellRenderer {
   private final String text;
   private final int width;
   private final int height;

   ImageCellRenderer(String text, int width, int height) {
      this.text = text;
      this.width = width;
      this.height = height;
   }

   public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focus) {
      super.getListCellRendererComponent(list, text, index, selected, focus);
      Image image = value instanceof ImageValue ? ((ImageValue)value).getImage() : null;
      setIcon(image == null ? null : new ImageIcon(image.getScaledInstance(width, height, Image.SCALE_SMOOTH)));
      return this;
   }
}
