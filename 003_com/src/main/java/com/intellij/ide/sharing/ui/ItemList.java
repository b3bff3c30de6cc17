package com.intellij.ide.sharing.ui;

import com.intellij.ide.notification.SessionState;
import com.intellij.ide.sharing.FileStorage;
import javax.swing.DefaultListModel;
import javax.swing.JList;

/**
 * The list of stored items a list panel shows; long items may expand over the list's edge.
 */
class ItemList extends JList<FileStorage> {
  private final SessionState session;
  private boolean expandableItemsEnabled;

  ItemList(DefaultListModel<FileStorage> model, long key, SessionState session) {
    super(model);
    this.session = session;
  }

  void setExpandableItemsEnabled(boolean enabled) {
    expandableItemsEnabled = enabled;
  }
}
