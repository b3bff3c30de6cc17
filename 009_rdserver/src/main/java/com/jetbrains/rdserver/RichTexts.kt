package com.jetbrains.rdserver

import com.jetbrains.rd.ide.model.RdRichAttributedText

fun String.toRichAttributedText(): RdRichAttributedText = RdRichAttributedText(listOf(this))
