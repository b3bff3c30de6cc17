package com.intellij.ide.sharing.wizard.ui;

import javax.swing.JPanel;

/**
 * The page a step panel shows for the step's options.
 */
class StepPage extends JPanel {
}
