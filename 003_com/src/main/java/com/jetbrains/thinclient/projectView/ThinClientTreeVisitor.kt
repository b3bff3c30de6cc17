package com.jetbrains.thinclient.projectView

import com.intellij.ui.tree.TreeVisitor
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import javax.swing.tree.DefaultMutableTreeNode
import javax.swing.tree.TreePath

/** The project view node a tree path ends in, if it ends in one. */
internal val TreePath.projectViewNode: ThinClientProjectViewNode?
  get() = (lastPathComponent as? DefaultMutableTreeNode)?.userObject as? ThinClientProjectViewNode
          ?: lastPathComponent as? ThinClientProjectViewNode

/** Finds the node with [id] in a pane of [model]. */
class ThinClientTreeVisitor(private val model: ThinClientProjectViewPaneModel, private val id: Int) : TreeVisitor {
  override fun visit(path: TreePath): TreeVisitor.Action =
    if (path.projectViewNode?.id == id) TreeVisitor.Action.INTERRUPT else TreeVisitor.Action.CONTINUE
}
