// Stand-in for the host (the IDE platform): its icon set, blank images of the size it paints.
package com.intellij.icons;

import java.awt.image.BufferedImage;
import javax.swing.Icon;
import javax.swing.ImageIcon;

public final class AllIcons {
  private static Icon blank() {
    return new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
  }

  public static final class Plugins {
    public static final Icon PluginLogo = blank();
    public static final Icon Disabled = blank();
  }

  public static final class Toolwindows {
    public static final Icon ToolWindowProject = blank();
  }

  public static final class Ide {
    public static final Icon External_link_arrow = blank();
  }

  public static final class Debugger {
    public static final Icon Console = blank();
  }

  public static final class General {
    public static final Icon BalloonError = blank();
    public static final Icon InspectionsOK = blank();
    public static final Icon Information = blank();
    public static final Icon SuccessLogin = blank();
    public static final Icon NotificationWarning = blank();
  }

  public static final class Actions {
    public static final Icon Preview = blank();
    public static final Icon Back = blank();
  }
}
