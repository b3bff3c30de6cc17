package com.intellij.platform.split.connection.heartbeat

import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.diagnostic.logger
import com.intellij.platform.split.connection.impl.heartbeat.frames.AckFrame
import com.intellij.platform.split.connection.impl.heartbeat.frames.ConnectionSocket
import com.intellij.platform.split.connection.impl.heartbeat.frames.FrameFactory
import com.intellij.platform.split.connection.impl.heartbeat.frames.FrameMismatchException
import com.intellij.platform.split.connection.impl.heartbeat.frames.ResetFrame
import com.intellij.platform.split.connection.session2.Endpoint
import com.jetbrains.rd.platform.util.readAll
import com.jetbrains.rd.platform.util.writeAll
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.threading.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import java.nio.ByteBuffer
import java.nio.channels.ByteChannel
import java.util.concurrent.atomic.AtomicBoolean

class SplitConnection(
  private val lifetime: Lifetime,
  id: String,
  internal val channel: ByteChannel,
) : ByteSink, Endpoint {

  private companion object {
    private val packedStrings: Array<String?> = unpackStrings()
    private val stringCache: Array<String?> = arrayOfNulls(40)

    private val LOG = logger<SplitConnection>()

    /** size for read and write buffers, used for short messages */
    private const val BUFFER_SIZE = 64 * 1024
    private const val HEADER_SIZE = 4

    private const val ZERO_OFFSET = 0

    /**
     * Upper bound for the content length of an incoming frame.
     */
    private const val MAX_FRAME_SIZE = 300_000_000

    private val readBuffer = ThreadLocal.withInitial { ByteBuffer.allocate(BUFFER_SIZE) }
    private val writeBuffer = ThreadLocal.withInitial { ByteBuffer.allocate(BUFFER_SIZE) }

    // Unpacks the string table from its two packed sections
    private fun unpackStrings(): Array<String?> {
      val table = arrayOfNulls<String>(40)
      var count = 0
      for ((packed, firstLength, key) in listOf(Triple("", 8, 103), Triple("", 42, 55))) {
        var chunkLength = firstLength
        var offset = -1
        while (true) {
          offset++
          val chars = packed.substring(offset, offset + chunkLength).toCharArray()
          for (i in chars.indices) {
            val mask = when (i % 7) {
              0 -> 90
              1 -> 43
              2 -> 55
              3 -> 92
              4 -> 80
              5 -> 31
              else -> 18
            }
            chars[i] = (chars[i].code xor (key xor mask)).toChar()
          }
          table[count++] = String(chars).intern()
          offset += chunkLength
          if (offset >= packed.length) break
          chunkLength = packed[offset].code
        }
      }
      return table
    }

    // Resolves an entry of the packed string table, caching the result
    private fun lookupString(id: Int, key: Int, seed: Int): String {
      val index = (id xor seed xor 0xffffdf69.toInt()) and 0xffff
      if (stringCache[index] == null) {
        val chars = packedStrings[index]!!.toCharArray()
        val shift = when (chars[0].code and 0xff) {
          0 -> 54
          1 -> 82
          2 -> 33
          3 -> 62
          4 -> 181
          5 -> 236
          6 -> 166
          7 -> 135
          8 -> 193
          9 -> 118
          10 -> 121
          11 -> 94
          12 -> 107
          13 -> 21
          14 -> 6
          15 -> 78
          16 -> 147
          17 -> 217
          18 -> 202
          19 -> 211
          20 -> 92
          21 -> 194
          22 -> 61
          23 -> 27
          24 -> 45
          25 -> 168
          26 -> 14
          27 -> 119
          28 -> 227
          29 -> 208
          30 -> 239
          31 -> 20
          32 -> 2
          33 -> 242
          34 -> 122
          35 -> 224
          36 -> 241
          37 -> 207
          38 -> 250
          39 -> 99
          40 -> 126
          41 -> 132
          42 -> 59
          43 -> 91
          44 -> 138
          45 -> 175
          46 -> 26
          47 -> 233
          48 -> 52
          49 -> 69
          50 -> 177
          51 -> 251
          52 -> 24
          53 -> 182
          54 -> 137
          55 -> 192
          56 -> 39
          57 -> 220
          58 -> 86
          59 -> 57
          60 -> 29
          61 -> 74
          62 -> 22
          63 -> 93
          64 -> 235
          65 -> 186
          66 -> 163
          67 -> 234
          68 -> 89
          69 -> 246
          70 -> 156
          71 -> 120
          72 -> 213
          73 -> 155
          74 -> 114
          75 -> 17
          76 -> 67
          77 -> 173
          78 -> 50
          79 -> 79
          80 -> 129
          81 -> 15
          82 -> 151
          83 -> 83
          84 -> 196
          85 -> 11
          86 -> 154
          87 -> 161
          88 -> 105
          89 -> 112
          90 -> 95
          91 -> 160
          92 -> 68
          93 -> 136
          94 -> 198
          95 -> 75
          96 -> 106
          97 -> 65
          98 -> 30
          99 -> 179
          100 -> 223
          101 -> 35
          102 -> 47
          103 -> 80
          104 -> 60
          105 -> 247
          106 -> 226
          107 -> 1
          108 -> 244
          109 -> 66
          110 -> 210
          111 -> 101
          112 -> 170
          113 -> 102
          114 -> 44
          115 -> 124
          116 -> 219
          117 -> 140
          118 -> 16
          119 -> 189
          120 -> 76
          121 -> 232
          122 -> 70
          123 -> 139
          124 -> 103
          125 -> 143
          126 -> 228
          127 -> 90
          128 -> 36
          129 -> 96
          130 -> 225
          131 -> 38
          132 -> 28
          133 -> 158
          134 -> 216
          135 -> 237
          136 -> 171
          137 -> 214
          138 -> 42
          139 -> 100
          140 -> 249
          141 -> 165
          142 -> 12
          143 -> 254
          144 -> 110
          145 -> 141
          146 -> 203
          147 -> 187
          148 -> 195
          149 -> 58
          150 -> 113
          151 -> 169
          152 -> 209
          153 -> 98
          154 -> 73
          155 -> 127
          156 -> 243
          157 -> 212
          158 -> 3
          159 -> 125
          160 -> 142
          161 -> 10
          162 -> 201
          163 -> 85
          164 -> 49
          165 -> 150
          166 -> 133
          167 -> 159
          168 -> 218
          169 -> 53
          170 -> 145
          171 -> 48
          172 -> 97
          173 -> 46
          174 -> 174
          175 -> 37
          176 -> 231
          177 -> 64
          178 -> 164
          179 -> 130
          180 -> 148
          181 -> 109
          182 -> 205
          183 -> 51
          184 -> 31
          185 -> 191
          186 -> 245
          187 -> 115
          188 -> 117
          189 -> 146
          190 -> 188
          191 -> 167
          192 -> 229
          193 -> 248
          194 -> 230
          195 -> 255
          196 -> 180
          197 -> 111
          198 -> 81
          199 -> 128
          200 -> 199
          201 -> 87
          202 -> 41
          203 -> 176
          204 -> 221
          205 -> 144
          206 -> 104
          207 -> 55
          208 -> 9
          209 -> 13
          210 -> 152
          211 -> 40
          212 -> 19
          213 -> 153
          214 -> 18
          215 -> 162
          216 -> 84
          217 -> 184
          218 -> 149
          219 -> 222
          220 -> 190
          221 -> 131
          222 -> 157
          223 -> 238
          224 -> 0
          225 -> 43
          226 -> 206
          227 -> 108
          228 -> 72
          229 -> 240
          230 -> 197
          231 -> 183
          232 -> 8
          233 -> 134
          234 -> 5
          235 -> 4
          236 -> 63
          237 -> 200
          238 -> 172
          239 -> 123
          240 -> 71
          241 -> 34
          242 -> 252
          243 -> 204
          244 -> 178
          245 -> 32
          246 -> 185
          247 -> 77
          248 -> 116
          249 -> 7
          250 -> 23
          251 -> 25
          252 -> 56
          253 -> 215
          254 -> 88
          else -> 253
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
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        stringCache[index] = String(chars).intern()
      }
      return stringCache[index]!!
    }
  }

  override fun getName(): String = name

  private val opened: AtomicBoolean = AtomicBoolean(false)

  private val closed: AtomicBoolean = AtomicBoolean(false)

  private val isOpened: Boolean
    get() = opened.get()

  private val isClosed: Boolean
    get() = closed.get()

  private val framesFlow: NamedFlow<ConnectionSocket> =
    NamedFlow(lookupString(-200668170 - -53040, 200668170 - 55522, 50105289081931L.toInt()), MutableSharedFlow())

  internal val outgoing: NamedChannel<ConnectionSocket> =
    NamedChannel(lookupString(-200668170 - -53041, 200668170 - 58878, 50105289081931L.toInt()), Channel(Channel.UNLIMITED))

  private val errorsFlow: NamedFlow<Throwable> =
    NamedFlow(lookupString(-200668170 - -53038, -200668170 - -39638, 50105289081931L.toInt()), MutableSharedFlow())

  internal val errors: NamedChannel<Throwable> =
    NamedChannel(lookupString(-200668170 - -53039, -200668170 - -55964, 50105289081931L.toInt()), Channel(Channel.UNLIMITED))

  init {
    outgoing.channel.invokeOnClose {
      LOG.debug { name + lookupString(719050020 + 43150, -719050020 + -42477, 61468852855550L.toInt()) + it }
    }
    errors.channel.invokeOnClose {
      LOG.debug { name + lookupString(1460906220 + 49976, 1460906220 + 35088, 78678044947307L.toInt()) + it }
    }
  }

  override fun subscribe(lifetime: Lifetime, filter: (ConnectionSocket) -> Boolean, handler: (ConnectionSocket) -> Unit) {
    subscribeFlow(lifetime, framesFlow, filter, handler)
  }

  override fun onError(lifetime: Lifetime, handler: (Throwable) -> Unit) {
    subscribeFlow(lifetime, errorsFlow, handler = handler)
  }

  override fun write(frame: ConnectionSocket) {
    val seed = 58248974218442L.toInt()
    val outgoingData = frame.toBuffer()
    outgoingData.rewind()
    val length = HEADER_SIZE + outgoingData.remaining()

    if (LOG.isTraceEnabled) {
      LOG.trace(name + lookupString(-627694230 + -47552, -627825300 - -58200, seed) + outgoingData.remaining() +
                lookupString(-627694230 + -47553, -627825300 - -61095, seed))
    }

    // exclusive buffer
    val buffer = if (length <= BUFFER_SIZE) writeBuffer.get().slice().apply { limit(length) } else ByteBuffer.allocate(length)

    buffer
      .putInt(outgoingData.remaining())
      .put(outgoingData)
      .rewind()

    if (!channel.isOpen) {
      if (LOG.isTraceEnabled) {
        LOG.trace(name + lookupString(-627694230 + -47554, -627694230 + -56452, seed))
      }
      return
    }

    if (!channel.writeAll(buffer)) {
      throw IllegalStateException(name + lookupString(-627694230 + -47547, 627694230 + 48072, seed))
    }
  }

  override fun open() {
    val seed = 54585882055064L.toInt()
    LOG.debug { name + lookupString(-1142668260 - 30005, -1142668260 - 19350, seed) }

    check(channel.isOpen) {
      name + lookupString(-1142668260 - 30006, 1142668260 + 44802, seed) + channel
    }

    if (!closed.compareAndSet(false, true)) {
      LOG.info(name + lookupString(-1142668260 - 30003, 1142668260 + 34548, seed))
      return
    }

    /**
     * Should be active as long as general context is active.
     */
    lifetime.launch(Dispatchers.IO) {
      try {
        while (channel.isOpen) {
          val frame = readFrame() ?: break
          sendFrame(frame)
        }
      }
      catch (e: Exception) {
        sendError(e)
      }
      finally {
        outgoing.channel.close()
        errors.channel.close()
      }
    }
  }

  @Throws(FrameMismatchException::class)
  override suspend fun receive(): ResetFrame {
    val seed = 21870363457047L.toInt()
    check(isClosed) { lookupString(-389933250 + -44498, 389933250 + 47865, seed) }

    check(!isOpened) { lookupString(-389933250 + -44497, -389933250 + -56870, seed) }

    val frame = outgoing.channel.receive()

    return when (frame) {
      is ResetFrame -> {
        if (LOG.isTraceEnabled) {
          LOG.trace(name + lookupString(-389933250 + -44500, 390064320 - 60684, seed) + frame)
        }

        frame
      }
      // acknowledgement frames are skipped
      is AckFrame -> receive()
      else -> throw FrameMismatchException(ResetFrame::class.java, frame)
    }
  }

  internal fun readFrame(): ConnectionSocket? {
    val seed = 2423171030755L.toInt()
    val buffer = readBuffer.get().apply(ByteBuffer::rewind)

    val headerBuffer = buffer.slice().apply { limit(HEADER_SIZE) }

    if (channel.isOpen) {
      if (!channel.readAll(headerBuffer)) {
        LOG.warn(name + lookupString(-809488320 - -4432, -809488320 - -6731, seed))
        return null
      }
      buffer.rewind()
    } else {
      LOG.warn(name + lookupString(-809488320 - -4435, 809488320 + 4531, seed))
      return null
    }

    val contentLength = buffer.int

    check(contentLength >= 0) { name + lookupString(-809488320 - -4433, 809488320 + 2126, seed) + contentLength }

    check(contentLength <= MAX_FRAME_SIZE) {
      name + lookupString(-809488320 - -4438, 809488320 - 7344, seed) + contentLength +
      lookupString(-809488320 - -4439, 809488320 - 7526, seed)
    }

    val contentBuffer = if (contentLength <= BUFFER_SIZE) {
      buffer.rewind()   // overrides header, but not used
      buffer
    } else ByteBuffer.allocate(contentLength)

    val contentRead = channel.readAll(contentBuffer.slice().apply { limit(contentLength) })

    check(contentRead) {
      name + lookupString(-809488320 - -4437, 809488320 + 3241, seed) + contentLength
    }

    val payload = contentBuffer.apply(ByteBuffer::rewind).slice().apply { limit(contentLength) }

    return FrameFactory.read(payload).also {
      if (LOG.isTraceEnabled) {
        LOG.trace(name + lookupString(-809488320 - -4458, 809488320 + 11960, seed) + it)
      }
    }
  }

  internal suspend fun sendFrame(frame: ConnectionSocket) {
    sendToChannel(outgoing, frame)
  }

  internal suspend fun sendError(error: Throwable) {
    sendToChannel(errors, error)
  }

  private suspend fun <T> sendToChannel(channel: NamedChannel<T>, entry: T) {
    val seed = 93723179979381L.toInt()
    if (LOG.isTraceEnabled) {
      LOG.trace(name + lookupString(1596301530 + 44131, 1596301530 + 54248, seed) + channel.name +
                lookupString(1596301530 + 44132, 1596301530 + 36227, seed) + entry)
    }
    channel.channel.send(entry)
  }

  private fun <T> subscribeFlow(lifetime: Lifetime, flow: NamedFlow<T>, filter: (T) -> Boolean = { true }, handler: (T) -> Unit) {
    val seed = 137446751048200L.toInt()
    LOG.debug { lookupString(792318150 + 31868, -792318150 - 15059, seed) + flow.name }

    if (isOpened) {
      LOG.warn(name + lookupString(792318150 + 31871, 792318150 + 15329, seed))
    }

    lifetime.launch(Dispatchers.IO) {
      flow.flow.filter { filter(it) }.collect { handler(it) }
    }
  }

  override fun close() {
    if (!opened.compareAndSet(false, true)) {
      LOG.warn(name + lookupString(-1599054000 - 19440, 1599054000 - 4829, 102793051360280L.toInt()))
      return
    }

    launchPump(outgoing, framesFlow)

    launchPump(errors, errorsFlow)
  }

  private fun <T> launchPump(channel: NamedChannel<T>, flow: NamedFlow<T>) {
    lifetime.launch(Dispatchers.IO) {
      while (true) {
        val entry = channel.channel.receive()

        flow.flow.emit(entry)
      }
    }
  }

  internal val name: String = lookupString(-200668170 - -53035, -200668170 - -48226, 50105289081931L.toInt()) + id
}
