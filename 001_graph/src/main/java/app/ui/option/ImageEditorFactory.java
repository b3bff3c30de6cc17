package app.ui.option;

/**
 * Makes the editor of an image option.
 */
final class ImageEditorFactory {
   private ImageEditorFactory() {
   }

   static ItemEditor create(ImageOptionItem item) {
      return new ItemEditor(item);
   }
}
