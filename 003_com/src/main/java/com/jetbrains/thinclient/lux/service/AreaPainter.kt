package com.jetbrains.thinclient.lux.service

import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.util.registry.RegistryValue
import com.intellij.ui.JBColor
import com.intellij.util.containers.JBIterable
import com.intellij.util.ui.UIUtil
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.ui.bindable.views.utils.BeControlsAccessibleJPanel
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import java.awt.Color
import java.awt.Component
import java.awt.Graphics2D
import java.awt.Rectangle
import java.awt.geom.Area
import java.awt.geom.GeneralPath
import javax.swing.JComponent
import javax.swing.JList
import javax.swing.JTable
import javax.swing.JTree
import javax.swing.ListCellRenderer
import javax.swing.SwingUtilities

internal class AreaPainter(val drawComponent: Component, val g: Graphics2D) {
  private val beControlShape = Area()
  private val luxControlShape = Area()
  private val beControlLine = GeneralPath()

  fun handleComponent(component: JComponent, parents: JBIterable<Component>) {
    val parent = parents.skip(1).find { isLuxControl(it) || isBeControl(it) }
    val isBeControl = isBeControl(component)
    val isLuxComponent = isLuxControl(component)
    val parentIsBeControl = isBeControl(parent)
    val parentIsLuxComponent = isLuxControl(parent)

    if (isBeControl && parentIsBeControl) return
    if (isLuxComponent && parentIsLuxComponent) return

    if (isBeControl) {
      val visibleComponentBounds = visibleBounds(component, drawComponent)
      beControlShape.add(Area(visibleComponentBounds))
      if (parentIsLuxComponent) {
        luxControlShape.subtract(Area(visibleComponentBounds))
      }
    }
    else if (isLuxComponent) {
      val visibleComponentBounds = visibleBounds(component, drawComponent)
      luxControlShape.add(Area(visibleComponentBounds))
      if (parentIsBeControl) {
        beControlLine.append(visibleComponentBounds, false)
        beControlShape.subtract(Area(visibleComponentBounds))
      }
    }
    else if (parentIsLuxComponent) {
      val visibleComponentBounds = visibleBounds(component, drawComponent)
      luxControlShape.subtract(Area(visibleComponentBounds))
      beControlShape.subtract(Area(visibleComponentBounds))
    }
    else if (parentIsBeControl) {
      // nothing to do for components inside a BeControl
    }
    else {
      handleRenderersIfNeeded(component)
    }
  }

  fun handleRenderersIfNeeded(component: JComponent) {
    val highlightingPrecision = Registry.get(decryptString(-1970768520 - -11895, -1970768520 - -27507, 138162478711698L.toInt())).asBoolean()
    if (component is JTree) {
      val rowCount = component.getRowCount()
      for (i in 0..<rowCount) {
        val lastPath = component.getPathForRow(i).getLastPathComponent()
        val renderer = component.cellRenderer
        val treeCellRendererComponent: Component = renderer.getTreeCellRendererComponent(component, lastPath, false, false, true, i, false)
        treeCellRendererComponent.setBounds(component.getRowBounds(i))

        handleRenderer(component, treeCellRendererComponent, lastPath, highlightingPrecision)

        if (!highlightingPrecision) break // without precise highlighting only the first row is handled
      }
    }
    else if (component is JTable) {
      val rowCount = component.rowCount
      for (i in 0..<rowCount) {
        for (column in 0..<component.columnCount) {
          val value = component.getValueAt(i, column)
          val renderer = component.getCellRenderer(i, column)
          val rendererComponent = renderer.getTableCellRendererComponent(component, value, false, false, i, column)
          rendererComponent.setBounds(component.getCellRect(i, column, false))

          handleRenderer(component, rendererComponent, value, highlightingPrecision)
        }

        if (!highlightingPrecision) break // without precise highlighting only the first row is handled
      }
    }
    else if (component is JList<*>) {
      for (i in 0..<component.model.size) {
        val element = component.model.getElementAt(i)
        @Suppress("UNCHECKED_CAST")
        val renderer = component.cellRenderer as ListCellRenderer<Any?>
        val rendererComponent = renderer.getListCellRendererComponent(component, element, i, false, false)
        rendererComponent.setBounds(component.getCellBounds(i, i))

        handleRenderer(component, rendererComponent, element, highlightingPrecision)

        if (!highlightingPrecision) break // without precise highlighting only the first row is handled
      }
    }
  }

