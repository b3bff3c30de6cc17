// Stand-in for the host (the IDE platform): the event an action is updated or performed with.
package com.intellij.openapi.actionSystem;

public class AnActionEvent {
  private final Presentation myPresentation;
  private final String myPlace;

  public AnActionEvent(Presentation presentation, String place) {
    myPresentation = presentation;
    myPlace = place;
  }

  public Presentation getPresentation() { return myPresentation; }

  public String getPlace() { return myPlace; }
}
