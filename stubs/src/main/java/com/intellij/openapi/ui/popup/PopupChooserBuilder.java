// Stand-in for the host (the IDE platform): builds a popup choosing items from a table, list or tree;
// it keeps each setting, and the popup it makes shows the chooser component with the title.
package com.intellij.openapi.ui.popup;

import com.intellij.openapi.ui.GenericListComponentUpdater;
import com.intellij.openapi.util.Computable;
import com.intellij.ui.ActiveComponent;
import com.intellij.ui.JBSplitter;
import com.intellij.util.Consumer;
import com.intellij.util.Function;
import com.intellij.util.Processor;

import javax.swing.*;
import java.awt.*;
import java.awt.event.ActionListener;
import java.util.*;
import java.util.List;

public class PopupChooserBuilder<T> implements IPopupChooserBuilder<T> {
  private final JComponent myChooserComponent;
  private String myTitle;
  private String myAdText;
  private String myAccessibleName;
  private String myDimensionServiceKey;
  private Consumer<? super T> myItemChosenCallback;
  private Consumer<? super Set<? extends T>> myItemsChosenCallback;
  private Consumer<? super T> myItemSelectedCallback;
  private Runnable myItemChosenRunnable;
  private Function<? super T, String> myItemsNamer;
  private Processor<? super JBPopup> myPinCallback;
  private Computable<Boolean> myCancelCallback;
  private JComponent mySouthComponent;
  private JComponent myEastComponent;
  private Component mySettingButton;
  private ActiveComponent myCommandButton;
  private JBSplitter myContentSplitter;
  private Component[] myFocusOwners = new Component[0];
  private Dimension myMinSize;
  private Font myFont;
  private ListCellRenderer<? super T> myRenderer;
  private T myPreselection;
  private final Map<KeyStroke, ActionListener> myKeyboardActions = new LinkedHashMap<>();
  private final List<KeyStroke> myAdditionalChooseKeystrokes = new ArrayList<>();
  private final List<JBPopupListener> myListeners = new ArrayList<>();
  private boolean myRequestFocus = true, myForceResizable, myForceMovable, myUseForXYLocation, myModalContext, myCancelKeyEnabled = true;
  private boolean myCancelOnClickOutside = true, myFilterAlwaysVisible, myAutoSelectIfEmpty = true, myHintUpdateSupply, myCloseOnEnter = true;
  private boolean myMayBeParent, myAutoselectOnMouseMove = true, myCancelOnWindowDeactivation = true, myCancelOnOtherWindowOpen, myAutoPackHeightOnFiltering = true;
  private int mySelectionMode = -1, myVisibleRowCount = 15;
  private float myAlpha;

  public PopupChooserBuilder(JTable table) { myChooserComponent = table; }

  public PopupChooserBuilder(JList<T> list) { myChooserComponent = list; }

  public PopupChooserBuilder(JTree tree) { myChooserComponent = tree; }

  public PopupChooserBuilder<T> setTitle(String title) { myTitle = title; return this; }

  public IPopupChooserBuilder<T> setItemChosenCallback(Consumer<? super T> callback) { myItemChosenCallback = callback; return this; }

  public IPopupChooserBuilder<T> setItemsChosenCallback(Consumer<? super Set<? extends T>> callback) { myItemsChosenCallback = callback; return this; }

  public PopupChooserBuilder<T> setItemChosenCallback(Runnable runnable) { myItemChosenRunnable = runnable; return this; }

  public PopupChooserBuilder<T> setSouthComponent(JComponent cmp) { mySouthComponent = cmp; return this; }

  public PopupChooserBuilder<T> setCouldPin(Processor<? super JBPopup> callback) { myPinCallback = callback; return this; }

  public PopupChooserBuilder<T> setRequestFocus(boolean requestFocus) { myRequestFocus = requestFocus; return this; }

  public PopupChooserBuilder<T> setResizable(boolean forceResizable) { myForceResizable = forceResizable; return this; }

  public PopupChooserBuilder<T> setMovable(boolean forceMovable) { myForceMovable = forceMovable; return this; }

  public PopupChooserBuilder<T> setDimensionServiceKey(String key) { myDimensionServiceKey = key; return this; }

  public PopupChooserBuilder<T> setUseDimensionServiceForXYLocation(boolean use) { myUseForXYLocation = use; return this; }

  public PopupChooserBuilder<T> setCommandButton(ActiveComponent commandButton) { myCommandButton = commandButton; return this; }

  public PopupChooserBuilder<T> setModalContext(boolean modalContext) { myModalContext = modalContext; return this; }

  public PopupChooserBuilder<T> setMinSize(Dimension dimension) { myMinSize = dimension; return this; }

  public PopupChooserBuilder<T> registerKeyboardAction(KeyStroke keyStroke, ActionListener actionListener) { myKeyboardActions.put(keyStroke, actionListener); return this; }

  public PopupChooserBuilder<T> setCancelKeyEnabled(boolean enabled) { myCancelKeyEnabled = enabled; return this; }

  public PopupChooserBuilder<T> setCancelCallback(Computable<Boolean> callback) { myCancelCallback = callback; return this; }

  public PopupChooserBuilder<T> setCancelOnClickOutside(boolean cancelOnClickOutside) { myCancelOnClickOutside = cancelOnClickOutside; return this; }

