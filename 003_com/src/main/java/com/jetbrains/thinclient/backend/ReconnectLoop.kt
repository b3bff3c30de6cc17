package com.jetbrains.thinclient.backend

import com.intellij.platform.split.connection.d.W.S
import com.intellij.platform.split.connection.d.W.W
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.rd.platform.codeWithMe.statistics.CodeWithMeLifecycleUsagesCollector
import com.jetbrains.thinclient.settings.timeouts.TimeoutSettings
import com.jetbrains.thinclient.backend.failures.TransientFailure
import com.jetbrains.thinclient.connection.service.ConnectionStates
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.time.TimeSource

private class ReconnectLoop(private val flow: StateFlow<ConnectionInfo>, private val manager: ConnectionManager) {
  suspend fun reconnect(scope: CoroutineScope) {
    val probeSettings = flow.value
    with(manager) { ConnectionManager.logger.infoForConnection(decryptString(1009763280 - 26364, 1009763280 - (-25878).toChar().code, STRING_SEED.toInt()) + probeSettings.uri) }

    val previousProbeJob = scope.launch(Dispatchers.Default) {
      ProbeCoroutine(probeSettings, scope)
    }

    val creator = manager.lifetimes.next()

    val reconnectStartTime = TimeSource.Monotonic.markNow()
    while (true) {
      scope.ensureActive()
      val settings = flow.value
      ConnectionStates.instance.setState(ConnectionStateKind.Connecting)
      val lifetime = creator.createNested()
      try {
        manager.connect(lifetime.lifetime, settings)
      } catch (e: CancellationException) {
        lifetime.terminate()
        throw e
      } catch (t: Throwable) {
        lifetime.terminate()
        CodeWithMeLifecycleUsagesCollector.CodeWithMeLifecycleLogger.onReconnectionFailed(
          manager.session.info.sessionId,
          true,
          manager.session.info.connectionType,
          manager.session.pingTracker.pingDirect.value,
          manager.session.pingTracker.pingUiThread.value
        )

        when (t) {
          is S -> {
            val newSettings = flow.value
            if (newSettings.uri != settings.uri) {
              with(manager) { ConnectionManager.logger.infoForConnection(
                decryptString(1009763280 - 26363, 1009763280 - (-19665).toChar().code, STRING_SEED.toInt()) + newSettings.uri
                  + decryptString(1009763280 - 26362, -1009763280 - -23162, STRING_SEED.toInt()) + settings.uri
                  + decryptString(1009763280 - 26361, -1009763280 - -(-17986).toChar().code, STRING_SEED.toInt())) }
              continue
            }

            with(manager) { ConnectionManager.logger.infoForConnection(
              decryptString(1009763280 - 26368, 1009763280 - (-22538).toChar().code, STRING_SEED.toInt()) + t.message
                + decryptString(1009763280 - 26367, 1009763280 - 18994, STRING_SEED.toInt()), t) }
            throw t
          }

          is TransientFailure -> {
            val newSettings = flow.value
            if (newSettings.uri != settings.uri) {
              with(manager) { ConnectionManager.logger.infoForConnection(
                decryptString(1009763280 - 26363, 1009763280 - (-19665).toChar().code, STRING_SEED.toInt()) + newSettings.uri
                  + decryptString(1009763280 - 26362, -1009763280 - -23162, STRING_SEED.toInt()) + settings.uri
                  + decryptString(1009763280 - 26361, -1009763280 - -(-17986).toChar().code, STRING_SEED.toInt())) }
              continue
            }

            with(manager) { ConnectionManager.logger.infoForConnection(
              decryptString(1009763280 - 26366, 1009763280 - (-26831).toChar().code, STRING_SEED.toInt()) + (t as W).message
                + decryptString(1009763280 - 26365, -1009763280 - -27653, STRING_SEED.toInt()), t) }
            throw t
          }

          else -> {
            val delayTime = TimeoutSettings.instance.retryDelay().value()
            with(manager) { ConnectionManager.logger.infoForConnection(
              decryptString(1009763280 - 26356, -1009763280 - -(-23950).toChar().code, STRING_SEED.toInt()) + t.message
                + decryptString(1009763280 - 26355, -1009763280 - -24524, STRING_SEED.toInt()) + delayTime, t) }
            delay(delayTime)
            continue
          }
        }
      }

      val reconnectDuration = reconnectStartTime.elapsedNow()
      previousProbeJob.cancel()
      scope.ensureActive()

      manager.reportReconnection(reconnectDuration)
      with(manager) { ConnectionManager.logger.infoForConnection(
        decryptString(1009763280 - 26354, 1009763280 - 25251, STRING_SEED.toInt()) + settings.uri
          + decryptString(1009763280 - 26353, 1009763280 - 23460, STRING_SEED.toInt()) + reconnectDuration.inWholeMilliseconds
          + decryptString(1009763280 - 26360, 1009763280 - (-22738).toChar().code, STRING_SEED.toInt())) }
      break
    }
  }