  fun handleRenderer(component: JComponent, rendererComponent: Component, nodeValue: Any?, preciseHighlighting: Boolean) {
    val traverser = UIUtil.uiTraverser(rendererComponent).preOrderDfsTraversal()
      .filter(Component::isVisible)
      .filter { isLuxControl(it) || isBeControl(it) }

    val highlightWholeBounds = !preciseHighlighting || isBeControlData(nodeValue)

    if (highlightWholeBounds) {
      val visibleComponentBounds = visibleBounds(component, drawComponent)
      val control = traverser.first()
      if (isBeControl(control) || isBeControlData(nodeValue)) {
        beControlShape.add(Area(visibleComponentBounds))
      }
      else if (isLuxControl(control)) {
        luxControlShape.add(Area(visibleComponentBounds))
      }
    }
    else { //draw all controls in renderer
      UIUtil.layoutRecursively(rendererComponent)
      val visibleRect = rendererComponent.bounds.intersection(component.visibleRect)
      if (visibleRect.isEmpty) return

      for (control in traverser) {
        val controlShape = when {
          isBeControl(control) -> beControlShape
          isLuxControl(control) -> luxControlShape
          else -> continue
        }

        val bounds = SwingUtilities.convertRectangle(control, Rectangle(0, 0, control.width, control.height),
                                                     rendererComponent)
          .intersection(
            Rectangle(0, 0, rendererComponent.width, rendererComponent.height)
          )
        if (!bounds.isEmpty) {
          bounds.x += rendererComponent.x
          bounds.y += rendererComponent.y

          val visibleComponentBounds = SwingUtilities.convertRectangle(component, bounds, drawComponent)
          controlShape.add(Area(visibleComponentBounds))
        }
      }
    }
  }

  private fun visibleBounds(component: JComponent, drawComponent: Component): Rectangle {
    return SwingUtilities.convertRectangle(component, component.visibleRect, drawComponent)
  }

  fun paint() {
    val luxColor = getColor(Registry.get(decryptString(-804769800 - -3268, 804769800 - 13117, 62462514142412L.toInt())),
                            Registry.get(decryptString(-804769800 - -3271, 804769800 - 10984, 62462514142412L.toInt())))
    val be_color = getColor(Registry.get(decryptString(-804769800 - -3270, 804769800 + 1026, 62462514142412L.toInt())),
                            Registry.get(decryptString(-804769800 - -3265, -804769800 - -15071, 62462514142412L.toInt())))

    if (!luxControlShape.isEmpty) {
      g.setColor(luxColor)
      g.fill(luxControlShape)
    }
    if (!beControlShape.isEmpty) {
      g.setColor(be_color)
      g.fill(beControlShape)
    }
    g.setColor(UIUtil.toAlpha(be_color, 255))
    g.draw(beControlLine)
  }

  private fun isBeControl(component: Component?): Boolean {
    if (component is JComponent) {
      if (component.getClientProperty(decryptString(1200994410 + 10380, 1200994410 - 12716, 47483957428354L.toInt())) != null) return true
    }
    return component is BeControlsAccessibleJPanel
  }

  private fun isLuxControl(component: Component?): Boolean {
    return component is LuxFrontendPanel
  }

  private fun isBeControlData(data: Any?): Boolean {
    return data is BeControl
  }

  private fun getColor(color: RegistryValue, alpha: RegistryValue): Color {
    val c = color.asColor(JBColor.MAGENTA)
    return UIUtil.toAlpha(c!!, alpha.asInteger())
  }

