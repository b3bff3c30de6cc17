// Stand-in for the host (the IDE platform): the IDE's dialog base, a Swing dialog around the subclass's centre
// panel, made when first needed; the stand-in host shows no dialog until asked, so none has the focus.
package com.intellij.openapi.ui;

import java.awt.Dimension;
import java.awt.Window;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRootPane;

public abstract class DialogWrapper {
  public static final int OK_EXIT_CODE = 0;
  public static final int CANCEL_EXIT_CODE = 1;
  private JDialog myDialog;
  private int myExitCode = -1;

  public static DialogWrapper findInstanceFromFocus() {
    return null;
  }

  protected abstract JComponent createCenterPanel();

  private JPanel myContentPanel;

  private JDialog dialog() {
    if (myDialog == null) {
      myDialog = new JDialog();
      myContentPanel = new JPanel(new java.awt.BorderLayout());
      myContentPanel.add(createCenterPanel());
      myDialog.setContentPane(myContentPanel);
    }
    return myDialog;
  }

  public JPanel getContentPanel() {
    dialog();
    return myContentPanel;
  }

  public JRootPane getRootPane() {
    return dialog().getRootPane();
  }

  public Window getWindow() {
    return dialog();
  }

  public void setModal(boolean modal) {
    dialog().setModal(modal);
  }

  public void setTitle(String title) {
    dialog().setTitle(title);
  }

  public void setResizable(boolean resizable) {
    dialog().setResizable(resizable);
  }

  public void pack() {
    dialog().pack();
  }

  public Dimension getPreferredSize() {
    return dialog().getPreferredSize();
  }

  public Dimension getSize() {
    return dialog().getSize();
  }

  public void setSize(int width, int height) {
    dialog().setSize(width, height);
  }

  public void show() {
    dialog().setVisible(true);
  }

  public int getExitCode() {
    return myExitCode;
  }

  public void close(int exitCode, boolean isOk) {
    myExitCode = exitCode;
    if (myDialog != null) myDialog.dispose();
  }
}
