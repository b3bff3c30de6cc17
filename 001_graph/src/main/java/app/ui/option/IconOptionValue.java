package app.ui.option;

import java.net.URL;
import javax.swing.Icon;

/**
 * An icon with the URL it was loaded from (null when it was not).
 */
final class IconOptionValue implements OptionValue {
   private final Icon icon;
   private final URL url;

   IconOptionValue(Icon icon, URL url) {
      this.icon = icon;
      this.url = url;
   }
}
