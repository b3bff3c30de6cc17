// Stand-in for the host (the IDE platform): keys actions keep in their presentations; updating and performing an action.
package com.intellij.openapi.actionSystem.ex

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.util.Key

object ActionUtil {
  /** The actions shown inline beside an item. */
  @JvmField
  val INLINE_ACTIONS: Key<List<AnAction>> = Key.create("INLINE_ACTIONS")

  @JvmStatic
  fun updateAction(action: AnAction, event: AnActionEvent) = action.update(event)

  /** Performs the action when its presentation is enabled. */
  @JvmStatic
  fun performAction(action: AnAction, event: AnActionEvent) {
    if (event.presentation.isEnabled) action.actionPerformed(event)
  }
}