  public PopupChooserBuilder<T> setSettingButton(Component button) { mySettingButton = button; return this; }

  public PopupChooserBuilder<T> addListener(JBPopupListener listener) { myListeners.add(listener); return this; }

  public PopupChooserBuilder<T> setFilteringEnabled(Function<Object, String> namer) { myItemsNamer = namer; return this; }

  public PopupChooserBuilder<T> setNamerForFiltering(Function<? super T, String> namer) { myItemsNamer = namer; return this; }

  public PopupChooserBuilder<T> setFilterAlwaysVisible(boolean state) { myFilterAlwaysVisible = state; return this; }

  public PopupChooserBuilder<T> setAutoSelectIfEmpty(boolean autoSelect) { myAutoSelectIfEmpty = autoSelect; return this; }

  public IPopupChooserBuilder<T> setSelectionMode(int selection) { mySelectionMode = selection; return this; }

  public IPopupChooserBuilder<T> setSelectedValue(T preselection, boolean shouldScroll) { myPreselection = preselection; return this; }

  public IPopupChooserBuilder<T> setItemSelectedCallback(Consumer<? super T> c) { myItemSelectedCallback = c; return this; }

  public IPopupChooserBuilder<T> setFont(Font f) { myFont = f; return this; }

  public IPopupChooserBuilder<T> setRenderer(ListCellRenderer<? super T> renderer) { myRenderer = renderer; return this; }

  public IPopupChooserBuilder<T> withHintUpdateSupply() { myHintUpdateSupply = true; return this; }

  public PopupChooserBuilder<T> addAdditionalChooseKeystroke(KeyStroke keyStroke) { myAdditionalChooseKeystrokes.add(keyStroke); return this; }

  public PopupChooserBuilder<T> setContentSplitter(JBSplitter splitter) { myContentSplitter = splitter; return this; }

  public PopupChooserBuilder<T> setAdText(String ad) { myAdText = ad; return this; }

  public IPopupChooserBuilder<T> setAccessibleName(String title) { myAccessibleName = title; return this; }

  public IPopupChooserBuilder<T> setVisibleRowCount(int visibleRowCount) { myVisibleRowCount = visibleRowCount; return this; }

  public PopupChooserBuilder<T> setCloseOnEnter(boolean closeOnEnter) { myCloseOnEnter = closeOnEnter; return this; }

  public PopupChooserBuilder<T> setFocusOwners(Component[] focusOwners) { myFocusOwners = focusOwners; return this; }

  public PopupChooserBuilder<T> setAdText(String ad, int alignment) { myAdText = ad; return this; }

  public PopupChooserBuilder<T> setEastComponent(JComponent cmp) { myEastComponent = cmp; return this; }

  public PopupChooserBuilder<T> setAlpha(float alpha) { myAlpha = alpha; return this; }

  public PopupChooserBuilder<T> setMayBeParent(boolean mayBeParent) { myMayBeParent = mayBeParent; return this; }

  public PopupChooserBuilder<T> setAutoselectOnMouseMove(boolean doAutoSelect) { myAutoselectOnMouseMove = doAutoSelect; return this; }

  public PopupChooserBuilder<T> setCancelOnWindowDeactivation(boolean cancelOnWindowDeactivation) { myCancelOnWindowDeactivation = cancelOnWindowDeactivation; return this; }

  public IPopupChooserBuilder<T> setCancelOnOtherWindowOpen(boolean cancelOnWindow) { myCancelOnOtherWindowOpen = cancelOnWindow; return this; }

  public IPopupChooserBuilder<T> setAutoPackHeightOnFiltering(boolean autoPackHeightOnFiltering) { myAutoPackHeightOnFiltering = autoPackHeightOnFiltering; return this; }

  public JComponent getChooserComponent() { return myChooserComponent; }

  public JComponent getPreferableFocusComponent() { return myChooserComponent; }

  public int getVisibleRowCount() { return myVisibleRowCount; }

  public boolean isAutoselectOnMouseMove() { return myAutoselectOnMouseMove; }

  public boolean isAutoPackHeightOnFiltering() { return myAutoPackHeightOnFiltering; }

  public Function<? super T, String> getItemsNamer() { return myItemsNamer; }

  /** Replaces the items of a list chooser. */
  @SuppressWarnings("unchecked")
  public GenericListComponentUpdater<T> getBackgroundUpdater() {
    if (!(myChooserComponent instanceof JList)) return null;
    return data -> {
      DefaultListModel<T> model = new DefaultListModel<>();
      model.addAll(data);
      ((JList<T>)myChooserComponent).setModel(model);
    };
  }

  protected void addCenterComponentToContentPane(JPanel contentPane, JComponent component) {
    contentPane.add(component, BorderLayout.CENTER);
  }

  @Override
  public JBPopup createPopup() {
    JPanel contentPane = new JPanel(new BorderLayout());
    if (myTitle != null) contentPane.add(new JLabel(myTitle), BorderLayout.NORTH);
    addCenterComponentToContentPane(contentPane, myChooserComponent);
    if (mySouthComponent != null) contentPane.add(mySouthComponent, BorderLayout.SOUTH);
    if (myEastComponent != null) contentPane.add(myEastComponent, BorderLayout.EAST);
    return () -> contentPane;
  }
}
