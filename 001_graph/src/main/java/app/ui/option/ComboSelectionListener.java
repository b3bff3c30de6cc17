/*
 * Copies the combo box's selected item into the editor when the selection changes, unless it has
 * been turned off.
 */
package app.ui.option;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class ComboSelectionListener implements ItemListener{
  
  private final ComboEditor editor;
  /**
   * While false, selection events are ignored, so values can be set on the combo box without
   * writing them back.
   */
  private boolean enabled;

  public ComboSelectionListener(final ComboEditor editor) {
    this.editor = editor;
    this.enabled = true;
  }

  public boolean isEnabled() {
    return enabled;
  }
  
  public void setEnabled(final boolean enabled) {
    this.enabled = enabled;
  }
  
  public void itemStateChanged(final ItemEvent evt) {
    if (enabled) {
      // Editing is ended before the value is set, so the new value comes from the selection and
      // not from the text in progress.
      editor.setEditing(false);
      editor.setValue(ComboEditor.getComboBox(editor).getSelectedItem());
    }
  }
}
