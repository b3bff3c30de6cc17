// Stand-in for the host (the IDE platform): a colour scheme, keeping text attributes by key.
package com.intellij.openapi.editor.colors;

import com.intellij.openapi.editor.markup.TextAttributes;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EditorColorsScheme {
  private final Map<TextAttributesKey, TextAttributes> myAttributes = new ConcurrentHashMap<>();
  private final FontPreferences myFontPreferences = new FontPreferences();

  public FontPreferences getFontPreferences() {
    return myFontPreferences;
  }

  public void setAttributes(TextAttributesKey key, TextAttributes attributes) {
    myAttributes.put(key, attributes);
  }

  /** The key this scheme keeps exactly these attributes under, if any. */
  public TextAttributesKey tryRecoverKey(TextAttributes attributes) {
    if (attributes == null) return null;
    for (Map.Entry<TextAttributesKey, TextAttributes> entry : myAttributes.entrySet()) {
      if (entry.getValue() == attributes) return entry.getKey();
    }
    return null;
  }
}
