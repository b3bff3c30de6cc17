package app.ui.option;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Constructor;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class OptionItemsTest {
   @TempDir
   File dir;

   @Test
   void imageOptionTakesImagesAndUrls() throws Exception {
      graph.base.BendList list = new graph.base.BendList();
      ImageOptionItem item = new ImageOptionItem("logo", new BendListModel(list), null);
      assertTrue(item.isEmpty());
      assertEquals("<NONE>", item.getUrlString());
      BufferedImage img = new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB);
      item.setValue(img);
      assertSame(img, item.getImage());
      assertEquals("<null/>", item.getUrlString());
      File png = new File(dir, "a.png");
      ImageIO.write(img, "png", png);
      item.setAttribute(ImageOptionItem.AUTO_UPDATE_IMAGE_LIST, Boolean.TRUE);
      item.setUrl(png.toURI().toURL().toString());
      assertEquals(3, item.getImage().getWidth(null));
      assertEquals(png.toURI().toURL().toString(), item.getUrlString());
      assertEquals(1, list.size());
      item.setUrl("<NONE>");
      assertTrue(item.isEmpty());
      assertThrows(IllegalArgumentException.class, () -> item.setValue("text"));
   }

   @Test
   void cellEditorGivesTheTypedTextToTheItem() {
      OptionItem option = new OptionItem("name", "old");
      ItemCellEditor editor = new ItemCellEditor(new ItemEditor(option));
      Component c = editor.getTableCellEditorComponent(new JTable(1, 1), "old", false, 0, 0);
      assertTrue(c instanceof TextWithButton);
      ItemCellEditor.getTextField(editor).getTextField().setText("new");
      assertTrue(editor.stopCellEditing());
      assertEquals("new", option.getValue());
      assertEquals("new", editor.getCellEditorValue());
      // a value that is not a string is only shown, and ending the edit keeps it
      option.setValue(42);
      assertFalse(editor.getTableCellEditorComponent(new JTable(1, 1), 42, false, 0, 0) instanceof TextWithButton);
      assertTrue(editor.stopCellEditing());
      assertEquals(42, option.getValue());
      assertEquals(42, editor.getCellEditorValue());
   }

   @Test
   void multiLineEditOpensWithTheItemsText() throws Exception {
      OptionItem option = new OptionItem("text", "line one\nline two");
      ItemCellEditor editor = new ItemCellEditor(new ItemEditor(option));
      assertEquals("line one\nline two", editInDialog(editor, option, null, JOptionPane.OK_OPTION));
      assertEquals("line one\nline two", option.getValue());
      assertEquals("line one\nline two", editor.getCellEditorValue());
      editInDialog(editor, option, "new\ntext", JOptionPane.CANCEL_OPTION);
      assertEquals("line one\nline two", option.getValue());
      editInDialog(editor, option, "new\ntext", JOptionPane.OK_OPTION);
      assertEquals("new\ntext", option.getValue());
      assertEquals("new\ntext", editor.getCellEditorValue());
   }

   /** Opens the cell editor on the item's value, answers the dialog it schedules and returns the text it opened with. */
   private static String editInDialog(ItemCellEditor editor, OptionItem option, String typed, int answer) throws Exception {
      CountDownLatch ended = new CountDownLatch(1);
      CellEditorListener l = new CellEditorListener() {
         public void editingStopped(ChangeEvent e) { ended.countDown(); }
         public void editingCanceled(ChangeEvent e) { ended.countDown(); }
      };
      editor.addCellEditorListener(l);
      editor.getTableCellEditorComponent(new JTable(1, 1), option.getValue(), false, 0, 0);
      JDialog dialog = null;
      for (long end = System.currentTimeMillis() + 10_000; dialog == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
         for (Window w : Window.getWindows()) {
            if (w instanceof JDialog d && d.isShowing()) dialog = d;
         }
      }
      assertNotNull(dialog);
      JTextArea area = find(dialog, JTextArea.class);
      JOptionPane pane = find(dialog, JOptionPane.class);
      String[] opened = new String[1];
      SwingUtilities.invokeAndWait(() -> {
         opened[0] = area.getText();
         if (typed != null) area.setText(typed);
         pane.setValue(answer);
      });
      assertTrue(ended.await(10, TimeUnit.SECONDS));
      editor.removeCellEditorListener(l);
      return opened[0];
   }

   private static <T> T find(Container c, Class<T> type) {
      for (Component child : c.getComponents()) {
         if (type.isInstance(child)) return type.cast(child);
         T inner = child instanceof Container k ? find(k, type) : null;
         if (inner != null) return inner;
      }
      return null;
   }

   @Test
   void fileUrlsFollowThePrefixAttribute() {
      OptionItem option = new OptionItem("file", "");
      FileChooserListener l = new FileChooserListener(new FileOptionEditor(option, null, "Open"));
      assertEquals("/tmp/x", l.toFileUrl("/tmp/x"));
      option.setAttribute("FileOptionItem.prefixFileProtocol", Boolean.TRUE);
      assertEquals("file:///tmp/x", l.toFileUrl("/tmp/x"));
      assertEquals("/tmp/x", l.stripFileProtocol("file:///tmp/x"));
   }

   @Test
   void iconHandlerScalesToTwentyFourHigh() throws Exception {
      Constructor<IconOptionHandler> c = IconOptionHandler.class.getDeclaredConstructor();
      c.setAccessible(true);
      IconOptionHandler h = c.newInstance();
      Icon icon = h.toIcon(new ImageIcon(new BufferedImage(96, 48, BufferedImage.TYPE_INT_RGB)));
      assertEquals(24, icon.getIconHeight());
      assertEquals(48, icon.getIconWidth());
      IconOptionItem item = new IconOptionItem("icon", null);
      assertFalse(h.isAllowBrowse(item));
      assertTrue(h.getCustomFileFilter(item).accept(new File("x.png")));
      assertFalse(h.getCustomFileFilter(item).accept(new File("x.txt")));
   }

   @Test
   void comboChoiceAndResetReachTheItem() {
      OptionItem option = new OptionItem("mode", "a");
      ComboEditor combo = new ComboEditor(option, new Object[]{"a", "b"});
      ComboEditor.getComboBox(combo).setSelectedItem("b");
      assertEquals("b", option.getValue());
      ResettableEditor r = new ResettableEditor(new OptionItem("size", 3));
      r.setValue(7);
      r.resetButton.doClick();
      assertEquals(3, r.getOptionItem().getValue());
   }
}
