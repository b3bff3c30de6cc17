package com.jetbrains.thinclient.util

import com.intellij.openapi.util.LowMemoryWatcher
import com.intellij.util.io.DataExternalizer
import com.intellij.util.io.cache.ManagedCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import java.io.DataInput
import java.io.DataOutput

class LocalRemoteCacheTest {
  private object Utf : DataExternalizer<String> {
    override fun save(out: DataOutput, value: String) = out.writeUTF(value)
    override fun read(`in`: DataInput): String = `in`.readUTF()
  }

  @Suppress("UNCHECKED_CAST")
  private fun <K, V> inMemory(scope: CoroutineScope): ManagedCache<K, V> =
    Class.forName("com.jetbrains.thinclient.util.managedCache.InMemoryPersistentManagedCache")
      .getDeclaredConstructor(CoroutineScope::class.java).apply { isAccessible = true }
      .newInstance(scope) as ManagedCache<K, V>

  @Test
  fun `local cache is filled from the remote one, writes go to both and low memory clears the in-memory cache`() = runBlocking {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    val remote = inMemory<ByteArray, ByteArray>(scope)
    val bytes = { s: String -> java.io.ByteArrayOutputStream().also { Utf.save(java.io.DataOutputStream(it), s) }.toByteArray() }
    remote.put(bytes("k"), bytes("from remote"))
    val local = inMemory<String, String>(scope)
    val cache = LocalRemoteCache(local, remote, Utf, Utf, scope)
    repeat(50) { if (local.get("k") == null) delay(20) }
    assertEquals("from remote", cache.get("k"))

    cache.put("a", "1")
    assertEquals(listOf("a" to "1", "k" to "from remote"), cache.entries().toList().sortedBy { it.first })
    assertEquals(2, remote.entries().toList().size)
    cache.remove("a")
    assertNull(cache.get("a"))

    LowMemoryWatcher.onLowMemorySignalReceived()
    repeat(50) { if (local.get("k") != null) delay(20) }
    assertNull(cache.get("k"))
    scope.cancel()
  }
}
