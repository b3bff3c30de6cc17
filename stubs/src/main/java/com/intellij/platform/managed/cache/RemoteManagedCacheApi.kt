// Stand-in for the host (the IDE platform): the backend's managed caches, reached over RPC.
package com.intellij.platform.managed.cache

import com.intellij.openapi.application.ApplicationManager
import com.intellij.platform.project.ProjectId
import kotlinx.coroutines.flow.Flow

data class CacheId(val name: String, val projectId: ProjectId)

data class RemoteManagedCacheBuildParams(val serDeVersion: Int)

interface RemoteManagedCacheApi {
  /** Creates the cache if needed and returns its present entries. */
  suspend fun createCacheAndProvideEntries(cacheId: CacheId, buildParams: RemoteManagedCacheBuildParams): Flow<Pair<ByteArray, ByteArray>>

  /** Stores [value] under [key]; a null value removes the key. */
  suspend fun put(cacheId: CacheId, key: ByteArray, value: ByteArray?)

  suspend fun get(cacheId: CacheId, key: ByteArray): ByteArray?

  companion object {
    fun getInstance(): RemoteManagedCacheApi =
      ApplicationManager.getApplication().getService(RemoteManagedCacheApi::class.java)
  }
}
