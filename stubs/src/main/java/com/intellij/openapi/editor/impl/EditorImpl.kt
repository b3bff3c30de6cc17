// Stand-in for the host (the IDE platform): the editor implementation, with its caret and selection.
package com.intellij.openapi.editor.impl

import com.intellij.openapi.editor.Editor

abstract class EditorImpl : Editor {
  abstract val caretModel: CaretModel
  abstract val selectionModel: SelectionModel

  interface CaretModel {
    val offset: Int
  }

  interface SelectionModel {
    fun setSelection(startOffset: Int, endOffset: Int)
  }
}
