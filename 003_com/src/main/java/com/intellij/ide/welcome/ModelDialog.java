package com.intellij.ide.welcome;

import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.openapi.util.Disposer;

import javax.swing.JComponent;

/**
 * A dialog that asks the consents of a model on a consent panel, titled with its message; it closes as OK when the
 * panel completes, and disposes the panel when it closes.
 */
class ModelDialog extends DialogWrapper {
  private final ConsentModel model;
  private final long key;
  private final ConsentType type;
  private final String message;
  private ConsentPanel panel;

  ModelDialog(ConsentModel model, long key, ConsentType type, String message) {
    this.model = model;
    this.key = key;
    this.type = type;
    this.message = message;
  }

  @Override
  protected JComponent createCenterPanel() {
    panel = new ConsentPanel(model, () -> close(OK_EXIT_CODE, true), (short) (key >>> 48), type,
                             (short) (key << 16 >>> 48), message, (int) (key << 32 >>> 32));
    return panel;
  }

  @Override
  public void close(int exitCode, boolean isOk) {
    super.close(exitCode, isOk);
    ConsentPanel shown = panel;
    panel = null;
    if (shown != null) {
      Disposer.dispose(shown);
    }
  }
}
