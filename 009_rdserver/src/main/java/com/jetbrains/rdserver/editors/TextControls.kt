package com.jetbrains.rdserver.editors

import com.intellij.openapi.editor.Editor
import com.jetbrains.rd.ide.model.TextControlId
import java.util.WeakHashMap

private val textControlIds = WeakHashMap<Editor, TextControlId>()

/** The id under which this editor is shown to clients, if it is shown. */
fun Editor.getTextControlId(): TextControlId? = synchronized(textControlIds) { textControlIds[this] }
