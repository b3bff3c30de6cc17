// Stand-in for the host (the IDE platform): listener of the application's life cycle.
package com.intellij.ide

interface AppLifecycleListener {
  fun appFrameCreated(commandLineArgs: List<String>) {}
}
