// Stand-in for the host (the IDE platform): the file-transfer simulation's helpers and its backend API.
package com.jetbrains.rd.platform.codeWithMe.demo

import com.intellij.openapi.application.ApplicationManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.random.Random

object FileTransferSimulation {
  /** Writes [fileSize] random bytes into a new temporary file. */
  suspend fun generateTestFile(fileSize: Long): File = withContext(Dispatchers.IO) {
    val file = File.createTempFile("transfer-simulation", ".bin")
    file.outputStream().buffered().use { out ->
      val chunk = ByteArray(64 * 1024)
      var left = fileSize
      while (left > 0) {
        val n = minOf(left, chunk.size.toLong()).toInt()
        Random.nextBytes(chunk, 0, n)
        out.write(chunk, 0, n)
        left -= n
      }
    }
    file
  }
}

/** Asks the backend to start its side of a simulated transfer. */
interface FileTransferSimulationApi {
  suspend fun launchTransfer(front2Back: Boolean, fileName: String, fileSize: Long)

  companion object {
    fun getInstance(): FileTransferSimulationApi =
      ApplicationManager.getApplication().getService(FileTransferSimulationApi::class.java)
  }
}
