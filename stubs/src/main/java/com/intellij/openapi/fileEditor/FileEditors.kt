// Stand-in for the host (the IDE platform): editors of files, and the documents of files.
package com.intellij.openapi.fileEditor

import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.util.UserDataHolder
import com.intellij.openapi.vfs.VirtualFile
import java.util.WeakHashMap

interface FileEditor : UserDataHolder

interface TextEditor : FileEditor {
  val editor: Editor
}

class FileDocumentManager private constructor() {
  private val files = WeakHashMap<Document, VirtualFile>()

  fun getFile(document: Document): VirtualFile? = synchronized(files) { files[document] }

  companion object {
    private val instance = FileDocumentManager()

    @JvmStatic fun getInstance(): FileDocumentManager = instance
  }
}