  private companion object {
    // per-position key used when unpacking the encoded string table
    private val STRING_XOR_KEY = intArrayOf(122, 20, 115, 15, 75, 68, 103)

    // substitution table selected by the first character of an encoded string
    private val KEY_SHIFTS = intArrayOf(
      187, 198, 183, 208, 182, 127, 62, 139, 37, 66,
      137, 216, 0, 81, 193, 191, 112, 248, 14, 148,
      86, 228, 145, 53, 31, 70, 238, 167, 197, 111,
      252, 39, 106, 65, 84, 177, 98, 196, 88, 52,
      8, 107, 217, 90, 165, 102, 175, 173, 25, 135,
      108, 16, 166, 164, 68, 35, 234, 95, 96, 170,
      128, 36, 27, 130, 9, 174, 43, 230, 124, 11,
      28, 93, 231, 125, 156, 241, 162, 75, 192, 83,
      176, 233, 155, 147, 101, 169, 236, 131, 133, 226,
      195, 82, 60, 180, 214, 229, 242, 121, 117, 206,
      132, 18, 153, 100, 171, 161, 54, 227, 237, 41,
      20, 144, 222, 152, 244, 205, 69, 15, 209, 56,
      172, 168, 24, 44, 255, 29, 210, 79, 103, 200,
      142, 38, 73, 250, 80, 218, 51, 194, 141, 254,
      129, 119, 159, 19, 246, 104, 22, 223, 13, 4,
      154, 199, 143, 225, 72, 160, 181, 251, 78, 146,
      33, 32, 245, 215, 207, 58, 123, 97, 91, 212,
      109, 114, 17, 134, 30, 224, 6, 77, 190, 149,
      116, 163, 186, 118, 249, 178, 204, 247, 115, 57,
      185, 3, 61, 87, 232, 50, 45, 76, 71, 63,
      89, 189, 158, 179, 150, 201, 203, 67, 240, 12,
      40, 188, 59, 157, 122, 42, 243, 184, 113, 74,
      221, 10, 110, 126, 21, 85, 48, 120, 92, 34,
      5, 55, 239, 94, 140, 2, 219, 47, 26, 235,
      7, 1, 105, 220, 64, 49, 136, 253, 99, 211,
      23, 151, 202, 46, 138, 213
    )

    private val encryptedStrings: Array<String?>
    private val decryptedStrings: Array<String?>

    init {
      val strings = arrayOfNulls<String>(15)
      val count = decodeStrings("", 13, 102, strings, 0)
      decodeStrings("", 17, 26, strings, count)
      encryptedStrings = strings
      decryptedStrings = arrayOfNulls(15)
    }

    // splits length-prefixed segments out of the packed data and unmasks each of them
    private fun decodeStrings(data: String, firstLength: Int, seed: Int, out: Array<String?>, start: Int): Int {
      var position = 0
      var length = firstLength
      var count = start
      while (true) {
        val chars = data.substring(position, position + length).toCharArray()
        for (j in chars.indices) {
          chars[j] = (chars[j].code xor (seed xor STRING_XOR_KEY[j % 7])).toChar()
        }
        out[count++] = String(chars).intern()
        position += length
        if (position >= data.length) return count
        length = data[position].code
        position++
      }
    }

    // decodes an entry of the string table once and caches the result
    fun decryptString(index: Int, key: Int, seed: Int): String {
      val slot = (index xor seed xor 0xffffa079.toInt()) and 0xffff
      if (decryptedStrings[slot] == null) {
        val chars = encryptedStrings[slot]!!.toCharArray()
        val shift = KEY_SHIFTS[chars[0].code and 0xff]
        val mask = key xor seed
        var evenKey = (mask and 0xff) - shift
        if (evenKey < 0) evenKey += 256
        var oddKey = ((mask and 0xffff) ushr 8) - shift
        if (oddKey < 0) oddKey += 256
        for (position in chars.indices) {
          if (position % 2 == 0) {
            chars[position] = (chars[position].code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
          }
          else {
            chars[position] = (chars[position].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
          }
        }
        decryptedStrings[slot] = String(chars).intern()
      }
      return decryptedStrings[slot]!!
    }
  }
}
