// Stand-in for the host (the IDE platform): usage statistics of toolbar clicks, counted per place.
package com.intellij.internal.statistic.collectors.fus.ui.persistence;

import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.DataContext;
import java.awt.event.InputEvent;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ToolbarClicksCollector {
  private static final Map<String, Integer> ourClicks = new ConcurrentHashMap<>();

  public static void record(AnAction action, String place, InputEvent event, DataContext dataContext) {
    ourClicks.merge(place, 1, Integer::sum);
  }
}