  companion object {
    private const val STRING_SEED = 14801467044395L

    // Decodes one entry of the string table on first use and caches it.
    private fun decryptString(id: Int, key: Int, seed: Int): String {
      val slot = (id xor seed xor 0x2EFF) and 0xFFFF
      if (decryptedStrings[slot] == null) {
        val chars: CharArray = encryptedStrings[slot]!!.toCharArray()
        val base = when ((chars[0].code and 0xFF).toInt()) {
          0 -> 0x0066
          1 -> 0x00b1
          2 -> 0x0014
          3 -> 0x00e4
          4 -> 0x00be
          5 -> 0x0099
          6 -> 0x00cf
          7 -> 0x003c
          8 -> 0x0024
          9 -> 0x0057
          10 -> 0x0029
          11 -> 0x004c
          12 -> 0x00a9
          13 -> 0x00f7
          14 -> 0x00f6
          15 -> 0x00eb
          16 -> 0x0032
          17 -> 0x00de
          18 -> 0x00fa
          19 -> 0x00b4
          20 -> 0x0076
          21 -> 0x00a4
          22 -> 0x000a
          23 -> 0x00b8
          24 -> 0x00d9
          25 -> 0x00c9
          26 -> 0x00e3
          27 -> 0x001c
          28 -> 0x00a0
          29 -> 0x008f
          30 -> 0x00ba
          31 -> 0x00fb
          32 -> 0x0077
          33 -> 0x005b
          34 -> 0x0015
          35 -> 0x0022
          36 -> 0x0025
          37 -> 0x00d4
          38 -> 0x003f
          39 -> 0x006c
          40 -> 0x0074
          41 -> 0x00f5
          42 -> 0x006d
          43 -> 0x00a7
          44 -> 0x005c
          45 -> 0x0010
          46 -> 0x0004
          47 -> 0x00c6
          48 -> 0x0052
          49 -> 0x0097
          50 -> 0x0081
          51 -> 0x00a3
          52 -> 0x00fc
          53 -> 0x00b2
          54 -> 0x00a2
          55 -> 0x00dc
          56 -> 0x001e
          57 -> 0x0007
          58 -> 0x0069
          59 -> 0x00c7
          60 -> 0x0065
          61 -> 0x009e
          62 -> 0x0009
          63 -> 0x0000
          64 -> 0x00c1
          65 -> 0x0086
          66 -> 0x0021
          67 -> 0x0019
          68 -> 0x00bb
          69 -> 0x0055
          70 -> 0x006f
          71 -> 0x001f
          72 -> 0x004f
          73 -> 0x0006
          74 -> 0x00ab
          75 -> 0x00aa
          76 -> 0x00e1
          77 -> 0x0028
          78 -> 0x00d2
          79 -> 0x00f8
          80 -> 0x00ec
          81 -> 0x00b5
          82 -> 0x007d
          83 -> 0x00b0
          84 -> 0x00c5
          85 -> 0x0020
          86 -> 0x00ed
          87 -> 0x00ce
          88 -> 0x00a8
          89 -> 0x001a
          90 -> 0x006a
          91 -> 0x0017
          92 -> 0x0030
          93 -> 0x0059
          94 -> 0x0003
          95 -> 0x00e6
          96 -> 0x00a5
          97 -> 0x0072
          98 -> 0x0073
          99 -> 0x00c0
          100 -> 0x00bf
          101 -> 0x00ae
          102 -> 0x00ad
          103 -> 0x002f
          104 -> 0x0096
          105 -> 0x00cd
          106 -> 0x00cc
          107 -> 0x0094
          108 -> 0x0023
          109 -> 0x00f1
          110 -> 0x0043
          111 -> 0x0080
          112 -> 0x00f4
          113 -> 0x0098
          114 -> 0x0046
          115 -> 0x00f3
          116 -> 0x0037
          117 -> 0x00b9
          118 -> 0x0047
          119 -> 0x003a
          120 -> 0x00db
          121 -> 0x0051
          122 -> 0x0034
          123 -> 0x008a
          124 -> 0x0079
          125 -> 0x007c
          126 -> 0x00fe
          127 -> 0x0090
          128 -> 0x0040
          129 -> 0x00d7
          130 -> 0x000b
          131 -> 0x002b
          132 -> 0x0068
          133 -> 0x00df
          134 -> 0x009d
          135 -> 0x0060
          136 -> 0x00ea
          137 -> 0x000d
          138 -> 0x0078
          139 -> 0x00e5
          140 -> 0x0018
          141 -> 0x004b
          142 -> 0x004d
          143 -> 0x008e
          144 -> 0x0082
          145 -> 0x00e7
          146 -> 0x0067
          147 -> 0x00d8
          148 -> 0x0049
          149 -> 0x002c
          150 -> 0x00a1
          151 -> 0x00ca
          152 -> 0x005a
          153 -> 0x0044
          154 -> 0x00f0
          155 -> 0x0041
          156 -> 0x0056
          157 -> 0x006b
          158 -> 0x009b
          159 -> 0x0026
          160 -> 0x003e
          161 -> 0x009f
          162 -> 0x0061
          163 -> 0x0027
          164 -> 0x001d
          165 -> 0x004a
          166 -> 0x0095
          167 -> 0x0035
          168 -> 0x0011
          169 -> 0x0039
          170 -> 0x00b6
          171 -> 0x005e
          172 -> 0x000f
          173 -> 0x0058
          174 -> 0x00fd
          175 -> 0x003b
          176 -> 0x004e
          177 -> 0x0088
          178 -> 0x0045
          179 -> 0x0048
          180 -> 0x001b
          181 -> 0x00af
          182 -> 0x0038
          183 -> 0x00c2
          184 -> 0x0091
          185 -> 0x00bd
          186 -> 0x002e
          187 -> 0x0089
          188 -> 0x008b
          189 -> 0x0071
          190 -> 0x0092
          191 -> 0x0083
          192 -> 0x006e
          193 -> 0x00f9
          194 -> 0x007f
          195 -> 0x0031
          196 -> 0x0008
          197 -> 0x000c
          198 -> 0x0036
          199 -> 0x0062
          200 -> 0x00ef
          201 -> 0x002a
          202 -> 0x00b7
          203 -> 0x0085
          204 -> 0x00bc
          205 -> 0x00b3
          206 -> 0x00e9
          207 -> 0x0093
          208 -> 0x007a
          209 -> 0x0002
          210 -> 0x0063
          211 -> 0x0012
          212 -> 0x00da
          213 -> 0x00d1
          214 -> 0x0070
          215 -> 0x0075
          216 -> 0x009c
          217 -> 0x00d0
          218 -> 0x0005
          219 -> 0x000e
          220 -> 0x0050
          221 -> 0x0033
          222 -> 0x00d5
          223 -> 0x0001
          224 -> 0x0084
          225 -> 0x00c8
          226 -> 0x00d6
          227 -> 0x00cb
          228 -> 0x008c
          229 -> 0x00c3
          230 -> 0x005f
          231 -> 0x00ff
          232 -> 0x007b
          233 -> 0x0053
          234 -> 0x008d
          235 -> 0x0016
          236 -> 0x003d
          237 -> 0x0013
          238 -> 0x0087
          239 -> 0x00d3
          240 -> 0x0054
          241 -> 0x0042
          242 -> 0x00c4
          243 -> 0x005d
          244 -> 0x00a6
          245 -> 0x00f2
          246 -> 0x00e8
          247 -> 0x00dd
          248 -> 0x007e
          249 -> 0x00ee
          250 -> 0x002d
          251 -> 0x009a
          252 -> 0x00ac
          253 -> 0x00e2
          254 -> 0x00e0
          else -> 0x0064
        }

        val mixed = key xor seed
        val diff1 = (mixed and 0xFF) - base

        var dataKey1 = diff1
        if (diff1 < 0) {
          dataKey1 = diff1 + 256
        }

        val diff2 = ((mixed and 0xFFFF) ushr 8) - base

        var dataKey2 = diff2
        if (diff2 < 0) {
          dataKey2 = diff2 + 256
        }

        var evenKey: Int = dataKey1
        var oddKey: Int = dataKey2
        var pos = 0
        while (pos < chars.size) {
          if (pos % 2 == 0) {
            chars[pos] = (chars[pos].code xor evenKey).toChar()
            evenKey = evenKey shl 5 or (evenKey ushr 3)
            evenKey = evenKey xor (chars[pos].code)
            evenKey = evenKey and 0xFF
          } else {
            chars[pos] = (chars[pos].code xor oddKey).toChar()
            oddKey = oddKey shl 5 or (oddKey ushr 3)
            oddKey = oddKey xor (chars[pos].code.toInt())
            oddKey = oddKey and 0xFF
          }

          pos += 1
        }

        decryptedStrings[slot] = String(chars).intern()
      }

      return decryptedStrings[slot]!!
    }


    private fun keyFor(i: Int): Int {
      return when (i % 7) {
        0 -> 0x13
        1 -> 0x0f
        2 -> 0x2d
        3 -> 0x1a
        4 -> 0x45
        5 -> 0x3e
        else -> 0x7d
      }
    }


    private var encryptedStrings = arrayOfNulls<String>(14)
    private var decryptedStrings: Array<String?> = arrayOfNulls(14)

    // Unpacks the length-prefixed chunks of the packed literal into the encrypted string table.
    init {
      var count: Int = 0
      var str: String = ""
      var length = str.length
      var chunkLength: Char = '+'
      var offset = -1
      outer@ while (true) {
        var salt: Int = 23
        offset += 1
        var substring: String = str.substring(offset, offset + chunkLength.code)
        var pass = -1

        while (true) {
          val chars: CharArray = substring.toCharArray()
          var pos = 0

          do {
            chars[pos] = (chars[pos].code xor (salt xor keyFor(pos))).toChar()
            pos += 1
          } while (pos < chars.size)

          val str2: String = String(chars).intern()
          if (pass == 0) {
            encryptedStrings[count++] = str2
            offset += chunkLength.code
            if (offset >= length) {
              break@outer
            }

            chunkLength = str[offset]
          } else {
            encryptedStrings[count++] = str2
            offset += chunkLength.code
            if (offset < length) {
              chunkLength = str[offset]
              continue@outer
            }
            str = ""
            length = str.length
            chunkLength = '\u0003'
            offset = -1
          }


          salt = 78
          offset += 1
          substring = str.substring(offset, offset + chunkLength.code)
          pass = 0

        }
      }
    }
  }
}
