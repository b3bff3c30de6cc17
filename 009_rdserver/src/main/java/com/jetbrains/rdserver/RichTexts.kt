package com.jetbrains.rdserver

import com.jetbrains.rd.ide.model.RdRichAttributedText
import java.awt.Color

fun String.toRichAttributedText(): RdRichAttributedText = RdRichAttributedText(listOf(this))

/** Rich text in one colour; the client's default colour when [foreground] is null. */
fun String.toRichText(foreground: Color?): RdRichAttributedText =
  RdRichAttributedText(listOf(this), foreground?.rgb)

/** Rich text in the foreground colour of [attributes]. */
fun String.toRichText(attributes: com.intellij.ui.SimpleTextAttributes): RdRichAttributedText = toRichText(attributes.fgColor)
