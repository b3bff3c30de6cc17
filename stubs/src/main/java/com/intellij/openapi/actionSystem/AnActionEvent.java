// Stand-in for the host (the IDE platform): the event an action is updated or performed with.
package com.intellij.openapi.actionSystem;

public class AnActionEvent {
  private final Presentation myPresentation;
  private final String myPlace;

  public AnActionEvent(Presentation presentation, String place) {
    myPresentation = presentation;
    myPlace = place;
  }

  private DataContext myDataContext = DataContext.EMPTY_CONTEXT;
  private java.awt.event.InputEvent myInputEvent;

  public static AnActionEvent createEvent(DataContext dataContext, Presentation presentation, String place,
                                          ActionUiKind uiKind, java.awt.event.InputEvent inputEvent) {
    AnActionEvent event = new AnActionEvent(presentation, place);
    event.myDataContext = dataContext;
    event.myInputEvent = inputEvent;
    return event;
  }

  /** An event for the action; with no presentation given, a copy of the action's template one. */
  public static AnActionEvent createEvent(AnAction action, DataContext dataContext, Presentation presentation, String place,
                                          ActionUiKind uiKind, java.awt.event.InputEvent inputEvent) {
    return createEvent(dataContext, presentation != null ? presentation : action.getTemplatePresentation().clone(), place,
                       uiKind, inputEvent);
  }

  public DataContext getDataContext() { return myDataContext; }

  public java.awt.event.InputEvent getInputEvent() { return myInputEvent; }

  public ActionManager getActionManager() { return ActionManager.getInstance(); }

  public Presentation getPresentation() { return myPresentation; }

  public String getPlace() { return myPlace; }
}
