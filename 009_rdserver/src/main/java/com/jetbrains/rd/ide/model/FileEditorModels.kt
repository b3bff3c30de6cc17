package com.jetbrains.rd.ide.model

import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property

// File editor models shared with the client

data class RdFileEditorId(val id: Int)

/** The client side of one backend file editor. */
open class FileEditorModel(val editorTypeId: String)

data class FileEditorIdAndModel(val id: RdFileEditorId, val model: FileEditorModel)

/** Asks the client to open an editor, taking the focus or not. */
data class OpenWithFocusRequest(val focusEditor: Boolean)

/** The editors of one file shown together on the client. */
class FileEditorCompositeModel {
  val openWithFocus: IProperty<OpenWithFocusRequest?> = Property(null)
}
