// Stand-in for the host (the IDE platform): the DSL that builds client controls and sets their layout.
package com.jetbrains.rd.ui.bedsl.dsl

import com.jetbrains.ide.model.uiautomation.BeAbstractText
import com.jetbrains.ide.model.uiautomation.BeBorder
import com.jetbrains.ide.model.uiautomation.BeCheckbox
import com.jetbrains.ide.model.uiautomation.BeComboBox
import com.jetbrains.ide.model.uiautomation.BeFontStyle
import com.jetbrains.ide.model.uiautomation.BeScrollablePanel
import com.jetbrains.ide.model.uiautomation.BeScrollbarPolicy
import com.jetbrains.ide.model.uiautomation.BeSizingType
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeLabel
import com.jetbrains.ide.model.uiautomation.BeMargin
import com.jetbrains.ide.model.uiautomation.BeSize
import com.jetbrains.ide.model.uiautomation.BeGrid
import com.jetbrains.ide.model.uiautomation.BeIcon
import com.jetbrains.ide.model.uiautomation.BeRichText
import com.jetbrains.ide.model.uiautomation.BeTextBox
import com.jetbrains.ide.model.uiautomation.BeValidationResult
import com.jetbrains.rd.ide.model.RdRichAttributedText
import com.jetbrains.rd.ui.bedsl.dsl.util.ValidationCheckResult
import com.jetbrains.rd.ui.icons.toModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.IPropertyView
import javax.swing.Icon

fun label(text: String): BeLabel = BeLabel(false).also { it.text.set(text) }

@JvmName("labelOf")
fun String.label(): BeLabel = label(this)

fun RdRichAttributedText.richText(): BeRichText = BeRichText().also { it.text.set(this) }

/** An icon showing [icon]'s value as long as [lifetime] lives. */
fun icon(lifetime: Lifetime, icon: IPropertyView<Icon>): BeIcon =
  BeIcon().also { control -> icon.advise(lifetime) { control.icon.set(it.toModel()) } }

/** A row of the controls [init] adds. */
fun horizontalGrid(init: MutableList<BeControl>.() -> Unit): BeGrid = BeGrid().also { it.items.set(mutableListOf<BeControl>().apply(init)) }

/** Makes [element] the only content of this grid. */
fun BeGrid.setElement(element: BeControl) = items.set(listOf(element))

/** A text box editing this property both ways while [lifetime] lives. */
fun IProperty<String>.textBox(lifetime: Lifetime): BeTextBox = BeTextBox().also { box ->
  advise(lifetime) { box.text.set(it) }
  box.text.advise(lifetime) { set(it) }
}

/** Checks each text the box holds with [rule] while [lifetime] lives and shows the outcome. */
fun BeTextBox.withValidationRule(lifetime: Lifetime, rule: (String) -> ValidationCheckResult): BeTextBox = apply {
  text.advise(lifetime) { rule(it).let { result -> validationResult.set(BeValidationResult(result.states, result.message)) } }
}

fun <T : BeControl> T.withMargin(margin: BeMargin): T = apply { this.margin.set(margin) }

fun <T : BeControl> T.withBorder(border: BeBorder): T = apply { this.border.set(border) }

fun <T : BeControl> T.withPreferredSize(width: Int, height: Int): T = apply { preferredSize.set(BeSize(width, height)) }

/** A height of -1 leaves the height free. */
fun <T : BeControl> T.withMinSize(width: Int, height: Int = -1): T = apply { minSize.set(BeSize(width, height)) }

fun <T : BeControl> T.withMaxSize(width: Int, height: Int = -1): T = apply { maxSize.set(BeSize(width, height)) }

fun <T : BeControl> T.withMargin(left: Int, top: Int = 0, right: Int = 0, bottom: Int = 0): T = withMargin(BeMargin(left, top, right, bottom))

fun <T : BeAbstractText> T.withCustomTextStyle(style: BeFontStyle): T = apply { textStyle.set(style) }

/** A label showing [text]'s value as long as [lifetime] lives. */
fun label(text: IPropertyView<String>, lifetime: Lifetime): BeLabel = label(text.value).also { label -> text.advise(lifetime) { label.text.set(it) } }

@JvmName("textBoxOf")
fun textBox(property: IProperty<String>, lifetime: Lifetime): BeTextBox = property.textBox(lifetime)

/** A checkbox editing [property] both ways while [lifetime] lives. */
fun checkbox(text: String, property: IProperty<Boolean>, lifetime: Lifetime): BeCheckbox = BeCheckbox(text).also { box ->
  property.advise(lifetime) { box.isChecked.set(it) }
  box.isChecked.advise(lifetime) { property.set(it) }
}

/** A choice among [values], each shown as [render] makes it, selecting [property]'s value both ways while [lifetime] lives. */
fun <T> combobox(property: IProperty<T>, lifetime: Lifetime, values: List<T>, render: (T) -> BeControl): BeComboBox =
  BeComboBox(values.map(render)).also { box ->
    property.advise(lifetime) { box.selectedIndex.set(values.indexOf(it)) }
    box.selectedIndex.advise(lifetime) { index -> if (index >= 0) property.set(values[index]) }
  }

fun scrollablePanel(policy: BeScrollbarPolicy, init: () -> BeControl): BeScrollablePanel = BeScrollablePanel(policy, init())

/** Builds a column, one control a row. */
class VerticalGridBuilder {
  internal val rows = ArrayList<BeControl>()

  fun row(init: () -> BeControl) {
    rows.add(init())
  }
}

/** Builds rows of cells: [newRowChild] starts a row, [existingRowChild] adds a cell to the last one; the stand-in keeps no cell sizing. */
class SpanGridBuilder {
  internal val rows = ArrayList<MutableList<BeControl>>()

  fun newRowChild(width: BeSizingType, height: BeSizingType, init: () -> BeControl) {
    rows.add(mutableListOf(init()))
  }

  fun existingRowChild(width: BeSizingType, init: () -> BeControl) {
    rows.last().add(init())
  }
}

fun verticalGrid(init: VerticalGridBuilder.() -> Unit): BeGrid =
  BeGrid(vertical = true).also { it.items.set(VerticalGridBuilder().apply(init).rows) }

/** A column of rows of cells, known by [id]. */
fun verticalGrid(id: String, init: SpanGridBuilder.() -> Unit): BeGrid = BeGrid(vertical = true).also { grid ->
  grid.controlId.set(id)
  grid.items.set(SpanGridBuilder().apply(init).rows.map { row -> BeGrid().also { it.items.set(row) } })
}
