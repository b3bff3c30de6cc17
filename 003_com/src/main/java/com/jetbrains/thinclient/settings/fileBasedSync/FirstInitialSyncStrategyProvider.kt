package com.jetbrains.thinclient.settings.fileBasedSync

internal object FirstInitialSyncStrategyProvider : InitialSyncStrategyProvider {
  override fun getStrategy(snapshot: SettingsFileSnapshot): InitialSyncStrategy {
    val isSameContent = snapshot.localContent.contentEquals(snapshot.remoteContent)
    val isRemoteEmpty = snapshot.remoteContent.isEmpty()
    val isLocalEmpty = snapshot.localContent.isEmpty()

    return when {
      isSameContent -> InitialSyncStrategy.NOT_REQUIRED
      isRemoteEmpty -> InitialSyncStrategy.COPY_TO_BACKEND
      isLocalEmpty -> InitialSyncStrategy.COPY_TO_FRONTEND
      else -> InitialSyncStrategy.MANUAL_CONFLICT_RESOLUTION
    }
  }
}
