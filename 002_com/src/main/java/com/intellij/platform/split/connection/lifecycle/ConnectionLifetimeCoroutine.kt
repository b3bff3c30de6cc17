package com.intellij.platform.split.connection.lifecycle

import com.intellij.openapi.diagnostic.debug
import com.intellij.platform.split.connection.wire.session.lifecycle.*
import com.intellij.platform.split.connection.wire.session.lifecycle.LogHolder.logger
import com.intellij.platform.split.connection.wire.session.lifecycle.ReceiveContinuation.Companion.onCreatorTerminated
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import java.util.concurrent.CompletableFuture
import java.util.concurrent.atomic.AtomicInteger

internal class ConnectionLifetimeCoroutine(
  private val definition: LifetimeDefinition,
  private val task: TransportCreator,
  private val logPrefix: String,
  private val attempt: Int,
  private val connection: ReceiveContinuation,
  private val future: CompletableFuture<TransportInfo>,
  private val counter: AtomicInteger,
  private val sessionId: String,
) {
  /**
   * Runs the coroutine.
   */
  suspend fun run() {
    val stringKey = 22654975477116L
    logger.debug {
      "$logPrefix${decodeString(-976995780 - -3832, 976995780 - 12358, stringKey.toInt())}"
    }
    val nested = definition.createNested()

    // set when the creator returned no transport; that path ends with its own debug message
    var aborted = false
    try {
      logger.debug { "$logPrefix${decodeString(-976995780 - -3833, -976995780 - -9830, stringKey.toInt())}${task.name}" }
      val result = task.create(nested)
      logger.info("${logPrefix}${decodeString(-976995780 - -3834, 976995780 - 15331, stringKey.toInt())}${result?.name}")
      if (result == null) {
        logger.debug { "${logPrefix}${decodeString(-976995780 - -3835, 976995780 - 6287, stringKey.toInt())}" }
        onCreatorTerminated(counter, connection, future, sessionId, attempt, logPrefix, task, nested)
        aborted = true
        return
      }

      result.markAttempt(attempt)
      disconnectTransport(connection, logPrefix, result)

      val connectTransport = connectTransport(connection, logPrefix, result)
      if (!connectTransport) {
        logger.info("$logPrefix${decodeString(-976995780 - -3829, -976995780 - 3894, stringKey.toInt())}${result.name}" +
                    decodeString(-976995780 - -3830, -976995780 - -14035, stringKey.toInt()))
        onCreatorTerminated(counter, connection, future, sessionId, attempt, logPrefix, task, nested)
        return
      }
      else {
        logger.info("$logPrefix${decodeString(-976995780 - -3840, 976995780 - 6222, stringKey.toInt())}${result.name}" +
                    decodeString(-976995780 - -3841, -976995780 - -184, stringKey.toInt()))
      }

      val isDone = future.complete(result)
      logger.debug {
        "$logPrefix${decodeString(-976995780 - -3842, -976995780 - -5303, stringKey.toInt())}${result.name}" +
        "${decodeString(-976995780 - -3843, 976995780 - 14192, stringKey.toInt())}$isDone"
      }
      if (!isDone) {
        logger.warn("$logPrefix${decodeString(-976995780 - -3836, 976995780 + 11760, stringKey.toInt())}${result.name}" +
                    decodeString(-976995780 - -3837, -976995780 - 5010, stringKey.toInt()))
        result.transport().close()
        onCreatorTerminated(counter, connection, future, sessionId, attempt, logPrefix, task, nested)
        return
      }

      logger.info("${logPrefix}${decodeString(-976995780 - -3838, 976995780 + 12790, stringKey.toInt())}${result.name}")
    }
    catch (e: Throwable) {
      logger.debug("${logPrefix}${decodeString(-976995780 - -3839, 976995780 - 5490, stringKey.toInt())}${task.name}" +
                   "${decodeString(-976995780 - -3816, 976995780 + 5969, stringKey.toInt())}${e.message}", e)
      onCreatorTerminated(counter, connection, future, sessionId, attempt, logPrefix, task, nested)
    }
    finally {
      if (aborted) {
        logger.debug { "$logPrefix${decodeString(-976995780 - -3828, 976995780 - 5902, stringKey.toInt())}" }
      }
      else {
        logger.debug { "$logPrefix${decodeString(-976995780 - -3831, -976995780 - -11317, stringKey.toInt())}" }
      }
    }
  }

  companion object {
    private var encodedStrings: Array<String?> = arrayOfNulls(0)
    private var decodedStrings: Array<String?> = arrayOfNulls(18)

    private val SWITCH_TABLE = intArrayOf(
      165, 94, 78, 221, 207, 181, 11, 157, 132, 135, 141, 3, 186, 192, 191, 62, 216, 95, 18, 72,
      219, 172, 145, 93, 55, 198, 96, 212, 227, 228, 196, 61, 255, 112, 182, 136, 84, 63, 234, 20,
      48, 154, 138, 149, 180, 39, 248, 38, 56, 42, 27, 183, 218, 133, 77, 105, 119, 26, 104, 220,
      85, 116, 44, 239, 31, 24, 51, 204, 54, 153, 102, 59, 238, 83, 89, 1, 236, 170, 206, 17,
      13, 201, 251, 120, 151, 179, 169, 113, 92, 175, 60, 194, 15, 29, 114, 65, 9, 244, 82, 124,
      167, 197, 41, 23, 118, 33, 43, 115, 86, 150, 12, 215, 108, 117, 211, 202, 174, 164, 230, 163,
      50, 127, 76, 249, 10, 68, 185, 16, 45, 162, 229, 106, 243, 6, 155, 142, 98, 21, 37, 107,
      73, 158, 4, 226, 159, 177, 69, 40, 144, 199, 168, 160, 131, 137, 129, 195, 64, 209, 178, 146,
      231, 139, 70, 128, 74, 5, 232, 205, 166, 246, 100, 101, 152, 67, 203, 210, 143, 81, 46, 19,
      217, 49, 223, 58, 88, 233, 213, 71, 171, 240, 87, 208, 28, 126, 252, 190, 111, 8, 225, 79,
      184, 254, 241, 250, 66, 125, 193, 214, 173, 245, 242, 99, 134, 140, 36, 53, 130, 122, 224, 147,
      188, 200, 189, 25, 7, 161, 247, 103, 222, 109, 156, 110, 0, 148, 35, 176, 30, 121, 75, 14,
      237, 47, 34, 32, 57, 22, 52, 91, 253, 187, 2, 235, 80, 90, 97
    )

    // Splits the two packed data strings into length-prefixed chunks and unmasks each chunk
    init {
      val decoded = arrayOfNulls<String>(18)
      var count = 0
      var data = ""
      var dataLength = data.length
      var decodeInt = 21
      var index = -1
      var mask = 125
      var lastPart = false
      while (true) {
        index++
        val chars = data.substring(index, index + decodeInt).toCharArray()
        var strIndex = 0
        do {
          val key = when (strIndex % 7) {
            0 -> 94
            1 -> 117
            2 -> 71
            3 -> 82
            4 -> 55
            5 -> 85
            else -> 88
          }
          chars[strIndex] = (chars[strIndex].code xor (mask xor key)).toChar()
          strIndex++
        } while (strIndex < chars.size)

        decoded[count++] = String(chars).intern()
        index += decodeInt
        if (index < dataLength) {
          // the length of the next chunk precedes it
          decodeInt = data[index].code
          continue
        }
        if (lastPart) {
          encodedStrings = decoded
          decodedStrings = arrayOfNulls(18)
          break
        }
        data = ""
        dataLength = data.length
        decodeInt = 25
        index = -1
        mask = 107
        lastPart = true
      }
    }

    // Decodes the string selected by the arguments and caches the result
    private fun decodeString(i: Int, k: Int, j: Int): String {
      val cacheIndex = i xor 19528 xor j and 65535
      if (decodedStrings[cacheIndex] == null) {
        val stringChars = encodedStrings[cacheIndex]!!.toCharArray()
        val keyOffset = stringChars[0].code and 255
        val initialKey = if (keyOffset < SWITCH_TABLE.size) SWITCH_TABLE[keyOffset] else 123
        val encodedKey = k xor j
        var primaryKey = (encodedKey and 255) - initialKey
        if (primaryKey < 0) primaryKey += 256
        var secondaryKey = ((encodedKey and 65535) ushr 8) - initialKey
        if (secondaryKey < 0) secondaryKey += 256
        for (i in stringChars.indices) {
          if (i % 2 == 0) {
            stringChars[i] = (stringChars[i].code xor primaryKey).toChar()
            primaryKey = (primaryKey ushr 3 or (primaryKey shl 5)) xor stringChars[i].code and 255
          }
          else {
            stringChars[i] = (stringChars[i].code xor secondaryKey).toChar()
            secondaryKey = (secondaryKey ushr 3 or (secondaryKey shl 5)) xor stringChars[i].code and 255
          }
        }
        decodedStrings[cacheIndex] = String(stringChars).intern()
      }
      return decodedStrings[cacheIndex]!!
    }
  }
}
