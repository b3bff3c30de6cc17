// Stand-in for the host (the IDE platform): the kind of UI an action event comes from.
package com.intellij.openapi.actionSystem;

public final class ActionUiKind {
  public static final ActionUiKind TOOLBAR = new ActionUiKind();
  public static final ActionUiKind NONE = new ActionUiKind();
}
