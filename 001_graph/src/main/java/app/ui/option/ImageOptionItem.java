/*
 * Option item whose value is an image, held as an ImageValue pairing an image with its URL.
 * setValue turns a plain Image or URL into an ImageValue, reading the image from the URL. When
 * automatic list updates are enabled, it also pushes the value into the attached ImageModel.
 * setUrl and getUrlString convert between the value and a text form, using "<NONE>" and "<null/>"
 * as markers.
 */
package app.ui.option;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.imageio.ImageIO;

import graph.base.BendList;

public class ImageOptionItem extends BaseOptionItem {
  public static final String FILE_CHOOSER = "ImageOptionItem.fileChooser";
  public static final String RENDERER = "ImageOptionItem.renderer";
  public static final String SHOW_URL = "ImageOptionItem.showUrl";
  public static final String ALLOW_BROWSE = "ImageOptionItem.allowBrowse";
  public static final String ALLOW_EMPTY_IMAGE = "ImageOptionItem.allowEmptyImage";
  public static final String AUTO_UPDATE_IMAGE_LIST = "ImageOptionItem.autoUpdateImageList";
  static final String CUSTOM_FILE_FILTER = "ImageOptionItem.customFileFilter";
  static final String EMPTY_IMAGE_VALUE = "ImageOptionItem.emptyImageValue";
  static final String FILE_CHOOSER_METHOD = "ImageOptionItem.fileChooserMethod";
  private ImageCellRenderer renderer;
  /**
   * Receives ImageValues from applyImage; only a non-null model can take them.
   */
  private ImageModel model;

  public void setModel(ImageModel model) {
    this.model = model;
  }

  public String getTypeName() {
    return "URLImage";
  }

  public ImageModel getModel() {
    return model;
  }

  private void setImageAndUrl(final Image image, final URL url) {
    applyImage(new ImageValue(image, url));
  }

  private void applyImage(final ImageValue value) {
    model.setImageValue(value);
  }

  public ImageOptionItem(final String name, final ImageModel model, final Object value) {
    super(name, value);
    // The constructor sets defaults: browsing and empty images allowed, and automatic model
    // updates off. It also sets a shared 24 by 24 renderer under both renderer keys, an editor
    // made for this item and an empty ImageValue as the empty value.
    setValueClass(ImageValue.class);
    this.model = model;
    setAttribute(ALLOW_BROWSE, Boolean.TRUE);
    setAttribute(ALLOW_EMPTY_IMAGE, Boolean.TRUE);
    setAttribute(AUTO_UPDATE_IMAGE_LIST, Boolean.FALSE);
    renderer = new ImageCellRenderer(null, 24, 24);
    setAttribute(RENDERER, renderer);
    setAttribute(ItemEditor.RENDERER, renderer);
    setAttribute(ItemEditor.EDITOR, ImageEditorFactory.create(this));
    setAttribute(EMPTY_IMAGE_VALUE, new ImageValue(null, null));
    setAttribute(SHOW_URL, Boolean.TRUE);
  }

  public ImageOptionItem(final String name, final Object value) {
    // Items created without a model get one backed by a new empty BendList.
    this(name, new BendListModel(new BendList()), value);
  }

  public void setValue(Object value) {
    if (value instanceof Image) {
      value = new ImageValue((Image) value, null);
    } else if (value instanceof URL) {
      BufferedImage image = null;
      try {
        // If the read fails, image stays null and the value keeps only its URL.
        image = ImageIO.read((URL) value);
      } catch (IOException ex) {
        // an unreadable image keeps its URL without an image
      }
      value = new ImageValue(image, (URL) value);
    }
    super.setValue(value);
    // The value reaches the model only when AUTO_UPDATE_IMAGE_LIST is TRUE, which the constructor
    // sets to FALSE.
    if ((Boolean) getAttribute(AUTO_UPDATE_IMAGE_LIST)) {
      if (value instanceof ImageValue) {
        applyImage((ImageValue) value);
      }
    }
  }

  public Object getValue() {
    return super.getValue();
  }

  public Image getImage() {
    final Object value = getValue();
    if (value instanceof Image) {
      return (Image) value;
    } else if (value instanceof ImageValue) {
      return ((ImageValue) value).getImage();
    } else {
      return null;
    }
  }

  public void setUrl(final String urlString) {
    // Both markers clear the value; after setUrl("<null/>") the value is null, so getUrlString
    // then returns "<NONE>".
    if ("<NONE>".equals(urlString)) {
      setValue(null);
    } else if ("<null/>".equals(urlString)) {
      setValue(null);
    } else {
      try {
        URL url = new URL(urlString);
        setValue(url);
      } catch (MalformedURLException ex) {
        // A malformed URL is only printed, and the current value is kept.
        ex.printStackTrace();
      }
    }
  }

  public String getUrlString() {
    if (value == null) {
      return "<NONE>";
    } else if (value instanceof ImageValue) {
      final URL url = ((ImageValue) value).getUrl();
      // An ImageValue without a URL is written as "<null/>"; any value that is not an ImageValue
      // gives an empty string.
      return url != null ? url.toString() : "<null/>";
    } else {
      return "";
    }
  }

  public boolean isEmpty() {
    // An item counts as empty when it has no value or holds an ImageValue that reports itself
    // empty.
    return value == null || (value instanceof ImageValue && ((ImageValue) value).isEmpty());
  }
}
