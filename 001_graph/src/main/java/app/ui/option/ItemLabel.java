package app.ui.option;

import javax.swing.JLabel;

/**
 * An opaque label that shows a value it does not edit in place.
 */
class ItemLabel extends JLabel {
   ItemLabel() {
      setOpaque(true);
   }
}
