// Stand-in for the host (the IDE platform): which client each editor was opened for.
package com.intellij.openapi.editor

import com.intellij.codeWithMe.ClientId
import java.util.WeakHashMap

object ClientEditorManager {
  private val owners = WeakHashMap<Editor, ClientId>()

  @JvmStatic
  fun getClientId(editor: Editor): ClientId? = synchronized(owners) { owners[editor] }
}
