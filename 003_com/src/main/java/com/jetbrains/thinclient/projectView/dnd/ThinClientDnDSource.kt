package com.jetbrains.thinclient.projectView.dnd

import com.intellij.ide.dnd.DnDAction
import com.intellij.ide.dnd.DnDDragStartBean
import com.intellij.ide.dnd.DnDEvent
import com.intellij.openapi.application.EDT
import com.jetbrains.codeWithMe.model.AbstractRdProjectViewDndAction
import com.jetbrains.codeWithMe.model.DndFileFromBackendToClientFs
import com.jetbrains.rd.ide.model.RdDndActionType
import com.jetbrains.rd.ide.model.RdDndOrderType
import com.jetbrains.rdclient.projectView.DnDClientSource
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.projectView.ThinClientProjectViewPane
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.awt.Point
import java.awt.datatransfer.DataFlavor
import java.awt.datatransfer.UnsupportedFlavorException
import java.awt.dnd.DragSourceDropEvent
import java.io.File
import java.io.IOException
import javax.swing.SwingUtilities

@Suppress("UnstableApiUsage")
class ThinClientDnDSource(val pane: ThinClientProjectViewPane) : DnDClientSource(pane) {

  override fun canStartDragging(action: DnDAction?, dragOrigin: Point): Boolean {
    val items = pane.selectedUserObjects
    return items.any()
  }

  override fun startDragging(action: DnDAction?, dragOrigin: Point): DnDDragStartBean? {
    val node = pane.selectedUserObjects.mapNotNull { it as? ThinClientProjectViewNode }.ifEmpty { return null }
    val group = node.first().name
    val selected = ArrayList<Int>()
    for (treeItem in node) {
      val id = treeItem.id
      if (id != null) {
        selected.add(id)
      }
    }
    return if (selected.any()) DnDDragStartBean(ThinClientDndAttachedObject.ProjectViewItems(group, selected)) else null
  }

  override fun getName(bean: DnDDragStartBean): String? {
    val obj = bean.attachedObject
    return when (obj) {
      is ThinClientDndAttachedObject.ProjectViewItems -> obj.name
      is ThinClientDndAttachedObject.LocalFiles -> getCopiedFileName(obj)
      else -> null
    }
  }

  override fun dragDropEnd(dragEvent: DnDEvent?, dropEvent: DragSourceDropEvent?) {
    if (dragEvent == null || dropEvent == null) return
    if (dropEvent.dropSuccess) return

    val draggedItems = dragEvent.attachedObject
    if (draggedItems !is ThinClientDndAttachedObject.ProjectViewItems) return

    pane.binding.lifetime.coroutineScope.launch(Dispatchers.EDT) {
      val lastPoint = dropEvent.location ?: return@launch
      val rootPane = SwingUtilities.getRootPane(pane.tree) ?: return@launch
      SwingUtilities.convertPointFromScreen(lastPoint, rootPane)
      if (rootPane.contains(lastPoint)) return@launch

      val action = createProjectViewToClientFsDndRequest(draggedItems) ?: return@launch
      withContext(Dispatchers.Default) {
        scheduleRunDndActionOnBackend(action, pane)
      }
    }
  }

  internal fun createProjectViewToClientFsDndRequest(source: ThinClientDndAttachedObject.ProjectViewItems): AbstractRdProjectViewDndAction {
    return DndFileFromBackendToClientFs(source.ids, RdDndActionType.Copy, RdDndOrderType.None)
  }

  private fun getCopiedFileName(data: ThinClientDndAttachedObject.LocalFiles): String? {
    val transferable = data.filesTransferable
    val files = if (transferable == null || !transferable.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
      null
    }
    else try {
      transferable.getTransferData(DataFlavor.javaFileListFlavor) as? List<*>
    }
    catch (e: UnsupportedFlavorException) {
      null
    }
    catch (e: IOException) {
      null
    }

    if (files.isNullOrEmpty()) {
      return PlatformFrontendSplitBundle.message(decodeString(-202016841, -202042393, 202038795))
    }

    val firstFileName = (files.first() as File).name
    return PlatformFrontendSplitBundle.message(decodeString(-202016840, 202041692, 202038795), firstFileName, files.size - 1)
  }

