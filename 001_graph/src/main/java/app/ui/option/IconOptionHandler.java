/*
 * Answers the option editor's questions for icon option items. It reads the file filters, the
 * document loader and the browse flag from the item and turns raw values into option values. It
 * also supplies the attribute keys that the generic editor looks up. Icons shown in lists are
 * scaled to 24 pixels high first.
 */
package app.ui.option;

import java.io.IOException;
import java.net.URL;
import java.util.Collection;

import javax.swing.Icon;
import javax.swing.filechooser.FileFilter;

final class IconOptionHandler implements OptionHandler{
  
  /**
   * With the only constructor private, instances can be made only from inside this class.
   */
  private IconOptionHandler() {
  }
  
  public Collection getFileFilters(final OptionItem item) {
    // Every item-taking method casts to IconOptionItem, so it must be handed an icon item.
    return ((IconOptionItem)item).getFileChooserSupport().getFilters();
  }
  
  public OptionValue loadIconDocument(final OptionItem item, final URL url) throws IOException {
    return ((IconOptionItem)item).getFileChooserSupport().loadDocument(url);
  }
  
  public boolean isAllowBrowse(final OptionItem item) {
    return ((IconOptionItem)item).allowsBrowse();
  }
  
  public FileFilter getCustomFileFilter(final OptionItem item) {
    final Object filter = item.getAttribute("IconOptionItem.CUSTOM_FILE_FILTER");
    // A custom filter is used only if the attribute holds a FileFilter; anything else, including
    // no attribute, falls back to a new IconFileFilter.
    return (filter instanceof FileFilter) ? (FileFilter)filter : new IconFileFilter();
  }
  
  /**
   * These methods return fixed attribute key strings. The shared editor uses them to read
   * icon-specific settings from an item.
   */
  public String getListCellRendererAttribute() {
    return "IconOptionItem.ATTRIBUTE_LISTCELL_RENDERER";
  }
  
  public String getAllowBrowseAttribute() {
    return "IconOptionItem.ALLOW_BROWSE";
  }
  
  public String getAllowEmptyIconAttribute() {
    return "IconOptionItem.ALLOW_EMPTY_ICON";
  }
  
  public String getEmptyIconValueAttribute() {
    return "IconOptionItem.EMPTY_ICON_VALUE";
  }
  
  public String getFileChooserAttribute() {
    return "IconOptionItem.ATTRIBUTE_FILE_CHOOSER";
  }
  
  public String getCustomFileChooserMethodAttribute() {
    return "IconOptionItem.CUSTOM_FILE_CHOOSER_METHOD";
  }
  
  public String getShowUrlAttribute() {
    return "IconOptionItem.ATTRIBUTE_SHOW_URL";
  }
  
  public Icon toIcon(final Object value) {
    return scaleIcon((Icon)value);
  }
  
  public OptionValue toOptionValue(final Object value) {
    // The value is wrapped with null as its second argument, so no other data goes with the icon.
    return new IconOptionValue((Icon)value, null);
  }
  
  // scales the icon to a height of 24, keeping its aspect ratio
  private static Icon scaleIcon(final Icon icon) {
    // A 48 by 32 icon has aspect 1.5, scaledWidth 36 and factor 0.75, giving 36 by 24; a zero
    // height yields an infinite or NaN factor.
    final double MAX_HEIGHT = 24;
    final double aspect = icon.getIconWidth()/(double)icon.getIconHeight();
    final double scaledWidth = MAX_HEIGHT * aspect;
    return new ScaledIcon(icon, scaledWidth / icon.getIconWidth());
  }
}
