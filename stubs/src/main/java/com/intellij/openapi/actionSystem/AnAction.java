// Stand-in for the host (the IDE platform): an action, with its template presentation.
package com.intellij.openapi.actionSystem;

public abstract class AnAction {
  private final Presentation myTemplatePresentation;

  protected AnAction() {
    this(null);
  }

  protected AnAction(String text) {
    myTemplatePresentation = new Presentation(text);
  }

  public final Presentation getTemplatePresentation() {
    return myTemplatePresentation;
  }

  /** The thread {@link #update} is called on. */
  public ActionUpdateThread getActionUpdateThread() {
    return ActionUpdateThread.EDT;
  }

  public void update(AnActionEvent e) {
  }

  public abstract void actionPerformed(AnActionEvent e);

  /** Runs this action on [component] when one of [shortcutSet]'s keystrokes is typed there and it is enabled. */
  public final void registerCustomShortcutSet(ShortcutSet shortcutSet, javax.swing.JComponent component) {
    AnAction action = this;
    for (String shortcut : shortcutSet.getShortcuts()) {
      component.getInputMap(javax.swing.JComponent.WHEN_FOCUSED).put(javax.swing.KeyStroke.getKeyStroke(shortcut), action);
    }
    component.getActionMap().put(action, new javax.swing.AbstractAction() {
      @Override
      public void actionPerformed(java.awt.event.ActionEvent event) {
        AnActionEvent e = AnActionEvent.createEvent(com.intellij.ide.DataManager.getInstance().getDataContext(component),
                                                    getTemplatePresentation().clone(), "keyboard shortcut", null, null);
        action.update(e);
        com.intellij.openapi.actionSystem.ex.ActionUtil.performAction(action, e);
      }
    });
  }
}
