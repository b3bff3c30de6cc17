// Stand-in for the host (the IDE platform): marks strings shown to the user by the place they appear.
package com.intellij.openapi.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

public final class NlsContexts {
  @Target(ElementType.TYPE_USE)
  public @interface NotificationContent {
  }

  @Target(ElementType.TYPE_USE)
  public @interface NotificationTitle {
  }

  @Target(ElementType.TYPE_USE)
  public @interface ConfigurableName {
  }

  @Target({ElementType.TYPE_USE, ElementType.PARAMETER})
  public @interface DetailedDescription {
  }

  @Target({ElementType.TYPE_USE, ElementType.METHOD})
  public @interface Label {
  }
}
