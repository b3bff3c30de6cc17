package com.jetbrains.rdserver.ui.converters.utils

import com.intellij.codeInsight.codeVision.ui.popup.layouter.getCenter
import com.intellij.ide.IdeEventQueue
import com.intellij.openapi.actionSystem.ActionToolbar
import com.intellij.openapi.editor.impl.EditorComponentImpl
import com.intellij.ui.ClickListener
import com.intellij.ui.border.IdeaTitledBorder
import com.intellij.ui.border.NamedBorder
import com.intellij.util.ui.JBInsets
import com.intellij.util.ui.JBUI
import com.intellij.util.ui.UIUtil
import com.jetbrains.ide.model.uiautomation.BeAbstractText
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeLabel
import com.jetbrains.ide.model.uiautomation.BeMargin
import com.jetbrains.ide.model.uiautomation.BeRichText
import com.jetbrains.ide.model.uiautomation.BeTitledBorder
import com.jetbrains.ide.model.uiautomation.ControlVisibility
import com.jetbrains.rd.ui.bedsl.dsl.withBorder
import com.jetbrains.rd.ui.bedsl.dsl.withMargin
import com.jetbrains.rd.ui.bedsl.dsl.withMaxSize
import com.jetbrains.rd.ui.bedsl.dsl.withMinSize
import com.jetbrains.rd.ui.bedsl.dsl.withPreferredSize
import com.jetbrains.rd.ui.bedsl.dsl.util.BeMarginsBuilder
import com.jetbrains.rd.ui.bedsl.util.BeUtil
import com.jetbrains.rdserver.toRichText
import com.jetbrains.rdserver.options.BackendRemoteSettingsHost
import com.jetbrains.rdserver.ui.converters.BeConversionContext
import org.jetbrains.annotations.Nls
import java.awt.Color
import java.awt.Component
import java.awt.Dialog
import java.awt.Dimension
import java.awt.Insets
import java.awt.Point
import java.awt.Rectangle
import java.awt.Window
import java.awt.event.InputEvent
import java.awt.event.MouseEvent
import javax.swing.JComponent
import javax.swing.JTree
import javax.swing.RootPaneContainer
import javax.swing.SwingUtilities
import javax.swing.plaf.UIResource

// Helpers for converting Swing components into Be controls
internal object ComponentConverterUtil {
  // Encoded string table, decoded on demand by decryptString
  private val encodedStrings: Array<String?>
  private val decodedStrings: Array<String?>

  init {
    val strings = arrayOfNulls<String>(20)
    var count = 0
    var data = ""
    var dataLength = data.length
    var chunkLength = 6
    var xorKey = 62
    var lastSegment = false
    var offset = -1
    while (true) {
      offset++
      val chars = data.substring(offset, offset + chunkLength).toCharArray()
      for (position in chars.indices) {
        chars[position] = (chars[position].code xor (xorKey xor positionMask(position))).toChar()
      }
      strings[count++] = String(chars).intern()
      offset += chunkLength
      if (offset < dataLength) {
        chunkLength = data[offset].code
        continue
      }
      if (lastSegment) break
      // The table is stored in two segments with different keys
      data = ""
      dataLength = data.length
      chunkLength = '!'.code
      offset = -1
      xorKey = 35
      lastSegment = true
    }
    encodedStrings = strings
    decodedStrings = arrayOfNulls(20)
  }

  fun BeControl.initDefaultProperties(component: JComponent, invisibleState: ControlVisibility = ControlVisibility.Hidden) {
    visible.set(component.getControlVisibility(invisibleState))
    enabled.set(component.isEnabled)
    focusable.set(component.isFocusable)
    tooltip.set(component.toolTipText)
  }

  fun Component.getControlVisibility(invisibleState: ControlVisibility = ControlVisibility.Hidden): ControlVisibility {
    return if (isVisible) ControlVisibility.Visible else invisibleState
  }

  fun Insets.isEmpty(): Boolean = left == 0 && top == 0 && right == 0 && bottom == 0

