package com.jetbrains.thinclient.projectView

import com.intellij.util.ui.UIUtil
import javax.swing.tree.DefaultMutableTreeNode
import javax.swing.tree.DefaultTreeModel
import javax.swing.tree.TreePath

/** The tree of a pane: nodes wrap the pane's project view nodes; changes are applied on the EDT. */
class ThinClientTreeModel(val binding: ThinClientProjectViewPaneBinding) : DefaultTreeModel(DefaultMutableTreeNode()) {
  /** Rebuilds the whole tree from its root. */
  fun invalidate() = runOrInvokeLater { reload() }

  fun runOrInvokeLater(action: () -> Unit) = UIUtil.invokeLaterIfNeeded(action)

  /** Repaints the nodes of [paths], and with [structure] their children too. */
  fun refresh(paths: List<TreePath>, structure: Boolean) {
    for (path in paths) {
      val node = path.lastPathComponent as? DefaultMutableTreeNode ?: continue
      if (structure) nodeStructureChanged(node) else nodeChanged(node)
    }
  }
}
