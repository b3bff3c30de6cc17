package com.jetbrains.thinclient.lux.actions

import com.jetbrains.rd.ide.model.LxEvent
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import javax.swing.DefaultListModel
import javax.swing.JLabel

class LuxInspectorModelsTest {
  @Test
  fun `the selection predicate follows the inspector and sent events fill the event list`() {
    val dialog = LuxInspectorDialog()
    val predicate = ComponentSelectedPredicate(dialog)
    val seen = mutableListOf<Boolean>()
    predicate.addListener { seen += it }
    assertFalse(predicate())
    dialog.selectedComponent.set(JLabel())
    assertTrue(predicate())
    dialog.selectedComponent.set(null)
    assertEquals(listOf(true, false), seen)

    val events = DefaultListModel<LxEvent>()
    val sent = LxEvent()
    EventModelListener(events).eventSent(sent)
    assertEquals(listOf(sent), events.elements().toList())
  }
}
