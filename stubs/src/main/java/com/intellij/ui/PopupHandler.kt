// Stand-in for the host (the IDE platform): shows an action group as a popup menu on a component's popup trigger; a chosen item runs its action.
package com.intellij.ui

import com.intellij.openapi.actionSystem.ActionGroup
import java.awt.event.MouseAdapter
import java.awt.event.MouseEvent
import javax.swing.JComponent
import javax.swing.JPopupMenu

object PopupHandler {
  @JvmStatic
  fun installPopupMenu(component: JComponent, group: ActionGroup, place: String) {
    component.addMouseListener(object : MouseAdapter() {
      override fun mousePressed(e: MouseEvent) = show(e)
      override fun mouseReleased(e: MouseEvent) = show(e)

      private fun show(e: MouseEvent) {
        if (!e.isPopupTrigger) return
        val menu = JPopupMenu()
        for (action in group.getChildren(null)) {
          menu.add(action.templatePresentation.text ?: continue).addActionListener {
            val context = com.intellij.ide.DataManager.getInstance().getDataContext(component)
            action.actionPerformed(com.intellij.openapi.actionSystem.AnActionEvent.createEvent(context, action.templatePresentation.clone(), place, null, null))
          }
        }
        menu.show(component, e.x, e.y)
      }
    })
  }
}
