package com.jetbrains.thinclient.diagnostics

import com.intellij.icons.AllIcons
import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.project.DumbAware
import com.intellij.openapi.project.Project
import com.jetbrains.rd.platform.codeWithMe.diagnostics.CollectZippedLogsWithRemoteActionBase
import com.jetbrains.thinclient.unattendedHost.controlCenter.UnattendedHostMenuLabelAction

import java.io.File

class ClientCollectZippedLogsWithRemoteAction : CollectZippedLogsWithRemoteActionBase(), DumbAware {
  override fun getActionUpdateThread(): ActionUpdateThread {
    return ActionUpdateThread.BGT
  }

  override fun update(e: AnActionEvent) {
    if (e.place != UnattendedHostMenuLabelAction.ACTION_PLACE) return
    val presentation = e.presentation.clone().apply {
      icon = AllIcons.Actions.Preview
    }
    e.presentation.copyFrom(presentation)
  }

  override suspend fun collectLogs(project: Project?, collectClientLogs: Boolean): File? =
    collectLogsFromClient(project, collectClientLogs)

  override fun canCollectRemoteLogs(project: Project?): Boolean = true
}
