package com.intellij.ide.notification;

import javax.swing.JPanel;

/** The panel of a survey dialog. */
public class DialogPanel extends JPanel {
}
