package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.ide.model.RdRichAttributedText
import com.jetbrains.rd.util.reactive.OptProperty
import com.jetbrains.rd.util.reactive.Property

enum class ControlVisibility { Visible, Hidden, Collapsed }

class BeMargin(val left: Int, val top: Int, val right: Int, val bottom: Int)

class BeSize(val width: Int, val height: Int)

abstract class BeBorder

class BeTitledBorder(val text: String?, val indent: Int, val margin: BeMargin) : BeBorder()

/** A control the client builds in its own UI toolkit. */
abstract class BeControl {
  val visible = Property(ControlVisibility.Visible)
  val enabled = Property(true)
  val focusable = Property(false)
  val tooltip = Property<String?>(null)
  val controlId = Property("")
  val dataId = OptProperty<Any>()
  val margin = Property<BeMargin?>(null)
  val border = Property<BeBorder?>(null)
  val preferredSize = Property<BeSize?>(null)
  val minSize = Property<BeSize?>(null)
  val maxSize = Property<BeSize?>(null)
}

/** A control showing text, with the index of its mnemonic (-1 for none). */
abstract class BeAbstractText : BeControl() {
  val shortcutIndex = Property(-1)
  val textStyle = Property<BeFontStyle?>(null)
}

enum class BeFontStyle { MONOSPACE }

class BeLabel(val isHtml: Boolean) : BeAbstractText() {
  val text = Property("")
}

class BeRichText : BeAbstractText() {
  val text = Property<RdRichAttributedText?>(null)
}

/** A backend Swing component the client shows as it is painted on the backend. */
class BeDirectTransferControl(val componentId: Int) : BeControl()

/** Controls laid out in one row, or in one column if [vertical]; a grid holding one element shows just that. */
class BeGrid(val vertical: Boolean = false) : BeControl() {
  val items = Property<List<BeControl>>(emptyList())
}

/** Text the user clicks: the client opens [url] when there is one, else fires [clicked]. */
class BeLink(text: String, val url: String?) : BeAbstractText() {
  val text = Property(text)
  val clicked = com.jetbrains.rd.util.reactive.Signal<Unit>()
}

enum class ValidationStates { validationPassed, validationError }

class BeValidationResult(val state: ValidationStates, val message: String?)

class BeTextBox : BeControl() {
  val text = Property("")
  val validationResult = Property(BeValidationResult(ValidationStates.validationPassed, null))
}

class BeIcon : BeControl() {
  val icon = Property<com.jetbrains.rd.ui.icons.IconModel?>(null)
}

class BeButton(text: String) : BeAbstractText() {
  val text = Property(text)
  val clicked = com.jetbrains.rd.util.reactive.Signal<Unit>()
}

class BeCheckbox(text: String) : BeAbstractText() {
  val text = Property(text)
  val isChecked = Property(false)
}

/** A choice among [items]; -1 selects none. */
class BeComboBox(val items: List<BeControl>) : BeControl() {
  val selectedIndex = Property(-1)
}

/** [content] under a [title] the user clicks to show or hide it. */
class BeCollapsiblePanel(val title: String, val content: BeControl, expanded: Boolean) : BeControl() {
  val isExpanded = Property(expanded)
}

enum class BeScrollbarPolicy { VERTICAL }

/** How a grid cell takes its size: from its content, or all the room left. */
enum class BeSizingType { Fit, Fill }

class BeScrollablePanel(val policy: BeScrollbarPolicy, val content: BeControl) : BeControl()
