package com.jetbrains.thinclient.util

import com.intellij.util.io.DataExternalizer
import com.intellij.util.io.cache.ManagedCache
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class LocalRemoteCache<K : Any, V : Any>(private val localCache: ManagedCache<K, V>,
                                         private val remoteCache: ManagedCache<ByteArray, ByteArray>,
                                         private val keySerializer: DataExternalizer<K>,
                                         private val valueSerializer: DataExternalizer<V>,
                                         coroutineScope: CoroutineScope) : ManagedCache<K, V> {

  init {
    // copy remote entries into the local cache where the key is not present yet
    coroutineScope.launch {
      remoteCache.entries().collect {
        val keyBytes = it.first
        val valueBytes = it.second
        val key = keyBytes.keyFromBytes()
        val value = valueBytes.valueFromBytes()
        localCache.get(key)?: run { localCache.put(key, value) }
      }
    }
  }

  override suspend fun entries(): Flow<Pair<K, V>> {
    return localCache.entries()
  }

  override suspend fun put(key: K, value: V) {
    localCache.put(key, value)
    remoteCache.put(key.toBytes(), value.valueToBytes())
  }

  override suspend fun get(key: K): V? {
    return localCache.get(key)?: run {
      remoteCache.get(key.toBytes())?.valueFromBytes()
    }
  }

  override suspend fun remove(key: K) {
    localCache.remove(key)
    remoteCache.remove(key.toBytes())
  }


  private fun K.toBytes(): ByteArray = run {
    getBytes(this, keySerializer)
  }

  private fun ByteArray.keyFromBytes(): K = run {
    with(DataInputStream(ByteArrayInputStream(this))) {
      keySerializer.read(this)
    }
  }

  private fun ByteArray.valueFromBytes(): V = run {
    with(DataInputStream(ByteArrayInputStream(this))) {
     valueSerializer.read(this)
    }
  }

  private fun V.valueToBytes(): ByteArray = run {
    getBytes(this, valueSerializer)
  }

  private fun <T> getBytes(data: T, serializer: DataExternalizer<T>): ByteArray {
    val outputStream = ByteArrayOutputStream()
    serializer.save(DataOutputStream(outputStream), data)
    return outputStream.toByteArray()
  }

}
