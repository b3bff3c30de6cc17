package com.jetbrains.thinclient.backend

import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.split.connection.transport.connectionKind
import com.intellij.platform.split.connection.wire.WireState
import com.intellij.platform.split.connection.wire.channel.session.ConnectionSession
import com.intellij.platform.split.connection.wire.registry.Accepted
import com.intellij.platform.split.connection.wire.registry.Rejected
import com.intellij.platform.split.connection.wire.registry.SessionRegistry
import com.jetbrains.rd.platform.codeWithMe.statistics.CodeWithMeLifecycleUsagesCollector.CodeWithMeLifecycleLogger
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.SequentialLifetimes
import com.jetbrains.rd.util.threading.coroutines.nextValue
import com.jetbrains.thinclient.backend.failures.ConnectionFailure
import com.jetbrains.thinclient.backend.failures.TransientFailure
import com.jetbrains.thinclient.link.remDevLinkFlowType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlin.time.Duration
import kotlin.time.TimeMark
import kotlin.time.TimeSource

/**
 * Establishes the connection of a [ClientConnection] and reacts to the state changes of its wire.
 */
class ConnectionManager(
  val session: ClientConnection,
) {
  internal val lifetimes = SequentialLifetimes(session.lifetime)
  private val stateHolder = session.connectionInfo

  private val connectionName = session.connectionInfo.connectionName
  private val clientId = session.connectionInfo.clientId
  private val connectionType = session.info.connectionType

  companion object {
    private val encryptedStrings: Array<String?>
    private val decryptedStrings: Array<String?>
    val logger: Logger

    init {
      val strings = arrayOfNulls<String>(19)
      var count = 0
      var data = ""
      var dataLength = data.length
      var chunkLength = 10
      var offset = -1
      var key = 42
      var lastBlock = false
      while (true) {
        offset++
        val chars = data.substring(offset, offset + chunkLength).toCharArray()
        var index = 0
        do {
          val mask = when (index % 7) {
            0 -> 32
            1 -> 113
            2 -> 6
            3 -> 22
            4 -> 127
            5 -> 37
            else -> 111
          }
          chars[index] = (chars[index].code xor (key xor mask)).toChar()
          index++
        } while (index < chars.size)
        strings[count++] = String(chars).intern()
        offset += chunkLength
        if (offset < dataLength) {
          chunkLength = data[offset].code
          continue
        }
        if (lastBlock) {
          break
        }
        data = ""
        dataLength = data.length
        chunkLength = 5
        offset = -1
        key = 79
        lastBlock = true
      }
      encryptedStrings = strings
      decryptedStrings = arrayOfNulls(19)
      logger = Logger.getInstance(Companion::class.java)
    }

    // Decodes a string constant on first use and caches it.
    private fun decryptString(index: Int, key: Int, seed: Int): String {
      val slot = (index xor seed xor 0x564f) and 0xffff
      if (decryptedStrings[slot] == null) {
        val chars = encryptedStrings[slot]!!.toCharArray()
        val shift = when (chars[0].code and 0xff) {
          0 -> 85
          1 -> 143
          2 -> 59
          3 -> 169
          4 -> 128
          5 -> 34
          6 -> 9
          7 -> 235
          8 -> 219
          9 -> 192
          10 -> 152
          11 -> 82
          12 -> 134
          13 -> 100
          14 -> 225
          15 -> 46
          16 -> 186
          17 -> 0
          18 -> 149
          19 -> 200
          20 -> 92
          21 -> 67
          22 -> 80
          23 -> 195
          24 -> 88
          25 -> 94
          26 -> 98
          27 -> 253
          28 -> 237
          29 -> 7
          30 -> 197
          31 -> 48
          32 -> 193
          33 -> 52
          34 -> 255
          35 -> 79
          36 -> 125
          37 -> 242
          38 -> 170
          39 -> 45
          40 -> 139
          41 -> 18
          42 -> 211
          43 -> 222
          44 -> 196
          45 -> 220
          46 -> 121
          47 -> 179
          48 -> 63
          49 -> 23
          50 -> 201
          51 -> 57
          52 -> 26
          53 -> 69
          54 -> 166
          55 -> 247
          56 -> 103
          57 -> 213
          58 -> 164
          59 -> 102
          60 -> 24
          61 -> 239
          62 -> 84
          63 -> 36
          64 -> 11
          65 -> 119
          66 -> 78
          67 -> 40
          68 -> 194
          69 -> 226
          70 -> 145
          71 -> 175
          72 -> 243
          73 -> 38
          74 -> 148
          75 -> 50
          76 -> 133
          77 -> 104
          78 -> 229
          79 -> 131
          80 -> 210
          81 -> 141
          82 -> 209
          83 -> 167
          84 -> 233
          85 -> 122
          86 -> 183
          87 -> 240
          88 -> 97
          89 -> 214
          90 -> 91
          91 -> 1
          92 -> 187
          93 -> 156
          94 -> 21
          95 -> 246
          96 -> 3
          97 -> 155
          98 -> 123
          99 -> 171
          100 -> 162
          101 -> 238
          102 -> 13
          103 -> 163
          104 -> 30
          105 -> 74
          106 -> 140
          107 -> 204
          108 -> 12
          109 -> 16
          110 -> 159
          111 -> 251
          112 -> 157
          113 -> 137
          114 -> 228
          115 -> 87
          116 -> 168
          117 -> 135
          118 -> 99
          119 -> 76
          120 -> 20
          121 -> 81
          122 -> 132
          123 -> 218
          124 -> 37
          125 -> 56
          126 -> 68
          127 -> 35
          128 -> 90
          129 -> 27
          130 -> 93
          131 -> 250
          132 -> 124
          133 -> 72
          134 -> 6
          135 -> 117
          136 -> 71
          137 -> 206
          138 -> 2
          139 -> 107
          140 -> 96
          141 -> 138
          142 -> 215
          143 -> 249
          144 -> 33
          145 -> 174
          146 -> 89
          147 -> 65
          148 -> 113
          149 -> 15
          150 -> 110
          151 -> 223
          152 -> 14
          153 -> 39
          154 -> 198
          155 -> 181
          156 -> 252
          157 -> 154
          158 -> 165
          159 -> 112
          160 -> 17
          161 -> 54
          162 -> 29
          163 -> 64
          164 -> 44
          165 -> 161
          166 -> 153
          167 -> 221
          168 -> 205
          169 -> 58
          170 -> 208
          171 -> 10
          172 -> 28
          173 -> 127
          174 -> 254
          175 -> 144
          176 -> 232
          177 -> 150
          178 -> 146
          179 -> 191
          180 -> 101
          181 -> 118
          182 -> 176
          183 -> 126
          184 -> 142
          185 -> 188
          186 -> 8
          187 -> 75
          188 -> 47
          189 -> 25
          190 -> 32
          191 -> 53
          192 -> 83
          193 -> 189
          194 -> 158
          195 -> 173
          196 -> 199
          197 -> 116
          198 -> 202
          199 -> 147
          200 -> 212
          201 -> 182
          202 -> 5
          203 -> 241
          204 -> 130
          205 -> 180
          206 -> 231
          207 -> 51
          208 -> 248
          209 -> 4
          210 -> 70
          211 -> 185
          212 -> 114
          213 -> 60
          214 -> 42
          215 -> 160
          216 -> 244
          217 -> 41
          218 -> 234
          219 -> 22
          220 -> 178
          221 -> 109
          222 -> 86
          223 -> 129
          224 -> 230
          225 -> 62
          226 -> 172
          227 -> 66
          228 -> 31
          229 -> 43
          230 -> 111
          231 -> 108
          232 -> 120
          233 -> 217
          234 -> 177
          235 -> 55
          236 -> 105
          237 -> 73
          238 -> 224
          239 -> 115
          240 -> 216
          241 -> 245
          242 -> 61
          243 -> 207
          244 -> 151
          245 -> 49
          246 -> 77
          247 -> 227
          248 -> 136
          249 -> 95
          250 -> 203
          251 -> 19
          252 -> 106
          253 -> 236
          254 -> 190
          else -> 184
        }
        val mixed = key xor seed
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            evenKey = ((evenKey ushr 3 or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = ((oddKey ushr 3 or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        decryptedStrings[slot] = String(chars).intern()
      }
      return decryptedStrings[slot]!!
    }
  }

  // Signals the reconnection loop after a wire state change.
  private val wireStateEvents = MutableSharedFlow<Unit>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

  /**
   * Continuously observes [connectionInfoFlow] and maintains the connection.
   */
  suspend fun observeConnectionInfo(
    connectionInfoFlow: StateFlow<ConnectionInfo>,
  ): Nothing {
    withContext(Dispatchers.IO) {
      monitorConnection(connectionInfoFlow)
      awaitCancellation()
    }
  }

  private suspend fun monitorConnection(connectionInfoFlow: StateFlow<ConnectionInfo>) {
    coroutineScope {
      // Reconnects after every wire state signal and reports how long the reconnection took.
      var disconnectedMark: TimeMark? = null
      connectionInfoFlow.collectLatest { connectionSettings ->
        while (true) {
          val transportLifetime = lifetimes.next()
          wireStateEvents.resetReplayCache()
          try {
            connect(transportLifetime, connectionSettings)
            disconnectedMark?.let { reportReconnection(it.elapsedNow()) }
            disconnectedMark = null
          }
          catch (e: CancellationException) {
            throw e
          }
          catch (e: Exception) {
            logger.infoForConnection(e.message.orEmpty(), e)
          }
          wireStateEvents.first()
          if (disconnectedMark == null) {
            disconnectedMark = TimeSource.Monotonic.markNow()
          }
        }
      }
    }
  }

  /**
   * Called when the wire reports a state change. [WireState.Ready] is ignored, an error is
   * rethrown as a [ConnectionFailure], closed and failed states are reported to the statistics;
   * the remaining states signal [wireStateEvents].
   */
  fun onWireStateChanged(wireState: WireState) {
    val seed = 123174857786350L.toInt()
    logger.info(decryptString(-509307473, -509281068, seed) + wireState)
    when (wireState) {
      WireState.Ready -> return
      WireState.Disconnected -> Unit

      is WireState.Error -> {
        throw ConnectionFailure(wireState.reason)
      }

      is WireState.Closed, WireState.Failed -> {
        logger.infoForConnection(
          decryptString(-509307474, -509286743, seed) + wireState + decryptString(-509307471, -509303729, seed)
        )
        CodeWithMeLifecycleLogger.onConnectionFailed(
          connectionType,
          session.pingTracker.pingDirect.value.toInt(),
          session.pingTracker.pingUiThread.value.toInt()
        )
      }
    }
    wireStateEvents.tryEmit(Unit)
  }

  // Logs through the class logger, prefixed with the connection name.
  internal fun Logger.infoForConnection(message: String, cause: Throwable? = null) {
    val seed = 27089505539823L.toInt()
    logger.info(
      decryptString(1146781857, -1146789414, seed) + connectionName + decryptString(1146781858, -1146786168, seed) + message,
      cause
    )
  }

  internal suspend fun connect(
    transportLifetime: Lifetime,
    connectionSettings: ConnectionInfo,
  ) {
    val seed = 59691662199871L.toInt()
    val connection = ConnectionSession(transportLifetime)

    val toConnection = TransportConnector.connect(transportLifetime, connectionSettings, null)
    val transportLinks = toConnection.transportLinks

    connection.attach(transportLinks)
    logger.infoForConnection(decryptString(206707315, -206702505, seed))
    val connectionPeer = connection.start(lifetime = transportLifetime)

    logger.info(
      decryptString(206707316, 206702612, seed) + connectionName + decryptString(206707317, -206732111, seed) + connectionPeer.name
    )

    // Registers this attempt's peer before the state holder is switched to it.
    val reg = SessionRegistry.register(clientId, SessionRegistry.keyProvider.sessionKey, connectionPeer)

    when (reg) {
      is Rejected -> {
        connectionPeer.connection.close()
        throw TransientFailure(stateHolder.connectionName + decryptString(206707318, -206707021, seed))
      }
      is Accepted -> {
        logger.info(stateHolder.connectionName + decryptString(206707319, 206714120, seed) + clientId.value)
        logger.infoForConnection(decryptString(206707321, -206721864, seed) + connectionPeer.name)
        stateHolder.set(connectionPeer)
        logger.infoForConnection(decryptString(206707322, 206721729, seed))
        stateHolder.values.nextValue { it != WireState.Ready }
        stateHolder.release()
        return
      }
      null -> {
        connectionPeer.connection.close()
        throw TransientFailure(stateHolder.connectionName + decryptString(206707320, -206703064, seed))
      }
    }
  }

  internal fun reportReconnection(reconnectionDuration: Duration) {
    val pingTracker = session.pingTracker

    CodeWithMeLifecycleLogger.onReconnectionSucceeded(
      session.info.sessionId,
      true,
      connectionType,
      pingTracker.pingDirect.value.toInt(),
      pingTracker.pingUiThread.value.toInt(),
      reconnectionDuration.inWholeMilliseconds,
      connectionKind(session.info),
      remDevLinkFlowType
    )
  }
}