  fun BeControl.withMargin(insets: Insets): BeControl {
    if (insets.isEmpty()) return this

    val margin: BeMargin = when (insets) {
      // JBInsets are already scaled, so they are descaled before sending
      is JBInsets -> BeMarginsBuilder.margin(
        left = BeUtil.descale(insets.left),
        top = BeUtil.descale(insets.top),
        right = BeUtil.descale(insets.right),
        bottom = BeUtil.descale(insets.bottom)
      )
      else -> BeMarginsBuilder.margin(left = insets.left, top = insets.top, right = insets.right, bottom = insets.bottom)
    }
    return this.withMargin(margin)
  }

  fun Insets.toBeMargin(): BeMargin {
    return BeMarginsBuilder.margin(left = left, top = top, right = right, bottom = bottom)
  }

  fun String.toBeLabel() = BeLabel(false).also {
    it.text.set(this)
  }

  private fun Component.doNotConvertBorder(conversionContext: BeConversionContext): Boolean {
    return when {
      this is ActionToolbar -> true
      this is EditorComponentImpl -> true
      this is JTree -> conversionContext == BeConversionContext.SCROLL_PANE
      // Invisible components inside a tree grid keep no border
      isVisible -> false
      else -> conversionContext == BeConversionContext.TREE_GRID
    }
  }

  fun BeControl.withBorder(component: JComponent, conversionContext: BeConversionContext): BeControl {
    if (component.doNotConvertBorder(conversionContext)) return this
    val border = component.border ?: return this
    return when {
      border is IdeaTitledBorder -> {
        val title = border.title
        this.withBorder(BeTitledBorder(text = title, indent = border.insideInsets.left, margin = border.outsideInsets.toBeMargin()))
      }
      border is NamedBorder -> {
        when (border.name) {
          JBUI.CurrentTheme.StatusBar.Widget.borderName(),
          JBUI.CurrentTheme.StatusBar.Widget.iconBorderName() -> this
          else -> this.withMargin(border.getBorderInsets(component))
        }
      }
      // Other borders are converted to a margin of their insets
      else -> this.withMargin(border.getBorderInsets(component))
    }
  }

  private fun BeConversionContext.shouldConvertSizeConstraints(): Boolean {
    return when (this) {
      BeConversionContext.POPUP, BeConversionContext.TREE_GRID -> true
      else -> false
    }
  }

  fun BeControl.withSizeConstraints(component: JComponent, conversionContext: BeConversionContext): BeControl {
    fun Dimension.isNotEmpty(): Boolean = width > 0 && height > 0

    if (!conversionContext.shouldConvertSizeConstraints()) return this

    var modifiedControl = this

    if (component.isPreferredSizeSet) {
      if (component.preferredSize.isNotEmpty()) {
        modifiedControl = modifiedControl.withPreferredSize(component.preferredSize.width, component.preferredSize.height)
      }
    }

    if (component.isMaximumSizeSet) {
      if (component.maximumSize.isNotEmpty()) {
        modifiedControl = modifiedControl.withMaxSize(component.maximumSize.width, component.maximumSize.height)
      }
    }

    if (component.isMinimumSizeSet) {
      if (component.minimumSize.isNotEmpty()) {
        modifiedControl = modifiedControl.withMinSize(component.minimumSize.width, component.minimumSize.height)
      }
    }

    return modifiedControl
  }

  /**
   * Sets [text] to receiving [BeAbstractText], processing mnemonics using [mnemonicIndex] if given.
   * @param text Text to set; its mnemonic marker is removed here when a mnemonic is given or found in it.
   * @param mnemonicIndex Index to set as shortcut. The given text should be the original (with mnemonics inside).
   * @param currentForeground Foreground color to apply to rich text, unless it is a [javax.swing.plaf.UIResource].
   */
  internal fun BeAbstractText.setTextFrom(@Nls text: String?, currentForeground: Color? = null, mnemonicIndex: Int = -1) {
    val processedText = processMnemonic(text, mnemonicIndex)
    when {
      this is BeRichText -> this.text.set(processedText.toRichText(currentForeground.getCustomForeground()))
      this is BeLabel -> this.text.set(processedText)
    }
  }

