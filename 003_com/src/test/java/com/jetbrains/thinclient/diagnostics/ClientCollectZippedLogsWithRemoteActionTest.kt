package com.jetbrains.thinclient.diagnostics

import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.Presentation
import com.jetbrains.thinclient.unattendedHost.controlCenter.UnattendedHostMenuLabelAction
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.io.File
import java.util.zip.ZipFile

class ClientCollectZippedLogsWithRemoteActionTest {
  @Test
  fun `the action shows its icon only in the host menu and zips the client logs`(@TempDir logs: File) {
    val action = ClientCollectZippedLogsWithRemoteAction()
    val elsewhere = AnActionEvent(Presentation("Collect"), "MainMenu")
    action.update(elsewhere)
    assertNull(elsewhere.presentation.icon)
    val inMenu = AnActionEvent(Presentation("Collect"), UnattendedHostMenuLabelAction.ACTION_PLACE)
    action.update(inMenu)
    assertNotNull(inMenu.presentation.icon)
    assertEquals("Collect", inMenu.presentation.text)

    File(logs, "idea.log").writeText("started")
    System.setProperty("idea.log.path", logs.path)
    val zip = runBlocking { action.collectLogs(null, true) }!!
    ZipFile(zip).use { assertEquals(listOf("idea.log"), it.entries().toList().map { e -> e.name }) }
    assertNull(runBlocking { action.collectLogs(null, false) })
    zip.delete()
    System.clearProperty("idea.log.path")
  }
}
