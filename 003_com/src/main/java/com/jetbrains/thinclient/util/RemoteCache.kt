package com.jetbrains.thinclient.util

import com.intellij.openapi.project.Project
import com.intellij.platform.managed.cache.CacheId
import com.intellij.platform.managed.cache.RemoteManagedCacheApi
import com.intellij.platform.managed.cache.RemoteManagedCacheBuildParams
import com.intellij.platform.project.projectId
import com.intellij.util.io.cache.ManagedCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlin.Pair

/**
 * Expected EntryType is non-nullable ByteArray.
 */
class RemoteCache(cacheName:String, serDeVersion: Int, coroutineScope: CoroutineScope, project: Project) :
  ManagedCache<ByteArray, ByteArray> {
  private val cacheId = CacheId(cacheName + decryptString(2102438816, 2102436030, 10829805089111L.toInt()), project.projectId())
  private val remoteContentDeferred = coroutineScope.async {
    RemoteManagedCacheApi.getInstance().createCacheAndProvideEntries(
      cacheId, RemoteManagedCacheBuildParams(serDeVersion)
    )
  }

  override suspend fun entries(): Flow<Pair<ByteArray, ByteArray>> {
    return remoteContentDeferred.await()
  }

  private suspend fun ensureReadyForWork() {
    remoteContentDeferred.join()
  }

  override suspend fun put(key: ByteArray, value: ByteArray) {
    ensureReadyForWork()
    RemoteManagedCacheApi.getInstance().put(cacheId, key, value)
  }

  override suspend fun get(key: ByteArray): ByteArray? {
    ensureReadyForWork()
    return RemoteManagedCacheApi.getInstance().get(cacheId, key)
  }

  override suspend fun remove(key: ByteArray) {
    ensureReadyForWork()
    RemoteManagedCacheApi.getInstance().put(cacheId, key, null)
  }

  private companion object {
    // XOR pattern applied to the encoded string table on class load
    private val TABLE_PATTERN = intArrayOf(48, 64, 122, 50, 37, 13, 114)

    // Maps the first encoded character to the key offset of a string
    private val SUBSTITUTION = intArrayOf(
      16, 213, 253, 212, 167, 132, 185, 53, 36, 99,
      94, 142, 211, 49, 204, 139, 127, 55, 67, 104,
      97, 72, 73, 186, 11, 208, 228, 30, 130, 47,
      165, 232, 75, 77, 172, 71, 224, 22, 24, 145,
      80, 129, 110, 42, 238, 196, 35, 205, 85, 107,
      15, 206, 121, 161, 163, 119, 226, 193, 59, 101,
      233, 162, 10, 199, 114, 28, 241, 239, 0, 102,
      76, 6, 191, 252, 217, 137, 147, 69, 106, 149,
      111, 50, 250, 41, 118, 254, 74, 37, 198, 189,
      135, 173, 153, 14, 171, 201, 160, 44, 246, 169,
      221, 123, 20, 57, 43, 63, 150, 187, 108, 48,
      170, 27, 39, 225, 86, 148, 62, 235, 146, 79,
      184, 247, 210, 243, 109, 141, 31, 229, 177, 89,
      159, 113, 155, 56, 140, 5, 144, 68, 231, 157,
      223, 218, 54, 240, 13, 168, 60, 58, 194, 70,
      166, 136, 61, 125, 151, 203, 105, 200, 33, 64,
      183, 182, 21, 179, 7, 4, 12, 175, 9, 84,
      82, 87, 242, 112, 222, 46, 174, 18, 25, 158,
      138, 117, 96, 93, 230, 178, 248, 156, 17, 192,
      92, 245, 100, 78, 181, 220, 66, 90, 2, 1,
      190, 3, 83, 29, 65, 143, 124, 180, 103, 8,
      40, 236, 52, 115, 244, 81, 197, 154, 88, 91,
      195, 219, 164, 227, 122, 215, 128, 23, 134, 34,
      207, 237, 188, 131, 152, 255, 95, 209, 38, 19,
      251, 51, 26, 126, 202, 214, 176, 216, 32, 234,
      120, 116, 133, 98, 249, 45
    )

    private val encryptedStrings: Array<String?>
    private val decodedStrings: Array<String?>

    init {
      val table = arrayOfNulls<String>(6)
      var count = 0
      // Each blob holds length-prefixed chunks; the first chunk length is given separately
      for ((blob, firstLength, key) in listOf(Triple("", 9, 75), Triple("", 47, 77))) {
        var position = 0
        var length = firstLength
        while (true) {
          val chars = blob.substring(position, position + length).toCharArray()
          for (j in chars.indices) {
            chars[j] = (chars[j].code xor (key xor TABLE_PATTERN[j % 7])).toChar()
          }
          table[count++] = String(chars).intern()
          position += length
          if (position >= blob.length) break
          length = blob[position].code
          position++
        }
      }
      encryptedStrings = table
      decodedStrings = arrayOfNulls(6)
    }

    private fun decryptString(index: Int, seed: Int, salt: Int): String {
      val slot = (index xor salt xor 0xffffdaf4.toInt()) and 0xffff
      decodedStrings[slot]?.let { return it }
      val chars = encryptedStrings[slot]!!.toCharArray()
      val offset = SUBSTITUTION[chars[0].code and 0xff]
      val mixed = seed xor salt
      var evenKey = (mixed and 0xff) - offset
      if (evenKey < 0) {
        evenKey += 256
      }
      var oddKey = ((mixed and 0xffff) ushr 8) - offset
      if (oddKey < 0) {
        oddKey += 256
      }
      for (j in chars.indices) {
        if (j % 2 == 0) {
          chars[j] = (chars[j].code xor evenKey).toChar()
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
        } else {
          chars[j] = (chars[j].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
        }
      }
      val decoded = String(chars).intern()
      decodedStrings[slot] = decoded
      return decoded
    }
  }
}