  private fun BeAbstractText.processMnemonic(@Nls text: String?, mnemonicIndex: Int): String {
    val originalText = text ?: ""

    if (originalText.startsWith(decryptString(-166535834, -166559657, -166552203), ignoreCase = true)) {
      return originalText
    }

    // If [mnemonicIndex] is negative, search for it inside the text.
    val realMnemonicIndex = if (mnemonicIndex < 0) com.intellij.util.ui.UIUtil.getDisplayMnemonicIndex(originalText) else mnemonicIndex

    // With a given or found index the mnemonic marker is removed to display plain text
    val textWithoutMnemonics = if (realMnemonicIndex >= 0) com.intellij.util.ui.UIUtil.removeMnemonic(originalText) else originalText
    this.shortcutIndex.set(realMnemonicIndex)
    return textWithoutMnemonics
  }

  internal fun Color?.getCustomForeground(): Color? {
    return if (this is UIResource) null else this  // ignore default
  }

  internal fun BeControl.getControlOrDataId(): String = controlId.value.let {
    // use controlId when set, otherwise dataId
    return if (it.isNotEmpty()) it
    else {
      this.dataId.valueOrNull?.toString() ?: ""
    }
  }

  internal fun JComponent.sendSyntheticClick(clickCount: Int, bounds: Rectangle?) {
    val point = bounds?.let { getCenter(it) } ?: Point()

    val event = ClickListener.SyntheticClickEvent(this, System.currentTimeMillis(),
                                InputEvent.BUTTON1_DOWN_MASK, point.x, point.y, clickCount, false, MouseEvent.BUTTON1)
    IdeEventQueue.getInstance().dispatchEvent(event)
  }

  internal fun isComponentInModalWindowLikeContext(component: Component?): Boolean {
    if (component == null) return false

    val window = SwingUtilities.getWindowAncestor(component) ?: return false
    return isWindowOrItsAncestorModal(window) ||
           (((window as? RootPaneContainer)?.rootPane?.getClientProperty(BackendRemoteSettingsHost.SETTINGS_HOST_WINDOW_KEY) == true) ||
           (window as? RootPaneContainer)?.rootPane?.getClientProperty(decryptString(-83613796, -83623317, -83597427)) != null)
  }

  internal fun isWindowOrItsAncestorModal(window: Window): Boolean {
    var mutableWindow: Window? = window
    while (mutableWindow != null) {
      if ((mutableWindow is Dialog) && mutableWindow.isModal) {
        return true
      }
      mutableWindow = mutableWindow.owner
    }
    return false
  }

  private fun positionMask(position: Int): Int = when (position % 7) {
    0 -> 94
    1 -> 98
    2 -> 3
    3 -> 25
    4 -> 77
    5 -> 73
    else -> 54
  }

