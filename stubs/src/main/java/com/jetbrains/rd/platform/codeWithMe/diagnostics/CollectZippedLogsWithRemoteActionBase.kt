// Stand-in for the host (the IDE platform): the action that zips the logs, the remote side's too
// where the subclass can collect them.
package com.jetbrains.rd.platform.codeWithMe.diagnostics

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.application.PathManager
import com.intellij.openapi.project.Project
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

abstract class CollectZippedLogsWithRemoteActionBase : AnAction() {
  abstract suspend fun collectLogs(project: Project?, collectClientLogs: Boolean): File?

  abstract fun canCollectRemoteLogs(project: Project?): Boolean

  override fun actionPerformed(e: AnActionEvent) {
    runBlocking { collectLogs(null, true) }
  }

  /** Zips the files of the log folder into a temporary archive; null when client logs are not wanted. */
  protected suspend fun collectLogsFromClient(project: Project?, collectClientLogs: Boolean): File? {
    if (!collectClientLogs) return null
    return withContext(Dispatchers.IO) {
      val logDir = File(PathManager.getLogPath())
      val zip = File.createTempFile("client-logs", ".zip")
      ZipOutputStream(zip.outputStream()).use { out ->
        logDir.walkTopDown().filter { it.isFile }.forEach { file ->
          out.putNextEntry(ZipEntry(file.relativeTo(logDir).invariantSeparatorsPath))
          file.inputStream().use { it.copyTo(out) }
          out.closeEntry()
        }
      }
      zip
    }
  }
}
