// Stand-in for the host (the IDE platform): building HTML text.
package com.intellij.openapi.util.text

open class HtmlChunk(private val html: String) {
  class Element(val tagName: String) : HtmlChunk("") {
    fun wrap(content: String) = HtmlChunk("<$tagName>$content</$tagName>")
  }

  override fun toString() = html

  companion object {
    @JvmStatic fun html(): Element = Element("html")
  }
}

class HtmlBuilder {
  private val content = StringBuilder()

  fun append(text: String): HtmlBuilder = apply { content.append(text) }

  fun br(): HtmlBuilder = append("<br/>")

  fun wrapWith(element: HtmlChunk.Element): HtmlChunk = element.wrap(content.toString())
}
