// Stand-in for the host (the IDE platform): how a target shows in popups.
package com.intellij.platform.backend.presentation;

import com.intellij.openapi.editor.markup.TextAttributes;
import java.awt.Color;
import javax.swing.Icon;

public interface TargetPresentation {
  Color getBackgroundColor();
  Icon getIcon();
  String getPresentableText();
  TextAttributes getPresentableTextAttributes();
  String getContainerText();
  TextAttributes getContainerTextAttributes();
  String getLocationText();
  Icon getLocationIcon();
}
