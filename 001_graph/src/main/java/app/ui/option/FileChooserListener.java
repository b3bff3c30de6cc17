package app.ui.option;

import app.util.Log;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

class FileChooserListener implements ActionListener {
  
  private final FileOptionEditor editor;
  
  FileChooserListener(final FileOptionEditor editor) {
    this.editor = editor;
  }
  
  public void actionPerformed(final ActionEvent evt) {
    final FileChooser chooser = FileChooserUtil.createChooser(editor.owner, editor.title);
    syncChooserDirectory(chooser);
    File file = chooser.resolveFile(editor.getPathText());
    if (file != null) {
      try {
        if (!file.exists()) {
          // A chosen path that does not exist is replaced by its parent folder before it is
          // stored.
          file = file.getParentFile();
        }
        this.editor.setValue(toFileUrl(file.getCanonicalPath()));
        editor.setEditing(false);
        editor.textField.requestFocus();
      } catch (final IOException e) {
        Log.error("file problem: " + e);
      }
    }
  }
  
  String toFileUrl(final String filePath) {
    if (Boolean.TRUE.equals(editor.getOptionItem().getAttribute("FileOptionItem.prefixFileProtocol"))) {
      if (!filePath.startsWith("file://") && filePath.trim().length() > 0) {
        return ("file://" + filePath);
      }
    }
    return filePath;
  }
  
  String stripFileProtocol(final String path) {
    if (Boolean.TRUE.equals(editor.getOptionItem().getAttribute("FileOptionItem.prefixFileProtocol"))) {
      if (path.startsWith("file://")) {
        return path.substring(7);
      }
    }
    return path;
  }
  
  private void syncChooserDirectory(final FileChooser chooser) {
    final String filePath = stripFileProtocol(editor.textField.getText());
    if (filePath.length() > 0) {
      File dir = new File(filePath);
      // If the typed path is not a folder, its parent is used, so the chooser opens where that
      // file lives.
      if (!dir.isDirectory()) {
        dir = dir.getParentFile();
      } 
      FileChooserUtil.setDirectory(chooser, dir);
    }
  }
}
