package app.ui.option;

import java.io.IOException;
import java.net.URL;
import java.util.Collection;
import javax.swing.Icon;
import javax.swing.filechooser.FileFilter;

/**
 * What an option editor needs to know about one kind of option item.
 */
interface OptionHandler {
   Collection getFileFilters(OptionItem item);

   OptionValue loadIconDocument(OptionItem item, URL url) throws IOException;

   boolean isAllowBrowse(OptionItem item);

   FileFilter getCustomFileFilter(OptionItem item);

   String getListCellRendererAttribute();

   String getAllowBrowseAttribute();

   String getAllowEmptyIconAttribute();

   String getEmptyIconValueAttribute();

   String getFileChooserAttribute();

   String getCustomFileChooserMethodAttribute();

   String getShowUrlAttribute();

   Icon toIcon(Object value);

   OptionValue toOptionValue(Object value);
}
