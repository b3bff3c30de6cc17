package com.jetbrains.rdserver.daemon.syntax

import com.intellij.openapi.editor.colors.TextAttributesKey
import com.intellij.openapi.editor.markup.RangeHighlighter
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class HighlightersDiffCalculatorTest {
  private fun h(start: Int, end: Int, vararg keys: String) = RangeHighlighter(start, end).also {
    it.textAttributesKeys = keys.map(TextAttributesKey::createTextAttributesKey).toTypedArray()
  }

  private fun diff(old: List<RangeHighlighter>, new: List<RangeHighlighter>) =
    calculateDiff(RangeHighlighterIterator(old), RangeHighlighterIterator(new))

  @Test
  fun `only changed highlighters are reported`() {
    val same = h(5, 6, "KEYWORD")
    val restyled = h(8, 9, "STRING")
    val gone = h(12, 14, "NUMBER")
    val (onlyOld, onlyNew) = diff(listOf(h(5, 6, "KEYWORD"), h(8, 9, "COMMENT"), gone), listOf(same, restyled))
    assertEquals(listOf("[8,9)", "[12,14)"), onlyOld.map { it.toString().removePrefix("RangeHighlighter") })
    assertEquals(listOf(restyled), onlyNew)
  }

  @Test
  fun `an earlier longer highlighter does not make an equal later one differ`() {
    val wide = h(1, 10, "ERROR")
    val (onlyOld, onlyNew) = diff(listOf(h(5, 6, "KEYWORD")), listOf(wide, h(5, 6, "KEYWORD")))
    assertEquals(emptyList<RangeHighlighter>(), onlyOld)
    assertEquals(listOf(wide), onlyNew)
  }

  @Test
  fun `toList drains the iterator`() {
    val a = h(3, 4)
    val b = h(1, 2)
    assertEquals(listOf(b, a), RangeHighlighterIterator(listOf(a, b)).toList())
  }
}
