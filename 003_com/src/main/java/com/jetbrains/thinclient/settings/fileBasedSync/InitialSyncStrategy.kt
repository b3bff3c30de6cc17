package com.jetbrains.thinclient.settings.fileBasedSync

/** What the first sync of a settings file does when the frontend and the backend copies meet. */
enum class InitialSyncStrategy { NOT_REQUIRED, COPY_TO_BACKEND, COPY_TO_FRONTEND, MANUAL_CONFLICT_RESOLUTION }

/** Contents of one settings file on the frontend ([localContent]) and on the backend ([remoteContent]). */
class SettingsFileSnapshot(val localContent: ByteArray, val remoteContent: ByteArray)

interface InitialSyncStrategyProvider {
  fun getStrategy(snapshot: SettingsFileSnapshot): InitialSyncStrategy
}
