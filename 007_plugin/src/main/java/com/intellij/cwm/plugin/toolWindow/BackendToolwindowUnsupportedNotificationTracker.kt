package com.intellij.cwm.plugin.toolWindow

import com.intellij.codeWithMe.ClientId
import com.intellij.cwm.plugin.CodeWithMeBackendBundle
import com.intellij.cwm.plugin.common.users.UserManager
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Key
import com.intellij.openapi.wm.ToolWindow
import com.intellij.openapi.wm.ToolWindowManager
import com.intellij.openapi.wm.ex.ToolWindowEx
import com.intellij.openapi.wm.ex.ToolWindowManagerListener
import com.intellij.toolWindow.InternalDecoratorImpl
import com.intellij.ui.ClientProperty
import com.intellij.ui.EditorNotificationPanel
import com.intellij.util.ui.JBUI
import com.jetbrains.rd.platform.util.lifetime
import com.jetbrains.rd.util.reactive.whenFalse
import com.jetbrains.rdserver.toolWindow.BackendToolWindowModeProvider

internal class BackendToolwindowUnsupportedNotificationTracker(val project: Project) {
  companion object {
    // Per-position masks applied to every chunk of the encrypted string table
    private val CHUNK_MASKS = intArrayOf(47, 114, 83, 71, 119, 50, 69)

    // Substitution table selected by the first character of an encrypted string
    private val BYTE_SUBSTITUTION = intArrayOf(
      121, 110, 183, 238, 168, 120, 50, 185, 15, 158, 243, 22, 176, 228, 229, 36,
      234, 184, 69, 139, 32, 70, 242, 34, 31, 1, 43, 142, 194, 27, 44, 99,
      138, 153, 210, 6, 188, 129, 216, 241, 35, 94, 52, 3, 61, 97, 40, 164,
      58, 59, 213, 226, 107, 29, 72, 211, 5, 250, 65, 20, 206, 214, 71, 130,
      103, 220, 98, 45, 143, 221, 149, 108, 175, 127, 202, 236, 86, 89, 171, 2,
      30, 162, 251, 180, 76, 133, 189, 90, 49, 135, 131, 116, 60, 253, 41, 78,
      8, 11, 134, 223, 96, 207, 26, 227, 165, 66, 12, 217, 39, 100, 101, 105,
      63, 124, 46, 95, 77, 91, 14, 7, 125, 83, 118, 255, 112, 173, 37, 218,
      56, 146, 166, 193, 51, 248, 196, 33, 192, 152, 190, 115, 64, 82, 212, 92,
      154, 205, 47, 230, 128, 186, 232, 123, 201, 160, 48, 252, 53, 68, 126, 10,
      208, 195, 117, 62, 132, 215, 254, 198, 114, 233, 246, 119, 239, 113, 174, 38,
      247, 13, 137, 136, 17, 222, 21, 109, 19, 244, 104, 81, 18, 102, 163, 170,
      219, 197, 179, 155, 172, 204, 25, 148, 200, 24, 84, 54, 85, 169, 28, 147,
      245, 191, 16, 42, 88, 122, 106, 73, 4, 150, 178, 80, 181, 167, 203, 187,
      209, 156, 57, 145, 144, 177, 0, 199, 231, 237, 182, 240, 67, 74, 225, 159,
      140, 224, 87, 79, 141, 161, 75, 235, 151, 93, 9, 157, 111, 23, 249, 55
    )

    private val encryptedStrings: Array<String?> = loadEncryptedStrings()
    private val decryptedStrings = arrayOfNulls<String>(8)

    val KEY: Key<Boolean> = Key.create(decryptString(-1447563916, -1447580276, 112581130338080L.toInt()))

    // Splits the length-prefixed blocks into chunks and unmasks each of them
    private fun loadEncryptedStrings(): Array<String?> {
      val strings = arrayOfNulls<String>(8)
      var count = 0
      var data = ""
      var chunkLength = 7
      var chunkMask = 15
      var lastBlock = false
      var position = 0
      while (true) {
        strings[count++] = unmaskChunk(data.substring(position, position + chunkLength), chunkMask)
        position += chunkLength
        if (position < data.length) {
          chunkLength = data[position].code
          position++
          continue
        }
        if (lastBlock) return strings
        data = ""
        chunkLength = 30
        chunkMask = 114
        lastBlock = true
        position = 0
      }
    }

    private fun unmaskChunk(chunk: String, mask: Int): String {
      val chars = chunk.toCharArray()
      for (i in chars.indices) {
        chars[i] = (chars[i].code xor (mask xor CHUNK_MASKS[i % 7])).toChar()
      }
      return String(chars).intern()
    }

    // Decrypts an entry of the string table once and caches the result
    private fun decryptString(id: Int, mask: Int, key: Int): String {
      val index = (id xor key xor 0xffffd252.toInt()) and 0xffff
      decryptedStrings[index]?.let { return it }
      val chars = encryptedStrings[index]!!.toCharArray()
      val substitution = BYTE_SUBSTITUTION[chars[0].code and 0xff]
      val combined = mask xor key
      var evenKey = (combined and 0xff) - substitution
      if (evenKey < 0) evenKey += 256
      var oddKey = ((combined and 0xffff) ushr 8) - substitution
      if (oddKey < 0) oddKey += 256
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenKey).toChar()
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
        }
        else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      val decrypted = String(chars).intern()
      decryptedStrings[index] = decrypted
      return decrypted
    }
  }

  private class MyNotification : EditorNotificationPanel(JBUI.CurrentTheme.Validator.warningBackgroundColor())

  init {
    val connection = project.messageBus.connect()
    val session = ClientSessionsManager.getProjectSession(project, ClientId.localId)!!
    connection.subscribe(ToolWindowManagerListener.TOPIC, object : ToolWindowManagerListener {
      override fun toolWindowShown(toolWindow: ToolWindow) {
        if (!hasFollowers()) return

        val backendToolWindowMode = BackendToolWindowModeProvider.getBackendToolWindowMode(toolWindow.id, session)
        if (backendToolWindowMode.isUnsupported) {
          addNotification(toolWindow)
        }
      }
    })

    var toolWindowsNotificationShown = false
    UserManager.getInstance(project).followers.advise(project.lifetime) {
      if (this.hasFollowers()) {
        if (!toolWindowsNotificationShown) {
          toolWindowsNotificationShown = true
          val toolWindowManager = ToolWindowManager.getInstance(project)
          for (id in toolWindowManager.toolWindowIds) {
            val toolWindow = toolWindowManager.getToolWindow(id) ?: continue
            val backendToolWindowMode = BackendToolWindowModeProvider.getBackendToolWindowMode(id, session)

            if (backendToolWindowMode.isUnsupported) {
              addNotification(toolWindow)
            }
          }
        }
      } else {
        if (!toolWindowsNotificationShown) return@advise
        toolWindowsNotificationShown = false
        val toolWindowManager = ToolWindowManager.getInstance(project)
        for (id in toolWindowManager.toolWindowIds) {
          val toolWindow = toolWindowManager.getToolWindow(id) ?: continue
          removeNotification(toolWindow)
        }
      }
    }

    UserManager.getInstance(project).sessionEnabled.whenFalse(project.lifetime) {
      val toolWindowManager = ToolWindowManager.getInstance(project)
      for (id in toolWindowManager.toolWindowIds) {
        val toolWindow = toolWindowManager.getToolWindow(id)
        if (toolWindow is ToolWindowEx) {
          toolWindow.contentManagerIfCreated ?: continue
          val internalDecorator = toolWindow.decorator as? InternalDecoratorImpl ?: continue
          ClientProperty.remove(internalDecorator, KEY)
        }
      }
    }
  }

  private fun hasFollowers(): Boolean = UserManager.getInstance(project).followers.isNotEmpty()

  private fun addNotification(toolWindow: ToolWindow) {
    toolWindow.contentManagerIfCreated ?: return
    val toolWindowEx = toolWindow as? ToolWindowEx ?: return
    val decorator = toolWindowEx.decorator as? InternalDecoratorImpl ?: return

    val closed = ClientProperty.get(decorator, KEY)
    if (closed == true) return

    if (decorator.headerComponent != null) return

    val notification = MyNotification()
    notification.text = CodeWithMeBackendBundle.message(decryptString(406801927, -406806640, 36365081287767L.toInt()))
    notification.toolTipText = CodeWithMeBackendBundle.message(decryptString(406801926, -406794833, 36365081287767L.toInt()))
    notification.setCloseAction {
      if (decorator.headerComponent is MyNotification) {
        ClientProperty.put(decorator, KEY, true)
        decorator.headerComponent = null
      }
    }

    decorator.headerComponent = notification
  }

  private fun removeNotification(toolWindow: ToolWindow) {
    toolWindow.contentManagerIfCreated ?: return
    val toolWindowEx = toolWindow as? ToolWindowEx ?: return
    val decorator = toolWindowEx.decorator as? InternalDecoratorImpl ?: return

    if (decorator.headerComponent !is MyNotification) return
    decorator.headerComponent = null
  }

}
