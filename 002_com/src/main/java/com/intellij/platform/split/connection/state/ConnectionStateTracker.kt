package com.intellij.platform.split.connection.state

import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.split.connection.wire.ConnectionState
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal abstract class ConnectionStateTracker(protected val scope: CoroutineScope) {
  internal val stateFlow = MutableSharedFlow<ConnectionStateKind>(
    replay = REPLAY_COUNT,
    extraBufferCapacity = BUFFER_CAPACITY
  )

  private val eventFlow = MutableSharedFlow<ConnectionStateKind>(
    replay = REPLAY_COUNT,
    extraBufferCapacity = BUFFER_CAPACITY
  )

  abstract val tag: String

  fun getSharedStates(): SharedFlow<ConnectionStateKind> {
    return stateFlow.asSharedFlow()
  }

  abstract suspend fun onStateChanged(state: ConnectionStateKind)

  abstract suspend fun terminate(exitCode: Int, message: String?)

  init {
    stateFlow.tryEmit(INITIAL_STATE)

    // Start observing both flows
    scope.launch {
      if (isProductionMode) {
        return@launch
      }
      eventFlow.collect { state ->
        if (testMode) {
          if (logger.isDebugEnabled()) {
            logger.debug("$tag Received new state: $state")
          }
        }

        if (isValidTransition(stateFlow.replayCache.last(), state)) {
          stateFlow.emit(state)
          onStateChanged(state)
        }
      }
    }
    scope.launch {
      if (isProductionMode) {
        return@launch
      }
      stateFlow.collect { state ->
        if (testMode) {
          if (logger.isDebugEnabled()) {
            logger.debug("$tag Observed state: $state")
          }
        }
      }
    }

    if (!testMode) {
      ConnectionState.initialize(arrayOfNulls<String>(4))
    }
  }

  suspend fun publishState(state: ConnectionStateKind) {
    if (isProductionMode) {
      return
    }
    if (logger.isDebugEnabled()) {
      logger.debug(tag + decryptString(-1866810142, 1866817528, 1866799026) + state, null)
    }
    eventFlow.emit(state)
  }

  suspend fun awaitFirstState(): ConnectionStateKind {
    return stateFlow.first()
  }

  internal fun isValidTransition(
    currentValue: ConnectionStateKind,
    newValue: ConnectionStateKind,
  ): Boolean {
    if (testMode) {
      if (logger.isDebugEnabled()) {
        logger.debug(tag + decryptString(-87896797, -87914242, 87910000) + currentValue +
                     decryptString(-87896798, -87916296, 87910000) + newValue, null)
      }
    }
    return when (currentValue) {
      is ConnectionStateKind.NotConnected -> when (newValue) {
        is ConnectionStateKind.NotConnected -> failNotConnectedTransition(currentValue, newValue)
        is ConnectionStateKind.Connecting -> true
        is ConnectionStateKind.Connected -> logInvalidTransition(currentValue, newValue)
        is ConnectionStateKind.Faulted -> logInvalidTransition(currentValue, newValue)
        is ConnectionStateKind.Closed -> logInvalidTransition(currentValue, newValue)
        is ConnectionStateKind.Declined -> logInvalidTransition(currentValue, newValue)
        is ConnectionStateKind.Terminated -> logInvalidTransition(currentValue, newValue)
      }
      is ConnectionStateKind.Connecting -> when (newValue) {
        is ConnectionStateKind.NotConnected -> failNotConnectedTransition(currentValue, newValue)
        is ConnectionStateKind.Connecting -> false
        is ConnectionStateKind.Connected -> true
        is ConnectionStateKind.Faulted -> true
        is ConnectionStateKind.Closed -> true
        is ConnectionStateKind.Declined -> true
        is ConnectionStateKind.Terminated -> true
      }
      is ConnectionStateKind.Connected -> when (newValue) {
        is ConnectionStateKind.NotConnected -> failNotConnectedTransition(currentValue, newValue)
        is ConnectionStateKind.Connecting -> logInvalidTransition(currentValue, newValue)
        is ConnectionStateKind.Connected -> false
        is ConnectionStateKind.Faulted -> true
        is ConnectionStateKind.Closed -> true
        is ConnectionStateKind.Declined -> true
        is ConnectionStateKind.Terminated -> true
      }
      is ConnectionStateKind.Faulted -> when (newValue) {
        is ConnectionStateKind.NotConnected -> failNotConnectedTransition(currentValue, newValue)
        is ConnectionStateKind.Connecting -> true
        is ConnectionStateKind.Connected -> logInvalidTransition(currentValue, newValue)
        is ConnectionStateKind.Faulted -> false
        is ConnectionStateKind.Closed -> logInvalidTransition(currentValue, newValue)
        is ConnectionStateKind.Declined -> logInvalidTransition(currentValue, newValue)
        is ConnectionStateKind.Terminated -> true
      }
      is ConnectionStateKind.Closed -> when (newValue) {
        is ConnectionStateKind.NotConnected -> failNotConnectedTransition(currentValue, newValue)
        is ConnectionStateKind.Connecting -> true
        is ConnectionStateKind.Connected -> logInvalidTransition(currentValue, newValue)
        is ConnectionStateKind.Faulted -> logInvalidTransition(currentValue, newValue)
        is ConnectionStateKind.Closed -> false
        is ConnectionStateKind.Declined -> logInvalidTransition(currentValue, newValue)
        is ConnectionStateKind.Terminated -> true
      }
      is ConnectionStateKind.Declined -> when (newValue) {
        is ConnectionStateKind.NotConnected -> failNotConnectedTransition(currentValue, newValue)
        is ConnectionStateKind.Connecting -> true
        is ConnectionStateKind.Connected -> logInvalidTransition(currentValue, newValue)
        is ConnectionStateKind.Faulted -> logInvalidTransition(currentValue, newValue)
        is ConnectionStateKind.Closed -> logInvalidTransition(currentValue, newValue)
        is ConnectionStateKind.Declined -> false
        is ConnectionStateKind.Terminated -> true
      }
      is ConnectionStateKind.Terminated -> when (newValue) {
        is ConnectionStateKind.NotConnected,
        is ConnectionStateKind.Connecting,
        is ConnectionStateKind.Connected,
        is ConnectionStateKind.Faulted,
        is ConnectionStateKind.Closed,
        is ConnectionStateKind.Declined -> failTerminatedTransition(currentValue, newValue)
        is ConnectionStateKind.Terminated -> false
      }
    }
  }

  private fun failNotConnectedTransition(
    currentState: ConnectionStateKind,
    newState: ConnectionStateKind.NotConnected,
  ): Nothing {
    error(decryptString(-435324529, -435336916, 435344090) + currentState +
          decryptString(-435324530, -435349840, 435344090) + newState)
  }

  private fun failTerminatedTransition(
    currentState: ConnectionStateKind.Terminated,
    newState: ConnectionStateKind,
  ) : Nothing {
    error(decryptString(695586819, -695583079, -695567531) + currentState +
          decryptString(695586817, 695582527, -695567531) + newState)
  }

  private fun logInvalidTransition(
    currentState: ConnectionStateKind,
    newState: ConnectionStateKind,
  ): Boolean {
    logger.error(decryptString(-817240411, 817266455, 817253874) + currentState +
                 decryptString(-817240410, -817264232, 817253874) + newState)
    return true
  }

  companion object {
    private val logger = Logger.getInstance(ConnectionStateTracker.Companion::class.java)

    private const val REPLAY_COUNT = 1
    private const val BUFFER_CAPACITY = 10
    private val INITIAL_STATE: ConnectionStateKind = ConnectionStateKind.NotConnected

    var testMode: Boolean = true

    internal fun getEventFlow(tracker: ConnectionStateTracker): SharedFlow<ConnectionStateKind> = tracker.eventFlow

    val isProductionMode: Boolean
      get() = !testMode

    // Encoded message table, filled once when the class is loaded
    private val encodedStrings: Array<String?> = decodeStringTable()
    private val decodedStrings = arrayOfNulls<String>(9)

    private fun decodeStringTable(): Array<String?> {
      val table = arrayOfNulls<String>(9)
      var count = 0
      var data = ""
      var dataLength = data.length
      var chunkLength = 14
      var chunkKey = 13
      var offset = -1
      var lastPart = false
      while (true) {
        offset++
        val chars = data.substring(offset, offset + chunkLength).toCharArray()
        for (position in chars.indices) {
          val mask = when (position % 7) {
            0 -> 86
            1 -> 51
            2 -> 109
            3 -> 10
            4 -> 58
            5 -> 68
            else -> 13
          }
          chars[position] = (chars[position].code xor (chunkKey xor mask)).toChar()
        }
        table[count++] = String(chars).intern()
        offset += chunkLength
        if (offset < dataLength) {
          chunkLength = data[offset].code
          continue
        }
        if (lastPart) {
          break
        }
        data = ""
        dataLength = data.length
        chunkLength = 34
        chunkKey = 122
        offset = -1
        lastPart = true
      }
      return table
    }

    private fun decryptString(slotCode: Int, keyCode: Int, seed: Int): String {
      val slot = (slotCode xor seed xor 0xffffab51.toInt()) and 0xffff
      if (decodedStrings[slot] == null) {
        val chars = encodedStrings[slot]!!.toCharArray()
        val shift = when (chars[0].code and 0xff) {
          0 -> 37
          1 -> 93
          2 -> 232
          3 -> 106
          4 -> 168
          5 -> 2
          6 -> 243
          7 -> 11
          8 -> 167
          9 -> 13
          10 -> 231
          11 -> 193
          12 -> 151
          13 -> 176
          14 -> 95
          15 -> 142
          16 -> 29
          17 -> 160
          18 -> 47
          19 -> 161
          20 -> 81
          21 -> 182
          22 -> 96
          23 -> 145
          24 -> 201
          25 -> 126
          26 -> 248
          27 -> 8
          28 -> 250
          29 -> 39
          30 -> 68
          31 -> 67
          32 -> 166
          33 -> 75
          34 -> 3
          35 -> 17
          36 -> 233
          37 -> 135
          38 -> 21
          39 -> 130
          40 -> 26
          41 -> 189
          42 -> 90
          43 -> 109
          44 -> 224
          45 -> 6
          46 -> 86
          47 -> 127
          48 -> 156
          49 -> 245
          50 -> 53
          51 -> 120
          52 -> 174
          53 -> 172
          54 -> 187
          55 -> 113
          56 -> 136
          57 -> 169
          58 -> 54
          59 -> 235
          60 -> 188
          61 -> 125
          62 -> 170
          63 -> 50
          64 -> 139
          65 -> 143
          66 -> 220
          67 -> 0
          68 -> 58
          69 -> 148
          70 -> 33
          71 -> 192
          72 -> 140
          73 -> 202
          74 -> 208
          75 -> 48
          76 -> 104
          77 -> 152
          78 -> 72
          79 -> 124
          80 -> 57
          81 -> 223
          82 -> 56
          83 -> 107
          84 -> 150
          85 -> 20
          86 -> 241
          87 -> 190
          88 -> 19
          89 -> 123
          90 -> 45
          91 -> 10
          92 -> 234
          93 -> 79
          94 -> 144
          95 -> 194
          96 -> 98
          97 -> 213
          98 -> 252
          99 -> 5
          100 -> 247
          101 -> 24
          102 -> 175
          103 -> 221
          104 -> 118
          105 -> 51
          106 -> 87
          107 -> 46
          108 -> 15
          109 -> 203
          110 -> 251
          111 -> 105
          112 -> 230
          113 -> 35
          114 -> 141
          115 -> 61
          116 -> 112
          117 -> 116
          118 -> 78
          119 -> 184
          120 -> 52
          121 -> 239
          122 -> 206
          123 -> 32
          124 -> 40
          125 -> 249
          126 -> 121
          127 -> 147
          128 -> 228
          129 -> 211
          130 -> 103
          131 -> 195
          132 -> 30
          133 -> 185
          134 -> 36
          135 -> 49
          136 -> 70
          137 -> 254
          138 -> 69
          139 -> 162
          140 -> 255
          141 -> 74
          142 -> 94
          143 -> 246
          144 -> 84
          145 -> 9
          146 -> 89
          147 -> 27
          148 -> 80
          149 -> 204
          150 -> 97
          151 -> 227
          152 -> 146
          153 -> 214
          154 -> 108
          155 -> 131
          156 -> 133
          157 -> 4
          158 -> 137
          159 -> 129
          160 -> 177
          161 -> 183
          162 -> 171
          163 -> 23
          164 -> 154
          165 -> 64
          166 -> 242
          167 -> 138
          168 -> 179
          169 -> 128
          170 -> 111
          171 -> 7
          172 -> 110
          173 -> 199
          174 -> 197
          175 -> 60
          176 -> 229
          177 -> 38
          178 -> 119
          179 -> 71
          180 -> 215
          181 -> 244
          182 -> 63
          183 -> 240
          184 -> 25
          185 -> 76
          186 -> 101
          187 -> 88
          188 -> 65
          189 -> 180
          190 -> 82
          191 -> 225
          192 -> 114
          193 -> 253
          194 -> 73
          195 -> 181
          196 -> 238
          197 -> 34
          198 -> 85
          199 -> 42
          200 -> 92
          201 -> 217
          202 -> 122
          203 -> 212
          204 -> 157
          205 -> 173
          206 -> 16
          207 -> 149
          208 -> 165
          209 -> 237
          210 -> 209
          211 -> 102
          212 -> 219
          213 -> 153
          214 -> 1
          215 -> 62
          216 -> 115
          217 -> 218
          218 -> 205
          219 -> 210
          220 -> 31
          221 -> 178
          222 -> 43
          223 -> 134
          224 -> 91
          225 -> 164
          226 -> 83
          227 -> 216
          228 -> 207
          229 -> 163
          230 -> 41
          231 -> 155
          232 -> 132
          233 -> 12
          234 -> 222
          235 -> 55
          236 -> 158
          237 -> 159
          238 -> 77
          239 -> 99
          240 -> 236
          241 -> 44
          242 -> 100
          243 -> 196
          244 -> 198
          245 -> 18
          246 -> 200
          247 -> 117
          248 -> 59
          249 -> 28
          250 -> 226
          251 -> 191
          252 -> 14
          253 -> 22
          254 -> 66
          else -> 186
        }
        val mixed = keyCode xor seed
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        for (position in chars.indices) {
          if (position % 2 == 0) {
            chars[position] = (chars[position].code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
          }
          else {
            chars[position] = (chars[position].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
          }
        }
        decodedStrings[slot] = String(chars).intern()
      }
      return decodedStrings[slot]!!
    }
  }
}