  // Strings are kept encoded and decoded lazily on first use.
  private companion object {
    private val CHAR_MASK = intArrayOf(49, 6, 79, 67, 61, 112, 113)

    private val SUBSTITUTION = intArrayOf(
      4, 92, 14, 254, 211, 81, 210, 139, 17, 73,
      30, 222, 66, 151, 175, 200, 197, 77, 142, 174,
      226, 218, 196, 253, 72, 148, 104, 247, 123, 143,
      83, 74, 25, 12, 32, 36, 63, 101, 187, 62,
      181, 137, 157, 144, 9, 52, 165, 8, 208, 76,
      167, 87, 149, 162, 212, 99, 158, 126, 54, 51,
      199, 193, 169, 161, 28, 168, 118, 33, 185, 46,
      41, 204, 188, 220, 91, 239, 154, 140, 238, 117,
      24, 49, 179, 170, 61, 3, 48, 29, 78, 240,
      43, 86, 156, 232, 59, 229, 40, 198, 155, 245,
      20, 176, 27, 90, 116, 250, 42, 13, 231, 183,
      128, 248, 111, 68, 180, 16, 88, 171, 201, 163,
      249, 133, 205, 160, 31, 237, 75, 194, 189, 227,
      120, 182, 5, 234, 131, 35, 213, 134, 124, 164,
      122, 85, 38, 221, 136, 56, 217, 114, 95, 146,
      112, 89, 82, 129, 47, 98, 138, 58, 147, 121,
      214, 206, 150, 255, 39, 0, 228, 202, 110, 230,
      252, 173, 44, 225, 100, 219, 21, 241, 102, 107,
      10, 84, 71, 11, 108, 37, 119, 70, 209, 236,
      186, 153, 69, 115, 109, 64, 195, 177, 65, 113,
      106, 125, 216, 34, 130, 22, 67, 159, 18, 191,
      93, 127, 96, 23, 132, 50, 224, 251, 97, 192,
      244, 172, 207, 1, 166, 233, 15, 45, 55, 203,
      135, 7, 60, 243, 235, 178, 103, 246, 80, 184,
      94, 152, 145, 215, 79, 19, 2, 242, 26, 223,
      57, 53, 141, 6, 190, 105
    )

    private val encodedStrings: Array<String?> = arrayOfNulls(10)
    private val decodedStrings: Array<String?> = arrayOfNulls(10)

    init {
      val count = unpack("", 4, 5, 0)
      unpack("", 41, 96, count)
    }

    // Splits length-prefixed chunks out of the data and unmasks each one into the encoded table.
    private fun unpack(data: String, firstLength: Int, key: Int, start: Int): Int {
      var count = start
      var pos = 0
      var length = firstLength
      while (true) {
        val chars = data.substring(pos, pos + length).toCharArray()
        for (j in chars.indices) {
          chars[j] = (chars[j].code xor (key xor CHAR_MASK[j % 7])).toChar()
        }
        encodedStrings[count++] = String(chars).intern()
        pos += length
        if (pos >= data.length) break
        length = data[pos].code
        pos++
      }
      return count
    }

    private fun decodeString(slotKey: Int, charKey: Int, salt: Int): String {
      val slot = (slotKey xor salt xor 0xffffa9bb.toInt()) and 0xffff
      decodedStrings[slot]?.let { return it }
      val chars = encodedStrings[slot]!!.toCharArray()
      val seed = SUBSTITUTION[chars[0].code and 0xff]
      val mixed = charKey xor salt
      var evenKey = (mixed and 0xff) - seed
      if (evenKey < 0) {
        evenKey += 256
      }
      var oddKey = ((mixed and 0xffff) ushr 8) - seed
      if (oddKey < 0) {
        oddKey += 256
      }
      for (j in chars.indices) {
        if (j % 2 == 0) {
          chars[j] = (chars[j].code xor evenKey).toChar()
          evenKey = ((evenKey ushr 3 or (evenKey shl 5)) xor chars[j].code) and 0xff
        }
        else {
          chars[j] = (chars[j].code xor oddKey).toChar()
          oddKey = ((oddKey ushr 3 or (oddKey shl 5)) xor chars[j].code) and 0xff
        }
      }
      val decoded = String(chars).intern()
      decodedStrings[slot] = decoded
      return decoded
    }
  }
}
