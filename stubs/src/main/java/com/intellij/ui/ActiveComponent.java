// Stand-in for the host (the IDE platform): a component that can be switched active, e.g. a popup's toolbar button.
package com.intellij.ui;

import javax.swing.JComponent;

public interface ActiveComponent {
  JComponent getComponent();
}
