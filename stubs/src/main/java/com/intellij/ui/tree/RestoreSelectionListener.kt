// Stand-in for the host (the IDE platform): when the selected node goes away, selects its nearest remaining parent.
package com.intellij.ui.tree

import javax.swing.JTree
import javax.swing.event.TreeSelectionEvent
import javax.swing.event.TreeSelectionListener

class RestoreSelectionListener : TreeSelectionListener {
  override fun valueChanged(event: TreeSelectionEvent) {
    val tree = event.source as? JTree ?: return
    if (tree.selectionCount > 0) return
    var parent = event.oldLeadSelectionPath?.parentPath
    while (parent != null && tree.getRowForPath(parent) < 0) parent = parent.parentPath
    if (parent != null && parent.parentPath != null) tree.selectionPath = parent
  }
}
