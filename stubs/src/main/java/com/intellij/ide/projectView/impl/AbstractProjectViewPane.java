// Stand-in for the host (the IDE platform): a pane of the Project tool window, showing a tree of the project.
package com.intellij.ide.projectView.impl;

import com.intellij.ide.SelectInTarget;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.actionSystem.DataSink;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.ActionCallback;
import com.intellij.openapi.vfs.VirtualFile;
import java.util.ArrayList;
import java.util.List;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

public abstract class AbstractProjectViewPane implements Disposable {
  protected final Project myProject;
  protected JTree myTree;

  protected AbstractProjectViewPane(Project project) {
    myProject = project;
  }

  public abstract String getId();

  public abstract int getWeight();

  public abstract String getTitle();

  public abstract Icon getIcon();

  public abstract JComponent createComponent();

  public abstract SelectInTarget createSelectInTarget();

  public abstract ActionCallback updateFromRoot(boolean restoreExpandedPaths);

  public abstract void select(Object element, VirtualFile file, boolean requestFocus);

  public JTree getTree() {
    return myTree;
  }

  public boolean supportsManualOrder() { return true; }

  public boolean supportsAbbreviatePackageNames() { return true; }

  public boolean supportsCompactDirectories() { return true; }

  public boolean supportsFlattenModules() { return true; }

  public boolean supportsHideEmptyMiddlePackages() { return true; }

  public boolean supportsShowExcludedFiles() { return true; }

  public boolean supportsShowLibraryContents() { return true; }

  public boolean supportsShowModules() { return true; }

  public boolean supportsFoldersAlwaysOnTop() { return true; }

  public boolean supportsSortByType() { return true; }

  public boolean supportsSortByTime() { return true; }

  /** Puts the pane's data (selection, providers) into [sink]; the base pane has none of its own. */
  public void uiDataSnapshot(DataSink sink) {
  }

  protected void enableDnD() {
  }

  /** The selected tree items, each unwrapped from its Swing node. */
  public Object[] getSelectedUserObjects() {
    List<Object> objects = new ArrayList<>();
    TreePath[] paths = myTree == null ? null : myTree.getSelectionPaths();
    if (paths != null) {
      for (TreePath path : paths) {
        Object node = path.getLastPathComponent();
        objects.add(node instanceof DefaultMutableTreeNode ? ((DefaultMutableTreeNode)node).getUserObject() : node);
      }
    }
    return objects.toArray();
  }

  public <T> List<T> getSelectedNodes(Class<T> type) {
    List<T> nodes = new ArrayList<>();
    for (Object object : getSelectedUserObjects()) {
      if (type.isInstance(object)) nodes.add(type.cast(object));
    }
    return nodes;
  }

  @Override
  public void dispose() {
    myTree = null;
  }

  /** A pane that selects asynchronously. */
  public interface ProjectViewPaneWithAsyncSelect {
  }
}
