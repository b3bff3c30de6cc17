package com.intellij.platform.split.connection.heartbeat

import com.intellij.openapi.diagnostic.Logger
import java.nio.channels.ClosedByInterruptException
import java.nio.channels.ClosedChannelException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import tlschannel.NeedsReadException

internal class ConnectionLoop(private val connection: SplitConnection) {
  suspend fun CoroutineScope.run() {
    val stringKey = 88243757126964L.toInt()
    logger.info(connection.name+decryptString(-640932300 - 5840, -640932300 - -22462, stringKey))
    try {
      while(true) {
        if (!isActive) break
        if (!connection.channel.isOpen) break
        val socketFrame = connection.readFrameOf(connection)
        if (socketFrame == null) {
          logger.info(connection.name+decryptString(-640932300 - 5839, -640932300 - -16334, stringKey))
          break
        }
        connection.sendFrameOf(connection, socketFrame)
      }
    } catch (_: CancellationException) {
      logger.info(connection.name+decryptString(-640932300 - 5838, 640932300 - 7770, stringKey))
    } catch (_: ClosedByInterruptException) {
      logger.info(connection.name+decryptString(-640932300 - 5837, 640932300 - 764, stringKey))
    } catch (_: InterruptedException) {
      logger.info(connection.name+decryptString(-640932300 - 5844, 640932300 + 6296, stringKey))
    } catch (_: ClosedChannelException) {
      logger.info(connection.name+decryptString(-640932300 - 5843, -640932300 - -12043, stringKey))
    } catch (_: NeedsReadException) {
      logger.info(connection.name+decryptString(-640932300 - 5842, -640932300 - -16935, stringKey))
    } catch (e: Throwable) {
      logger.info(connection.name+decryptString(-640932300 - 5841, 640932300 - 13062, stringKey)+e.message)
      if (e.message?.contains(decryptString(-640932300 - 5832, 640932300 + 4566, stringKey)) != true) {
        if (e !is java.io.IOException) {
          logger.error(connection.name+decryptString(-640932300 - 5831, 640932300 - 15993, stringKey)+e.message, e)
        }
        logger.info(connection.name+decryptString(-640932300 - 5830, -640932300 - -4853, stringKey)+e.message)
        connection.sendErrorOf(connection, e)
      }
    }
    try {
      val socket = connection.channel
      logger.info(connection.name+decryptString(-640932300 - 5829, 640932300 + 5159, stringKey)+socket.hashCode()+decryptString(-640932300 - 5836, -640932300 - 5995, stringKey)+socket.isOpen)
      socket.close()
    }
    catch (_: Throwable) {
    }
    try {
      logger.info(connection.name+decryptString(-640932300 - 5835, -640932300 - -10446, stringKey))
      connection.outgoing.sendChannel.close()
    }
    catch (_: Throwable) {
    }
    try {
      logger.info(connection.name+decryptString(-640932300 - 5834, -640932300 - -1567, stringKey))
      connection.errors.sendChannel.close()
    }
    catch (_: Throwable) {
    }
  }

  companion object {
    private val logger =  Logger.getInstance(SplitConnection::class.java)

    // Per-position key used while unpacking the string table
    private val CHUNK_KEY = intArrayOf(34, 122, 122, 46, 98, 3, 54)

    // Start offsets chosen by the first character of an encrypted entry
    private val SEED_KEY = intArrayOf(
      21, 176, 191, 252, 34, 133, 123, 29, 244, 250,
      107, 201, 122, 111, 180, 130, 164, 76, 153, 88,
      145, 10, 14, 25, 251, 142, 254, 95, 211, 60,
      203, 245, 8, 225, 148, 188, 149, 228, 40, 92,
      0, 94, 11, 227, 72, 168, 151, 208, 140, 46,
      212, 65, 124, 126, 255, 117, 67, 12, 136, 27,
      22, 109, 73, 218, 155, 239, 161, 4, 129, 141,
      5, 50, 143, 152, 99, 185, 64, 90, 70, 23,
      121, 82, 118, 37, 146, 213, 192, 36, 96, 237,
      193, 89, 24, 47, 86, 112, 75, 165, 31, 125,
      115, 138, 102, 19, 131, 184, 120, 229, 206, 156,
      214, 246, 154, 18, 56, 182, 62, 159, 33, 242,
      28, 59, 210, 20, 217, 247, 110, 169, 198, 113,
      38, 190, 49, 132, 137, 7, 135, 74, 71, 197,
      226, 189, 63, 51, 150, 108, 187, 78, 238, 220,
      205, 84, 173, 44, 181, 97, 48, 186, 45, 55,
      2, 54, 177, 243, 157, 9, 93, 224, 87, 91,
      215, 98, 241, 232, 231, 66, 175, 160, 52, 116,
      100, 248, 103, 119, 57, 253, 1, 234, 163, 85,
      230, 167, 216, 183, 3, 172, 171, 207, 200, 221,
      222, 199, 170, 219, 105, 41, 15, 139, 223, 128,
      233, 179, 77, 39, 127, 202, 101, 32, 162, 61,
      209, 195, 83, 16, 43, 104, 144, 35, 235, 249,
      30, 240, 147, 69, 6, 166, 194, 26, 79, 42,
      58, 174, 80, 13, 134, 158, 68, 236, 17, 106,
      53, 196, 114, 204, 81, 178
    )

    private val encryptedStrings: Array<String?>
    private val decryptedStrings: Array<String?>

    // Unpacks the two length-prefixed blobs into the encrypted string table
    init {
      val strings = arrayOfNulls<String>(16)
      var count = 0
      var blob = ""
      var seed = 65
      var pos = -1
      var chunkLength = 43
      var lastBlob = false
      while (true) {
        pos++
        val chars = blob.substring(pos, pos + chunkLength).toCharArray()
        var j = 0
        do {
          chars[j] = (chars[j].code xor (seed xor CHUNK_KEY[j % 7])).toChar()
          j++
        } while (j < chars.size)
        strings[count++] = String(chars).intern()
        pos += chunkLength
        if (pos < blob.length) {
          chunkLength = blob[pos].code
          continue
        }
        if (lastBlob) break
        blob = ""
        seed = 60
        pos = -1
        chunkLength = 51
        lastBlob = true
      }
      encryptedStrings = strings
      decryptedStrings = arrayOfNulls(16)
    }

    // Decodes one entry of the encrypted string table and caches the result
    private fun decryptString(index: Int, seed: Int, key: Int): String {
      val slot = (index xor key xor 0x1a50) and 0xffff
      if (decryptedStrings[slot] == null) {
        val chars = encryptedStrings[slot]!!.toCharArray()
        val offset = SEED_KEY[chars[0].code and 0xff]
        val mixed = seed xor key
        var even = (mixed and 0xff) - offset
        if (even < 0) even += 256
        var odd = ((mixed and 0xffff) ushr 8) - offset
        if (odd < 0) odd += 256
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor even).toChar()
            even = (((even ushr 3) or (even shl 5)) xor chars[i].code) and 0xff
          } else {
            chars[i] = (chars[i].code xor odd).toChar()
            odd = (((odd ushr 3) or (odd shl 5)) xor chars[i].code) and 0xff
          }
        }
        decryptedStrings[slot] = String(chars).intern()
      }
      return decryptedStrings[slot]!!
    }
  }
}
