// Stand-in for the host (the IDE platform): the editor implementation, with its caret, selection and scroll pane.
package com.intellij.openapi.editor.impl

import com.intellij.openapi.editor.Editor
import javax.swing.JScrollPane

abstract class EditorImpl : Editor {
  abstract val caretModel: CaretModel
  abstract val selectionModel: SelectionModel
  abstract val scrollPane: JScrollPane

  /** Stops painting the editor while [suppress] holds. */
  abstract fun suppressPainting(suppress: Boolean)

  interface CaretModel {
    val offset: Int
  }

  interface SelectionModel {
    fun setSelection(startOffset: Int, endOffset: Int)
  }
}
