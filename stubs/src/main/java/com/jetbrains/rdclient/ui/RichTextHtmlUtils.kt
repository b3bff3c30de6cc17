// Stand-in for the host (the IDE platform): html of rich text from the host; plain html has no attributed parts to mark.
package com.jetbrains.rdclient.ui

object RichTextHtmlUtils {
  fun highlightAttributedParts(html: String): String? = html
}
