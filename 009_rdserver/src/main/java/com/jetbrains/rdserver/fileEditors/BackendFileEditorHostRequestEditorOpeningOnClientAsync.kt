package com.jetbrains.rdserver.fileEditors

import com.jetbrains.rd.ide.model.FileEditorCompositeModel
import com.jetbrains.rd.ide.model.OpenWithFocusRequest

internal class BackendFileEditorHostRequestEditorOpeningOnClientAsync(
  private val model: FileEditorCompositeModel,
  private val openRequest: OpenWithFocusRequest,
) {
  suspend operator fun invoke() {
    model.openWithFocus.set(openRequest)
  }
}
