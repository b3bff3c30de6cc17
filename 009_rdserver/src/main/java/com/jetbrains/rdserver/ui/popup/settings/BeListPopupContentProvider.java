package com.jetbrains.rdserver.ui.popup.settings;

import com.intellij.util.Consumer;
import com.intellij.util.Function;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTree;
import java.awt.Font;
import java.util.Collections;
import java.util.Set;

/** The items of a chooser popup shown to a client, and what runs when the client picks one. */
public class BeListPopupContentProvider<T> {
  private final JComponent component;
  private Consumer<? super T> itemChosenCallback;
  private Consumer<? super Set<? extends T>> itemsChosenCallback;
  private Consumer<? super T> itemSelectedCallback;
  private Runnable itemChosenRunnable;
  private Function<? super T, String> namerForFiltering;
  private Font font;
  private boolean filterAlwaysVisible, autoSelectIfEmpty, shouldScrollToPreselectedValue, closeOnEnter, autoselectOnMove;

  public BeListPopupContentProvider(JTable table) { component = table; }

  public BeListPopupContentProvider(JList<T> list) { component = list; }

  public BeListPopupContentProvider(JTree tree) { component = tree; }

  /** The popup shows this provider's component. */
  public void modifySettings(BePopupSettings settings) {
    settings.setContent(component);
  }

  /** The client picked [item]: runs the chosen callbacks the builder got. */
  public void itemChosen(T item) {
    if (itemChosenCallback != null) itemChosenCallback.consume(item);
    if (itemsChosenCallback != null) itemsChosenCallback.consume(Collections.singleton(item));
    if (itemChosenRunnable != null) itemChosenRunnable.run();
  }

  public void setItemChosenCallBack(Consumer<? super T> callback) { itemChosenCallback = callback; }

  public void setItemsChosenCallBack(Consumer<? super Set<? extends T>> callback) { itemsChosenCallback = callback; }

  public void setItemChosenRunnable(Runnable runnable) { itemChosenRunnable = runnable; }

  public void setItemSelectedCallback(Consumer<? super T> callback) { itemSelectedCallback = callback; }

  public void setNamerForFiltering(Function<? super T, String> namer) { namerForFiltering = namer; }

  public void setFont(Font font) { this.font = font; }

  public void setFilterAlwaysVisible(boolean state) { filterAlwaysVisible = state; }

  public void setAutoSelectIfEmpty(boolean autoSelect) { autoSelectIfEmpty = autoSelect; }

  public void setShouldScrollToPreselectedValue(boolean shouldScroll) { shouldScrollToPreselectedValue = shouldScroll; }

  public void setCloseOnEnter(boolean closeOnEnter) { this.closeOnEnter = closeOnEnter; }

  public void setAutoselectOnMove(boolean autoselect) { autoselectOnMove = autoselect; }
}
