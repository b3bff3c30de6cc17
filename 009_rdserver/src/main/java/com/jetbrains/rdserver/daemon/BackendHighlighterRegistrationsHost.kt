package com.jetbrains.rdserver.daemon

import com.intellij.openapi.editor.colors.TextAttributesKey
import com.jetbrains.rd.ide.model.RdHighlighterProperties
import com.jetbrains.rd.ide.model.RdTextAttributesKey

class BackendHighlighterRegistrationsHost {
  companion object {
    /** Properties of a highlighter registered for [key] alone: lowest layer, not greedy. */
    fun createDefaultProperties(key: TextAttributesKey): RdHighlighterProperties = RdHighlighterProperties(0, false, false)
  }
}

fun TextAttributesKey.toModel(): RdTextAttributesKey = RdTextAttributesKey(externalName)
