package com.jetbrains.thinclient.link

import com.intellij.platform.split.connection.d.F
import com.jetbrains.thinclient.connection.ConnectionFlow
import com.jetbrains.thinclient.backend.ConnectionInfo
import com.jetbrains.thinclient.connection.event.ConnectionCancelled
import com.jetbrains.thinclient.connection.event.ConnectionFailed
import com.jetbrains.thinclient.connection.event.ConnectionSession
import com.jetbrains.thinclient.connection.event.IncompatibleBuild
import com.jetbrains.thinclient.connection.service.ConnectionStates
import com.jetbrains.thinclient.link.LinkConnectionLoop.ConnectionProcess
import com.jetbrains.thinclient.link.LinkConnectionLoop.Disconnect
import com.jetbrains.thinclient.link.LinkConnectionLoop.NewConnection
import java.net.URI
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal class LinkConnectionLoopRunConnectionTrackerLoop3(private val lastConnection: Ref.ObjectRef<ConnectionProcess?>, private val lastLink: Ref.ObjectRef<URI?>, private val loop: LinkConnectionLoop, private val scope: CoroutineScope) : FlowCollector<ValueHolder> {
  private companion object {
    private val keyTable = intArrayOf(228, 116, 196, 34, 148, 101, 98, 201,
                                      67, 190, 134, 205, 129, 118, 243, 14,
                                      108, 211, 209, 36, 8, 189, 105, 142,
                                      139, 0, 10, 51, 197, 177, 208, 38,
                                      150, 214, 168, 131, 90, 43, 41, 154,
                                      143, 48, 254, 119, 178, 222, 26, 18,
                                      11, 121, 87, 102, 230, 136, 187, 137,
                                      1, 93, 22, 156, 255, 75, 191, 114,
                                      49, 13, 181, 42, 135, 4, 236, 76,
                                      110, 35, 200, 95, 52, 173, 249, 94,
                                      72, 145, 231, 127, 217, 240, 220, 115,
                                      169, 248, 247, 141, 125, 7, 206, 203,
                                      58, 238, 161, 113, 253, 37, 245, 120,
                                      225, 159, 179, 182, 147, 84, 17, 80,
                                      251, 235, 204, 47, 78, 126, 210, 233,
                                      223, 9, 74, 185, 167, 123, 27, 207,
                                      16, 198, 50, 45, 166, 138, 21, 219,
                                      172, 63, 33, 232, 107, 12, 103, 85,
                                      71, 40, 218, 77, 180, 66, 153, 106,
                                      237, 165, 30, 81, 176, 183, 227, 2,
                                      79, 82, 88, 6, 60, 160, 109, 195,
                                      83, 122, 128, 39, 124, 91, 132, 188,
                                      213, 226, 117, 157, 164, 224, 62, 215,
                                      69, 96, 149, 59, 174, 5, 32, 146,
                                      152, 92, 192, 163, 56, 97, 112, 29,
                                      24, 86, 3, 216, 68, 130, 234, 242,
                                      65, 194, 99, 170, 23, 70, 28, 239,
                                      250, 241, 100, 46, 199, 246, 19, 104,
                                      44, 186, 171, 144, 151, 193, 162, 25,
                                      155, 15, 202, 55, 20, 31, 57, 221,
                                      53, 158, 212, 244, 133, 64, 229, 252,
                                      175, 61, 184, 73, 54, 89, 111, 140)
    private val mixTable = intArrayOf(70, 89, 58, 10, 5, 12, 127)
    private var encryptedStrings: Array<String?> = arrayOfNulls(0)
    private var decryptedCache: Array<String?> = arrayOfNulls(0)
    init {
      val strings = arrayOfNulls<String>(10)
      var idx = 0
      var encData = ""
      var dataLength = encData.length
      var shift = 54
      var pos = -1
      var xk = 97
      var secondPass = false
      // each chunk is prefixed by its length; every char is xored with the pass key and a rotating mix value
      while (true) {
        pos++
        val bs = encData.substring(pos, pos + shift).toCharArray()
        var bi = 0
        do {
          bs[bi] = (bs[bi].code xor (xk xor mixTable[bi % 7])).toChar()
          bi++
        } while (bi < bs.size)
        strings[idx++] = String(bs).intern()
        pos += shift
        if (pos < dataLength) {
          shift = encData[pos].code
          continue
        }
        if (secondPass) break
        encData = ""
        dataLength = encData.length
        shift = 15
        pos = -1
        xk = 93
        secondPass = true
      }
      encryptedStrings = strings
      decryptedCache = arrayOfNulls(10)
    }
    private fun decryptString(id: Int, salt: Int, key: Int): String {
    val slot = (id xor key xor 0x9bb) and 0xFFFF
    // check cache first — avoids decrypting again on repeated calls
    if (decryptedCache[slot] == null) {
        val scrambled = encryptedStrings[slot]!!.toCharArray()
        val seed = keyTable[scrambled[0].code and 0xFF]
        val mixed = salt xor key
        var loShift = (mixed and 0xFF).minus(seed).let { if (it < 0) it + 256 else it }
        var hiShift = ((mixed and 0xFFFF) ushr 8).minus(seed).let { if (it < 0) it + 256 else it }
        var pos = 0
        while (pos < scrambled.size) {
            if (pos % 2 == 0) {
                scrambled[pos] = (scrambled[pos].code xor loShift).toChar()
                loShift = (((loShift ushr 3) or (loShift shl 5)) xor scrambled[pos].code) and 0xFF
            } else {
                scrambled[pos] = (scrambled[pos].code xor hiShift).toChar()
                hiShift = (((hiShift ushr 3) or (hiShift shl 5)) xor scrambled[pos].code) and 0xFF
            }
            pos++
        }
        decryptedCache[slot] = String(scrambled).intern()
    }
    return decryptedCache[slot]!!
}
  }
  override suspend fun emit(value: ValueHolder) {
    when (value) {
      is Disconnect -> {
        LinkConnectionLoop.logger.info(decryptString(-1696760615, 1696785341, 82272696759650L.toInt()))
        val previousSession = lastConnection.element ?: run {
          lastConnection.element = null
          return
        }
        previousSession.job.cancelAndJoin()
        lastConnection.element = null
        return
      }
      is NewConnection -> {
        val newUrl = value.url
        if (lastLink.element != newUrl) {
          F.y.W().d(false)
          lastLink.element = newUrl
        }
        val process = lastConnection.element
        if (process == null || !process.job.isActive) {
          val info = ConnectionFlowArguments(loop.userName, newUrl)
          val res = ConnectionFlow.instance.connect(info)
          when (res) {
            is ConnectionCancelled -> {
              LinkConnectionLoop.logger.info(decryptString(-1696760614, -1696792158, 82272696759650L.toInt()) + ConnectionStates.instance.current().status().W())
              loop.terminate()
            }
            is ConnectionFailed -> {
              LinkConnectionLoop.logger.error(decryptString(-1696760611, -1696774862, 82272696759650L.toInt()) + newUrl)
              loop.terminate()
            }
            is IncompatibleBuild -> {
              LinkConnectionLoop.logger.error(decryptString(-1696760612, -1696770686, 82272696759650L.toInt()) + res.expectedBuild + decryptString(-1696760609, 1696780756, 82272696759650L.toInt()) + res.actualBuild)
              loop.terminate()
            }
            is ConnectionSession -> {
              LinkConnectionLoop.logger.info(decryptString(-1696760610, 1696788728, 82272696759650L.toInt()))
              val line = MutableStateFlow(ConnectionInfo(newUrl))
              val newProcess = ConnectionProcess(line, scope.launch(CoroutineName(decryptString(-1696760623, 1696791679, 82272696759650L.toInt()))) { trackConnection(loop, line, res) })
              lastConnection.element = newProcess
            }
          }
        }
        else {
          val line = process.urlFlow
          val old = line.value.uri
          LinkConnectionLoop.logger.info(decryptString(-1696760616, -1696772631, 82272696759650L.toInt()) + old + decryptString(-1696760613, 1696771587, 82272696759650L.toInt()) + newUrl + "")
          line.value = ConnectionInfo(newUrl)
        }
      }
    }
  }
}
