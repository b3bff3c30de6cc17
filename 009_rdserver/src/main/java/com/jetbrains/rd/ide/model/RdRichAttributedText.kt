package com.jetbrains.rd.ide.model

/** Text with attributes as a client draws it; plain text has one part. */
class RdRichAttributedText(val parts: List<String>)
