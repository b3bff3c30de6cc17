// Stand-in for the host (the IDE platform): listener of the application's life cycle.
package com.intellij.ide

interface AppLifecycleListener {
  fun appFrameCreated(commandLineArgs: List<String>) {}

  companion object {
    @JvmField
    val TOPIC: com.intellij.util.messages.Topic<AppLifecycleListener> =
      com.intellij.util.messages.Topic("application life cycle", AppLifecycleListener::class.java)
  }
}