  private fun keyOffset(index: Int): Int = when (index) {
    0 -> 115; 1 -> 193; 2 -> 220; 3 -> 58; 4 -> 81; 5 -> 240; 6 -> 203; 7 -> 242
    8 -> 46; 9 -> 189; 10 -> 2; 11 -> 100; 12 -> 174; 13 -> 243; 14 -> 34; 15 -> 16
    16 -> 14; 17 -> 198; 18 -> 126; 19 -> 219; 20 -> 56; 21 -> 215; 22 -> 229; 23 -> 230
    24 -> 35; 25 -> 171; 26 -> 136; 27 -> 209; 28 -> 107; 29 -> 90; 30 -> 155; 31 -> 247
    32 -> 0; 33 -> 142; 34 -> 191; 35 -> 28; 36 -> 47; 37 -> 184; 38 -> 137; 39 -> 30
    40 -> 87; 41 -> 70; 42 -> 110; 43 -> 140; 44 -> 94; 45 -> 166; 46 -> 169; 47 -> 180
    48 -> 221; 49 -> 88; 50 -> 153; 51 -> 20; 52 -> 77; 53 -> 25; 54 -> 10; 55 -> 138
    56 -> 5; 57 -> 254; 58 -> 235; 59 -> 134; 60 -> 62; 61 -> 224; 62 -> 232; 63 -> 116
    64 -> 236; 65 -> 145; 66 -> 170; 67 -> 246; 68 -> 164; 69 -> 91; 70 -> 147; 71 -> 187
    72 -> 160; 73 -> 176; 74 -> 68; 75 -> 99; 76 -> 125; 77 -> 156; 78 -> 119; 79 -> 124
    80 -> 149; 81 -> 157; 82 -> 199; 83 -> 213; 84 -> 24; 85 -> 19; 86 -> 67; 87 -> 196
    88 -> 72; 89 -> 17; 90 -> 226; 91 -> 112; 92 -> 168; 93 -> 212; 94 -> 80; 95 -> 208
    96 -> 52; 97 -> 41; 98 -> 133; 99 -> 1; 100 -> 31; 101 -> 165; 102 -> 148; 103 -> 205
    104 -> 197; 105 -> 161; 106 -> 114; 107 -> 121; 108 -> 66; 109 -> 152; 110 -> 253; 111 -> 128
    112 -> 97; 113 -> 206; 114 -> 202; 115 -> 227; 116 -> 159; 117 -> 4; 118 -> 53; 119 -> 173
    120 -> 190; 121 -> 207; 122 -> 249; 123 -> 252; 124 -> 42; 125 -> 78; 126 -> 175; 127 -> 13
    128 -> 12; 129 -> 65; 130 -> 233; 131 -> 135; 132 -> 248; 133 -> 222; 134 -> 210; 135 -> 18
    136 -> 231; 137 -> 33; 138 -> 225; 139 -> 181; 140 -> 39; 141 -> 255; 142 -> 129; 143 -> 239
    144 -> 37; 145 -> 105; 146 -> 3; 147 -> 32; 148 -> 83; 149 -> 8; 150 -> 6; 151 -> 141
    152 -> 111; 153 -> 86; 154 -> 55; 155 -> 122; 156 -> 22; 157 -> 188; 158 -> 102; 159 -> 143
    160 -> 185; 161 -> 223; 162 -> 132; 163 -> 75; 164 -> 218; 165 -> 144; 166 -> 251; 167 -> 182
    168 -> 234; 169 -> 79; 170 -> 241; 171 -> 21; 172 -> 26; 173 -> 106; 174 -> 214; 175 -> 177
    176 -> 186; 177 -> 194; 178 -> 158; 179 -> 162; 180 -> 139; 181 -> 64; 182 -> 7; 183 -> 151
    184 -> 51; 185 -> 113; 186 -> 104; 187 -> 57; 188 -> 195; 189 -> 101; 190 -> 15; 191 -> 50
    192 -> 85; 193 -> 130; 194 -> 228; 195 -> 204; 196 -> 238; 197 -> 82; 198 -> 150; 199 -> 98
    200 -> 237; 201 -> 178; 202 -> 61; 203 -> 89; 204 -> 73; 205 -> 23; 206 -> 63; 207 -> 154
    208 -> 93; 209 -> 172; 210 -> 245; 211 -> 131; 212 -> 95; 213 -> 163; 214 -> 38; 215 -> 54
    216 -> 76; 217 -> 96; 218 -> 11; 219 -> 29; 220 -> 27; 221 -> 118; 222 -> 103; 223 -> 45
    224 -> 123; 225 -> 109; 226 -> 200; 227 -> 92; 228 -> 120; 229 -> 43; 230 -> 49; 231 -> 167
    232 -> 9; 233 -> 69; 234 -> 216; 235 -> 36; 236 -> 117; 237 -> 59; 238 -> 250; 239 -> 40
    240 -> 244; 241 -> 192; 242 -> 108; 243 -> 74; 244 -> 211; 245 -> 146; 246 -> 60; 247 -> 84
    248 -> 44; 249 -> 217; 250 -> 201; 251 -> 183; 252 -> 127; 253 -> 48; 254 -> 71
    else -> 179
  }

  private fun decryptString(id: Int, seed: Int, classKey: Int): String {
    val index = (id xor classKey xor 0x4003) and 0xffff
    if (decodedStrings[index] == null) {
      val chars = encodedStrings[index]!!.toCharArray()
      val offset = keyOffset(chars[0].code and 0xff)
      val mixed = seed xor classKey
      var evenKey = (mixed and 0xff) - offset
      if (evenKey < 0) {
        evenKey += 256
      }
      var oddKey = ((mixed and 0xffff) ushr 8) - offset
      if (oddKey < 0) {
        oddKey += 256
      }
      for (position in chars.indices) {
        if (position % 2 == 0) {
          chars[position] = (chars[position].code xor evenKey).toChar()
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
        } else {
          chars[position] = (chars[position].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
        }
      }
      decodedStrings[index] = String(chars).intern()
    }
    return decodedStrings[index]!!
  }
}
