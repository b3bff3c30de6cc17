package com.jetbrains.thinclient.unattendedHost.controlCenter.ui

import com.intellij.openapi.actionSystem.ActionButtonComponent
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.actionSystem.ex.ActionManagerEx
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.impl.ApplicationImpl
import com.jetbrains.thinclient.unattendedHost.controlCenter.StatusLabelUpdate
import com.jetbrains.thinclient.unattendedHost.controlCenter.UnattendedHostMenuLabelAction
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.awt.event.MouseEvent
import javax.swing.JLabel

class HostLabelDropdownTest {
  @Test
  fun `the dropdown follows the presentation and a click on it performs the action`() {
    ApplicationManager.setApplication(ApplicationImpl().apply { registerService(ActionManager::class.java, ActionManagerEx()) })
    var performed = 0
    val action = object : AnAction() {
      override fun actionPerformed(e: AnActionEvent) { performed++ }
    }
    val presentation = Presentation("host-1")
    val dropdown = HostLabelDropdown(action, UnattendedHostMenuLabelAction.ACTION_PLACE, presentation)
    val labels = { dropdown.components.filterIsInstance<JLabel>().filter { it.isVisible }.map { it.text } }
    assertTrue("host-1" in labels())

    presentation.text = "host-2"
    presentation.putClientProperty(UnattendedHostMenuLabelAction.STATUS_KEY, StatusLabelUpdate(StatusLabelUpdate.Kind.ERROR, "offline"))
    assertTrue(labels().containsAll(listOf("host-2", "offline")))

    fun mouse(id: Int) = dropdown.dispatchEvent(MouseEvent(dropdown, id, 0L, 0, 1, 1, 1, false, MouseEvent.BUTTON1))
    mouse(MouseEvent.MOUSE_ENTERED)
    mouse(MouseEvent.MOUSE_PRESSED)
    assertEquals(ActionButtonComponent.PUSHED, dropdown.popState)
    mouse(MouseEvent.MOUSE_RELEASED)
    assertEquals(1, performed)
    mouse(MouseEvent.MOUSE_EXITED)
    assertEquals(ActionButtonComponent.NORMAL, dropdown.popState)
  }
}
