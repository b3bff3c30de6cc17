package com.jetbrains.thinclient.projectView.nodes

import com.intellij.ide.util.treeView.AbstractTreeNode
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.rd.ide.model.RdDndTargetType

/** How the host describes a project view node: its text, file and the drops it takes. */
class ThinClientProjectViewNodeDescriptor(val name: String, val virtualFile: VirtualFile?, val dndTargetType: RdDndTargetType)

/** A node of the client's project view; [id] names it to the host. */
class ThinClientProjectViewNode(project: Project, val id: Int?, val descriptor: ThinClientProjectViewNodeDescriptor?) :
  AbstractTreeNode<Int?>(project, id) {
  val name: String? get() = descriptor?.name

  val virtualFile: VirtualFile? get() = descriptor?.virtualFile

  override fun toString(): String = name ?: ""
}
