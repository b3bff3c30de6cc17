package com.jetbrains.rd.ide.model

/** Text with attributes as a client draws it: its parts, in [foreground] (ARGB) or the client's default colour. */
class RdRichAttributedText(val parts: List<String>, val foreground: Int? = null)
