package com.jetbrains.thinclient.projectView.dnd

import java.awt.datatransfer.Transferable

/** What a drag in the client's project view carries. */
sealed class ThinClientDndAttachedObject {
  /** Items of the project view, by their ids, named after the first. */
  class ProjectViewItems(val name: String?, val ids: List<Int>) : ThinClientDndAttachedObject()

  /** Files dragged in from the client's machine. */
  class LocalFiles(val filesTransferable: Transferable?) : ThinClientDndAttachedObject()
}
