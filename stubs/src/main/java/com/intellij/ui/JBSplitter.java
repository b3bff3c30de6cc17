// Stand-in for the host (the IDE platform): a split pane.
package com.intellij.ui;

import javax.swing.JPanel;

public class JBSplitter extends JPanel {
}
