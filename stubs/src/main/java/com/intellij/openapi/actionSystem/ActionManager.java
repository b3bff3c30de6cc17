// Stand-in for the host (the IDE platform): the registry of actions by id (an application service).
package com.intellij.openapi.actionSystem;

import com.intellij.openapi.application.ApplicationManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ActionManager {
  private final Map<String, AnAction> myActions = new ConcurrentHashMap<>();
  private final Map<AnAction, String> myIds = new ConcurrentHashMap<>();

  public static ActionManager getInstance() {
    return ApplicationManager.getApplication().getService(ActionManager.class);
  }

  public void registerAction(String id, AnAction action) {
    if (myActions.putIfAbsent(id, action) != null) throw new IllegalArgumentException("Action id is already registered: " + id);
    myIds.put(action, id);
  }

  public AnAction getAction(String id) {
    return myActions.get(id);
  }

  public String getId(AnAction action) {
    return myIds.get(action);
  }
}
