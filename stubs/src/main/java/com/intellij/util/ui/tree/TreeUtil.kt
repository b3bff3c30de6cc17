// Stand-in for the host (the IDE platform): tree helpers.
package com.intellij.util.ui.tree

import com.intellij.ui.tree.TreeVisitor
import com.intellij.ui.tree.walk
import org.jetbrains.concurrency.AsyncPromise
import org.jetbrains.concurrency.Promise
import javax.swing.JTree
import javax.swing.tree.TreePath

object TreeUtil {
  /** Swing's own tree key bindings are the IDE's here: nothing to add. */
  @JvmStatic
  fun installActions(tree: JTree) {}

  /** Expands down to the path [visitor] stops at and hands it on; null when there is none. */
  @JvmStatic
  fun promiseMakeVisible(tree: JTree, visitor: TreeVisitor): Promise<TreePath> {
    val path = tree.model.walk(visitor)
    if (path != null) tree.makeVisible(path)
    return AsyncPromise<TreePath>().also { it.setResult(path) }
  }

  @JvmStatic
  fun selectPath(tree: JTree, path: TreePath) {
    tree.selectionPath = path
    tree.scrollPathToVisible(path)
  }
}
