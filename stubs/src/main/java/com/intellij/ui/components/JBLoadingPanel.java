// Stand-in for the host (the IDE platform): a panel that shows a loading label until its content is loaded.
package com.intellij.ui.components;

import com.intellij.openapi.Disposable;
import java.awt.BorderLayout;
import java.awt.LayoutManager;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class JBLoadingPanel extends JPanel {
  private final JPanel myContentPanel;
  private final JLabel myLoadingLabel = new JLabel("Loading...", SwingConstants.CENTER);

  public JBLoadingPanel(LayoutManager manager, Disposable parent) {
    super(new BorderLayout());
    myContentPanel = new JPanel(manager);
    super.add(myContentPanel, BorderLayout.CENTER);
  }

  public JPanel getContentPanel() {
    return myContentPanel;
  }

  public void startLoading() {
    super.add(myLoadingLabel, BorderLayout.NORTH);
    revalidate();
  }

  public void stopLoading() {
    remove(myLoadingLabel);
    revalidate();
  }

  @Override
  public void add(java.awt.Component component, Object constraints) {
    myContentPanel.add(component, constraints);
  }
}
