// Stand-in for the host (the IDE platform): copy, cut and paste of the PSI elements a component has selected.
package com.intellij.ide;

import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;

import javax.swing.JComponent;

public abstract class CopyPasteDelegator {
  protected CopyPasteDelegator(Project project, JComponent keyReceiver) {
  }

  protected abstract PsiElement[] getSelectedElements(com.intellij.openapi.actionSystem.DataContext dataContext);

  public CopyProvider getCopyProvider() {
    return dataContext -> getSelectedElements(dataContext).length > 0;
  }

  public CutProvider getCutProvider() {
    return dataContext -> getSelectedElements(dataContext).length > 0;
  }

  public PasteProvider getPasteProvider() {
    return dataContext -> getSelectedElements(dataContext).length > 0;
  }
}
