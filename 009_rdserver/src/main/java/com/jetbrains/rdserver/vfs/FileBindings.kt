package com.jetbrains.rdserver.vfs

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service
import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.rd.ide.model.RdFileId

/** The file ids a client session knows files by. */
class BackendFileIds {
  private val ids = HashMap<VirtualFile, RdFileId>()

  fun bind(file: VirtualFile): RdFileId = synchronized(ids) { ids.getOrPut(file) { RdFileId(ids.size + 1) } }
}

fun VirtualFile.bind(session: ClientAppSession): RdFileId? = session.service<BackendFileIds>().bind(this)
