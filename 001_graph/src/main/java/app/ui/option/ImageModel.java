package app.ui.option;

/**
 * Receives the images an image option takes.
 */
public interface ImageModel {
   void setImageValue(ImageValue value);
}
