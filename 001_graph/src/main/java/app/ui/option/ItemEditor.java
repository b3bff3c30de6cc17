package app.ui.option;

import java.awt.Font;
import javax.swing.JComponent;

/**
 * Edits the value of one option item. EDITOR and RENDERER are the item attributes that name an
 * item's editor and renderer.
 */
public class ItemEditor {
   public static final String EDITOR = "ItemEditor.editor";
   public static final String RENDERER = "ItemEditor.renderer";
   private final OptionItem item;
   private boolean editing;

   public ItemEditor(OptionItem item) {
      this.item = item;
   }

   public OptionItem getOptionItem() {
      return item;
   }

   public void setValue(Object value) {
      item.setValue(value);
   }

   public boolean isEmptyValue() {
      return item.getValue() == null;
   }

   public void setEditing(boolean editing) {
      this.editing = editing;
   }

   public boolean isEditing() {
      return editing;
   }

   /** Shows the component in the table's font, bold while the editor is editing. */
   static void applyFont(ItemEditor editor, JComponent c, Font font) {
      c.setFont(editor.isEditing() ? font.deriveFont(Font.BOLD) : font);
   }
}
