// Stand-in for the host (the IDE platform): the editor font of a scheme, read from system properties.
package com.intellij.openapi.editor.colors;

public class FontPreferences {
  public String getFontFamily() {
    return System.getProperty("editor.font.family", "JetBrains Mono");
  }

  public float getSize2D(String fontFamily) {
    return Float.parseFloat(System.getProperty("editor.font.size", "13"));
  }

  public String getRegularSubFamily() {
    return null;
  }

  public String getBoldSubFamily() {
    return null;
  }
}
