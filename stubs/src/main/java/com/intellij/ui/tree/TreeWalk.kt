// Stand-in for the host (the IDE platform): walks a tree model depth-first with a visitor.
package com.intellij.ui.tree

import javax.swing.tree.TreeModel
import javax.swing.tree.TreePath

/** The path at which [visitor] interrupted the walk, or null if it never did. */
internal fun TreeModel.walk(visitor: TreeVisitor): TreePath? {
  fun visit(path: TreePath): Pair<TreePath?, Boolean> {
    return when (visitor.visit(path)) {
      TreeVisitor.Action.INTERRUPT -> path to true
      TreeVisitor.Action.SKIP_CHILDREN -> null to false
      TreeVisitor.Action.SKIP_SIBLINGS -> null to true
      TreeVisitor.Action.CONTINUE -> {
        val node = path.lastPathComponent
        for (i in 0 until getChildCount(node)) {
          val (found, stop) = visit(path.pathByAddingChild(getChild(node, i)))
          if (found != null) return found to true
          if (stop) break
        }
        null to false
      }
    }
  }
  val root = root ?: return null
  return visit(TreePath(root)).first
}
