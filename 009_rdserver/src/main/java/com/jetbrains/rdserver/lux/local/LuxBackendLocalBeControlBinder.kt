package com.jetbrains.rdserver.lux.local

import com.intellij.execution.console.LanguageConsoleImpl
import com.intellij.execution.impl.ConsoleViewImpl
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.editor.EditorKind
import com.intellij.openapi.editor.impl.EditorComponentImpl
import com.intellij.openapi.editor.impl.EditorImpl
import com.intellij.ui.RemoteTransferUIManager
import com.intellij.ui.jcef.JBCefBrowser
import com.jetbrains.rd.ide.model.LxLocalBeControl
import com.jetbrains.rd.platform.util.TreeTraverse
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.lux.adapter.LuxComponentAdapter
import com.jetbrains.rdserver.options.BackendRemoteSettingsHost
import com.jetbrains.rdserver.ui.converters.BeConversionContext
import com.jetbrains.rdserver.ui.converters.TrackOptions
import com.jetbrains.rdserver.ui.converters.toBeModel

import java.awt.Component
import java.awt.Dialog
import java.awt.Window

import javax.swing.JComponent
import javax.swing.JScrollPane
import javax.swing.RootPaneContainer

class LuxBackendLocalBeControlBinder : LuxBackendLocalBinder {
  companion object {
    private val CHUNK_KEYS = intArrayOf(80, 15, 122, 15, 50, 91, 89)

    private val SUBSTITUTION = intArrayOf(
      103, 148, 187, 146, 69, 55, 179, 3, 198, 101,
      151, 168, 157, 170, 176, 79, 143, 250, 214, 180,
      88, 33, 216, 86, 28, 35, 246, 61, 37, 222,
      205, 177, 226, 46, 204, 178, 50, 249, 160, 47,
      73, 71, 206, 248, 131, 8, 196, 234, 172, 212,
      113, 38, 181, 60, 186, 127, 171, 23, 182, 165,
      40, 237, 87, 100, 161, 111, 115, 167, 238, 162,
      81, 52, 145, 17, 51, 116, 45, 6, 231, 29,
      209, 224, 64, 84, 230, 109, 59, 232, 255, 243,
      236, 99, 159, 124, 169, 65, 134, 26, 120, 194,
      192, 210, 97, 121, 31, 11, 72, 48, 225, 251,
      174, 242, 191, 133, 102, 10, 43, 254, 54, 136,
      96, 89, 108, 20, 244, 158, 190, 4, 78, 57,
      36, 144, 221, 245, 66, 195, 5, 200, 240, 207,
      217, 75, 0, 197, 229, 202, 104, 122, 155, 119,
      24, 228, 7, 152, 105, 32, 142, 95, 188, 156,
      53, 58, 85, 106, 21, 92, 90, 2, 220, 117,
      203, 130, 135, 22, 199, 118, 1, 213, 166, 13,
      218, 233, 183, 184, 201, 114, 93, 252, 70, 83,
      27, 154, 208, 82, 128, 219, 149, 175, 126, 30,
      138, 77, 98, 107, 215, 125, 150, 153, 239, 173,
      91, 193, 227, 15, 14, 223, 39, 41, 80, 42,
      56, 67, 68, 137, 147, 34, 185, 74, 163, 94,
      19, 25, 247, 164, 44, 16, 62, 63, 253, 241,
      110, 123, 12, 132, 139, 235, 141, 18, 211, 189,
      49, 112, 140, 9, 129, 76
    )

    private val packedStrings: Array<String> = unpackStrings()
    private val decodedStrings = arrayOfNulls<String>(15)

    private val logger = Logger.getInstance(LuxBackendLocalBeControlBinder::class.java)

    // Each block holds length-prefixed chunks; the length of the first chunk is given separately.
    private fun unpackStrings(): Array<String> {
      val result = ArrayList<String>(15)
      for ((data, firstLength, seed) in listOf(Triple("", 14, 101), Triple("", 2, 64))) {
        var length = firstLength
        var pos = 0
        while (true) {
          val chars = data.substring(pos, pos + length).toCharArray()
          for (j in chars.indices) {
            chars[j] = (chars[j].code xor (seed xor CHUNK_KEYS[j % 7])).toChar()
          }
          result.add(String(chars).intern())
          pos += length
          if (pos >= data.length) break
          length = data[pos].code
          pos++
        }
      }
      return result.toTypedArray()
    }

    // Decodes an entry of the packed table; results are cached per slot.
    private fun decodeString(index: Int, key: Int, seed: Int): String {
      val slot = (index xor seed xor 0xffff8049.toInt()) and 0xffff
      decodedStrings[slot]?.let { return it }
      val chars = packedStrings[slot].toCharArray()
      val shift = SUBSTITUTION[chars[0].code and 0xff]
      val mixed = key xor seed
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) evenKey += 256
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) oddKey += 256
      for (j in chars.indices) {
        if (j % 2 == 0) {
          chars[j] = (chars[j].code xor evenKey).toChar()
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
        } else {
          chars[j] = (chars[j].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
        }
      }
      val result = String(chars).intern()
      decodedStrings[slot] = result
      return result
    }
  }

  private fun shouldAcceptEditor(component: EditorComponentImpl, adapter: LuxComponentAdapter): Boolean {
    val editor = component.editor

    if (RemoteTransferUIManager.isBeControlizationForbiddenInLux(editor)) return false

    if (editor.editorKind == EditorKind.DIFF) {
      return false
    }

    // Editors in a modal window are not bound, unless the window is the settings host window
    val rootPane = (adapter.window as? RootPaneContainer)?.rootPane
    val involveEditorsInSettingsWindow = rootPane?.getClientProperty(BackendRemoteSettingsHost.SETTINGS_HOST_WINDOW_KEY) == true
    if (!involveEditorsInSettingsWindow && isWindowOrItsAncestorModal(adapter.window)) return false

    // Editors inside a scroll pane are not bound
    if (isInsideScrollPane(component.editor.component)) return false

    return true
  }

  private fun shouldAcceptComponent(component: JComponent): Boolean {
    if (RemoteTransferUIManager.isBeControlizationForbiddenInLux(component)) return false
    return true
  }

  private fun isInsideScrollPane(component: Component): Boolean {
    return TreeTraverse.pathToRoot(component) { it.parent }.any { it is JScrollPane }
  }

  override fun accept(component: JComponent, adapter: LuxComponentAdapter): LuxBackendLocalBinder.AcceptBehavior {
    if (RemoteTransferUIManager.isWellBeControlizable(component)) {
      return LuxBackendLocalBinder.AcceptBehavior.ACCEPT_SKIP_SUBTREE
    }

    if (component is ConsoleViewImpl && shouldAcceptComponent(component)) {
      return LuxBackendLocalBinder.AcceptBehavior.ACCEPT_SKIP_SUBTREE
    }

    if (component is EditorComponentImpl && shouldAcceptEditor(component, adapter)) {
      return LuxBackendLocalBinder.AcceptBehavior.ACCEPT_SKIP_SUBTREE
    }

    if (component is JBCefBrowser.MyPanel) {
      return LuxBackendLocalBinder.AcceptBehavior.ACCEPT_SKIP_SUBTREE
    }

    return LuxBackendLocalBinder.AcceptBehavior.DO_NOT_ACCEPT
  }

  override fun bind(lifetime: Lifetime, component: JComponent, adapter: LuxComponentAdapter): LuxBackendLocalBinder.BindingInfo? {
    val session = adapter.session
    if (session == null) {
      logger.error(decodeString(582212940 - 54508, 582212940 - 27972, 52475328235566L.toInt()) + adapter)
      return null
    }

    val control = component.toBeModel(TrackOptions(session, conversionContext = BeConversionContext.LUX), lifetime)
    suppressPainting(component, lifetime)
    val hostComponent = getHostComponent(component)
    return LuxBackendLocalBinder.BindingInfo(LxLocalBeControl(control), hostComponent)
  }

  private fun suppressPainting(component: JComponent, lifetime: Lifetime) {
    if (component is EditorComponentImpl) {
      suppressEditorPainting((component as EditorComponentImpl).editor, lifetime)
    } else if (component is LanguageConsoleImpl) {
      suppressEditorPainting((component as LanguageConsoleImpl).editor as EditorImpl, lifetime)
      suppressEditorPainting((component as LanguageConsoleImpl).consoleEditor as EditorImpl, lifetime)
    } else if (component is ConsoleViewImpl) {
      suppressEditorPainting((component as ConsoleViewImpl).editor as EditorImpl, lifetime)
    } else if (component is JBCefBrowser.MyPanel) {
      // Painting of JBCef browser components is not suppressed
    } else if (!RemoteTransferUIManager.isPaintedQuickly(component)) {
      logger.warn(decodeString(560455320 + 42078, -560455320 - 45961, 121650093163188L.toInt()) + component)
    }
  }

  private fun suppressEditorPainting(editor: EditorImpl, lifetime: Lifetime) {
    lifetime.bracketIfAlive({ editor.suppressPainting(true) }, { editor.suppressPainting(false) })
  }

  private fun getHostComponent(component: JComponent): JComponent {
    return when (component) {
      is EditorComponentImpl -> {
        val editor = component.editor
        editor.scrollPane
      }
      else -> {
        component
      }
    }
  }

  /**
   * Returns true if the window is a modal dialog or has a modal dialog among its owners.
   */
  private fun isWindowOrItsAncestorModal(window: Window): Boolean {
    return (window is Dialog && window.isModal) || window.owner?.let { isWindowOrItsAncestorModal(it) } == true
  }
}
