// Stand-in for the host (the IDE platform): a tree model that serves another one to the tree, here on the caller's thread.
package com.intellij.ui.tree

import com.intellij.openapi.Disposable
import org.jetbrains.concurrency.AsyncPromise
import org.jetbrains.concurrency.Promise
import javax.swing.tree.TreeModel
import javax.swing.tree.TreePath

class AsyncTreeModel(private val model: TreeModel, foreground: Boolean, parent: Disposable) : TreeModel by model {
  /** The path the visitor stops at; null when it finds none. */
  fun accept(visitor: TreeVisitor, allowLoading: Boolean): Promise<TreePath> =
    AsyncPromise<TreePath>().also { it.setResult(model.walk(visitor)) }
}
