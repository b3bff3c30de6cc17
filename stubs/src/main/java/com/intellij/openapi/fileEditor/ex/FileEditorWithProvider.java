// Stand-in for the host (the IDE platform): an editor together with the provider that made it.
package com.intellij.openapi.fileEditor.ex;

import com.intellij.openapi.fileEditor.FileEditor;
import com.intellij.openapi.fileEditor.FileEditorProvider;

public record FileEditorWithProvider(FileEditor fileEditor, FileEditorProvider provider) {
  public FileEditor getFileEditor() { return fileEditor; }

  public FileEditorProvider getProvider() { return provider; }
}
