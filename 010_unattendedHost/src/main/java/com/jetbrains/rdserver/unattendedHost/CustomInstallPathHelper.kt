package com.jetbrains.rdserver.unattendedHost

import com.intellij.openapi.application.PathManager
import java.nio.file.Files
import java.nio.file.Path

/**
 * Checks that the host runs from an installation folder it can read.
 */
object CustomInstallPathHelper {
  @JvmStatic
  fun checkPath() {
    val home = Path.of(PathManager.getHomePath())
    check(Files.isDirectory(home) && Files.isReadable(home)) { "Installation folder $home is not readable" }
  }
}
