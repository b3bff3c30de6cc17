// Stand-in for the host (the IDE platform): the DSL that builds client controls and sets their layout.
package com.jetbrains.rd.ui.bedsl.dsl

import com.jetbrains.ide.model.uiautomation.BeBorder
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

fun <T : BeControl> T.withMinSize(width: Int, height: Int): T = apply { minSize.set(BeSize(width, height)) }

fun <T : BeControl> T.withMaxSize(width: Int, height: Int): T = apply { maxSize.set(BeSize(width, height)) }
