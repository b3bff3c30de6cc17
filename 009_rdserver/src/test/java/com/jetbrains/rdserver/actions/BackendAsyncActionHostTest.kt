package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.jetbrains.rd.ide.model.AsyncActionRearrangeRequest
import com.jetbrains.rd.ide.model.AsyncActionUpdateRequest
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class BackendAsyncActionHostTest {
  private class Leaf(text: String, private val shown: Boolean) : AnAction(text) {
    override fun update(e: AnActionEvent) { e.presentation.isVisible = shown; e.presentation.description = e.place }
    override fun actionPerformed(e: AnActionEvent) {}
  }

  private val manager = ActionManager().apply {
    val save = Leaf("Save", true).also { registerAction("Save", it) }
    val hidden = Leaf("Hidden", false).also { registerAction("Hidden", it) }
    val open = Leaf("Open", true).also { registerAction("Open", it) }
    registerAction("File", object : ActionGroup("File") {
      override fun getChildren(e: AnActionEvent): Array<AnAction> = arrayOf(save, hidden, open)
    })
  }
  private val host = BackendAsyncActionHost(manager)

  private fun <R> run(body: suspend (kotlinx.coroutines.CoroutineScope) -> R): R = runBlocking { body(this) }

  @Test
  fun `update, children, expand and rearrange answer through the host`() {
    val update = run(BackendAsyncActionHostBindWithModelUpdate(host, AsyncActionUpdateRequest("Save", "menu")))
    assertEquals("Save", update.text)
    assertEquals("menu", update.description)

    val children = run(BackendAsyncActionHostBindWithModelChildren(host, AsyncActionUpdateRequest("File", "menu")))
    assertEquals(listOf("Save", "Hidden", "Open"), children.map { it.id })

    val expanded = run(BackendAsyncActionHostBindWithModelExpandGroup(host, AsyncActionUpdateRequest("File", "menu")))
    assertEquals(listOf("Save", "Open"), expanded.children.map { it.id })

    val rearranged = run(BackendAsyncActionHostBindWithModelRearrange(host, AsyncActionRearrangeRequest("File", "menu", listOf("Open", "Save"))))
    assertEquals(listOf("Save", "Open"), rearranged.children.map { it.id })
  }

  @Test
  fun `unknown actions and non-groups are refused`() {
    assertThrows<IllegalStateException> { run(BackendAsyncActionHostBindWithModelUpdate(host, AsyncActionUpdateRequest("Nope", "menu"))) }
    assertThrows<IllegalStateException> { run(BackendAsyncActionHostBindWithModelChildren(host, AsyncActionUpdateRequest("Save", "menu"))) }
  }
}
