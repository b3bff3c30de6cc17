package com.intellij.platform.split.connection.network.quic

import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.diagnostic.trace
import com.intellij.platform.split.connection.network.IDatagramSocketWrapper
import com.intellij.platform.split.connection.session2.stateChangeMessage
import com.intellij.platform.split.connection.wire.Closed
import com.intellij.platform.split.connection.wire.ConnectedState
import com.intellij.platform.split.connection.wire.ConnectingState
import com.intellij.platform.split.connection.wire.FailedState
import com.intellij.platform.split.connection.wire.ObservableProperty
import com.jetbrains.quiche.stubs.quiche_recv_info
import com.jetbrains.quiche.stubs.quiche_send_info
import com.jetbrains.rd.platform.codeWithMe.util.ThreadUtil
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rd.util.lifetime.isNotAlive
import com.jetbrains.rd.util.reactive.adviseWithPrev
import com.jetbrains.rd.util.string.printToString
import com.ochafik.lang.jnaerator.runtime.NativeSize
import com.sun.jna.Memory
import com.sun.jna.Pointer
import com.sun.jna.ptr.LongByReference
import com.sun.jna.ptr.PointerByReference
import java.io.IOException
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.time.Duration
import java.util.concurrent.BlockingDeque
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.random.Random

private val logger = logger<QuicClientStreamTransport>()

internal class QuicClientStreamTransport(
  private val lifetime: Lifetime,
  private val localSocket: IDatagramSocketWrapper,
  private val peer: InetSocketAddress,
  private val hostName: String,
  private val idleTimeout: Duration,
) : QuicStreamTransport() {

  private val name = decryptString(1227863760 + 22446, -1227863760 - 34551, 12559712256027L.toInt()) + peer
  override fun getName(): String = name

  override fun getReceivedQueue(): BlockingDeque<ByteArray> = receivedQueue
  override fun getToSendQueue(): BlockingDeque<ByteArray> = toSendQueue
  override fun getWakeupQueue(): BlockingDeque<Boolean> = wakeupQueue

  private val myConnectionState = ObservableProperty()
  override val connected: ObservableProperty
    get() = myConnectionState

  private val socketReceivedDatagrams = LinkedBlockingQueue<Pair<InetSocketAddress, ByteArray>>()
  private val receivedQueue: BlockingDeque<ByteArray> = LinkedBlockingDeque()
  private val toSendQueue: BlockingDeque<ByteArray> = LinkedBlockingDeque()
  private val wakeupQueue: BlockingDeque<Boolean> = LinkedBlockingDeque()

  private val localSockAddress = localSocket.localAddress!!.quicheSockAddr
  private val peerSockAddr = peer.quicheSockAddr
  private val connection: PointerByReference

  init {
    myConnectionState.adviseWithPrev(lifetime) { prev, new ->
      logger.info(stateChangeMessage(prev.asNullable, new))
    }

    localSocket.adviseOnSpecificAddressPackets(lifetime, peer) { datagram ->
      if (logger.isTraceEnabled) {
        logger.trace(name + decryptString(-627956370 + 27958, -627956370 + 43988, 25073391148274L.toInt()) +
                     peer.printToString() +
                     decryptString(-627956370 + 27959, -627956370 + 44016, 25073391148274L.toInt()) + datagram.size)
      }
      socketReceivedDatagrams.add(peer to datagram)
      wakeupQueue.add(true)
    }

    localSocket.adviseOnRemainingPackets(lifetime) { socketAddress: InetSocketAddress, bytes: ByteArray ->
      if (logger.isTraceEnabled) {
        logger.trace(name + decryptString(-573300180 - 31519, 573300180 + 20640, 18948822378839L.toInt()) +
                     socketAddress.printToString() +
                     decryptString(-573300180 - 31532, -573300180 - 15665, 18948822378839L.toInt()) + bytes.size)
      }
    }

    wakeupQueue.add(true)

    connection = quicConnection()

    val key = 12559712256027L.toInt()
    logger.trace { name + decryptString(1227863760 + 22445, -1227863760 - 33085, key) }
    val thread = kotlin.concurrent.thread(isDaemon = true,
                                          name = decryptString(1227863760 + 22444, 1227863760 + 31451, key) + peer,
                                          priority = 10) {
      quicThread()
    }

    lifetime.onTermination {
      logger.trace { name + decryptString(-1503110760 + 1516, 1503110760 - 8557, 78141131870687L.toInt()) }
      ThreadUtil.gracefullyJoinThread(thread)
      myConnectionState.trySet(Closed)
    }
  }

  private fun quicConnection(): PointerByReference {
    val key = 75212508198312L.toInt()
    val scid = Random.nextBytes(16)

    val config = QuicheConfig()

    config.setCommonSensibleOptions(idleTimeout)

    config.setSupportedProtocols(decryptString(-959039190 - 48490, -959170260 + 57663, key),
                                 decryptString(-959039190 - 48489, 959039190 + 52536, key))

    val connection: PointerByReference = Quiche.library.quiche_connect(hostName, scid, NativeSize(scid.size.toLong()),
                                                                       localSockAddress.quicheSockAddr, localSockAddress.nativeSize,
                                                                       peerSockAddr.quicheSockAddr, peerSockAddr.nativeSize,
                                                                       config.getPointer())
    return connection
  }

  private fun quicThread() {
    val key = 29011135674851L.toInt()
    val sendInfo = Memory(512)
    // A normal shutdown and a failure log different messages on exit.
    var finishedNormally = false
    try {
      val out = ByteBuffer.allocate(65536)
      val buf = ByteBuffer.allocate(Byte.SIZE_BYTES)

      logger.info(name + decryptString(-1368370800 - 39432, -1368370800 - 51181, key))

      while (ObservableProperty.isActive(myConnectionState)) {
        logger.trace {
          name + decryptString(-1368370800 - 39425, 1368370800 + 48817, key) +
          Quiche.library.quiche_conn_timeout_as_millis(connection) +
          decryptString(-1368370800 - 39426, -1368370800 - 35286, key)
        }
        var timeout = Quiche.library.quiche_conn_timeout_as_nanos(connection)
        if (timeout < 0) timeout = 1_000_000_000  // Default when unspecified

        wakeupQueue.poll(timeout, TimeUnit.NANOSECONDS)
        if (lifetime.isNotAlive || !ObservableProperty.isActive(myConnectionState)) {
          logger.info(name + decryptString(-1368370800 - 39427, 1368370800 + 22961, key) + myConnectionState.value +
                      decryptString(-1368370800 - 39428, -1368370800 - 32000, key) + lifetime.isAlive)
          break
        }

        while (true) {
          val packet = socketReceivedDatagrams.poll() ?: break
          logger.trace {
            name + decryptString(-1368370800 - 39421, -1368370800 - 42898, key) + packet.first.printToString() +
            decryptString(-1368370800 - 39422, -1368370800 - 34505, key) + QuicheCommon.toNativeSize(packet.second.size)
          }
          val recvInfo = quiche_recv_info(
            peerSockAddr.quicheSockAddr,
            peerSockAddr.size(),
            localSockAddress.quicheSockAddr,
            localSockAddress.size())

          val done = Quiche.library.quiche_conn_recv(connection, ByteBuffer.wrap(packet.second),
                                                     QuicheCommon.toNativeSize(packet.second.size), recvInfo).toLong()
          QuicheCommon.assertQuicheError(decryptString(-1368370800 - 39423, -1368370800 - 33933, key), done)
        }

        Quiche.library.quiche_conn_on_timeout(connection)

        if (myConnectionState.value == ConnectingState) {
          val established = QuicheCommon.toBoolean(Quiche.library.quiche_conn_is_established(connection))
          logger.trace { name + decryptString(-1368370800 - 39424, -1368370800 - 34506, key) + established }
          if (established) {
            myConnectionState.set(ConnectedState)
          }
        }

        if (QuicheCommon.toBoolean(Quiche.library.quiche_conn_is_closed(connection))) {
          val state = myConnectionState.value
          if (state == ConnectedState) {
            myConnectionState.set(Closed)
            break
          }
          if (state == ConnectingState) {
            myConnectionState.set(FailedState(QuicTimeoutException(decryptString(-1368370800 - 39417, 1368370800 + 44272, key))))
            break
          }
        }

        // Process incoming stream data.
        if (ObservableProperty.isConnected(myConnectionState)) {
          val readable = Quiche.library.quiche_conn_readable(connection)
          try {
            while (true) {
              val streamId = LongByReference()
              if (!QuicheCommon.toBoolean(Quiche.library.quiche_stream_iter_next(readable, streamId))) break
              val read = Quiche.library.quiche_conn_stream_recv(connection, streamId.value, out,
                                                                QuicheCommon.toNativeSize(out.capacity()), buf).toLong()
              QuicheCommon.assertQuicheError(decryptString(-1368370800 - 39418, -1368370800 - 27308, key), read)
              logger.trace {
                name + decryptString(-1368370800 - 39419, 1368370800 + 46268, key) + streamId.value + " " + read +
                decryptString(-1368370800 - 39420, -1368370800 - 40714, key)
              }
              receivedQueue.add(out.array().copyOf(read.toInt()))
              if (QuicheCommon.toBoolean(buf.get(0))) {
                logger.info(name + decryptString(-1368370800 - 39413, -1368370800 - 48394, key))
                val closeResult = Quiche.library.quiche_conn_close(connection, QuicheCommon.toByte(true), 0L, Pointer.NULL,
                                                                   QuicheCommon.toNativeSize(0))
                if (closeResult < 0) {
                  logger.warn(decryptString(-1368370800 - 39414, 1368370800 + 48837, key) +
                              QuicheCommon.getQuicheErrorName(closeResult))
                }
                myConnectionState.set(Closed)
                break
              }
            }
          }
          finally {
            Quiche.library.quiche_stream_iter_free(readable)
          }
        }

        // Process outgoing packets.
        val established = QuicheCommon.toBoolean(Quiche.library.quiche_conn_is_established(connection))
        val inEarlyData = QuicheCommon.toBoolean(Quiche.library.quiche_conn_is_in_early_data(connection))
        logger.trace {
          name + decryptString(-1368370800 - 39415, -1368370800 - 41403, key) + established +
          decryptString(-1368370800 - 39416, -1368370800 - 31068, key) + inEarlyData
        }

        if (established || inEarlyData) {
          while (true) {
            val data = toSendQueue.poll() ?: break

            val sent = Quiche.library.quiche_conn_stream_send(connection, 4L, data, QuicheCommon.toNativeSize(data.size),
                                                              QuicheCommon.toByte(false)).toLong()

            if (QuicheCommon.isQuicheErrDone(sent)) {
              logger.trace { decryptString(-1368370800 - 39409, -1368370800 - 28519, key) + data.size }
              addToSendQueue(data)
              break
            }

            QuicheCommon.assertQuicheError(decryptString(-1368370800 - 39410, -1368370800 - 40352, key), sent)
            if (sent > data.size) {
              throw IOException(decryptString(-1368370800 - 39411, -1368370800 - 49213, key) + sent +
                                decryptString(-1368370800 - 39412, -1368370800 - 23059, key) + data.size)
            }
            if (sent < data.size) {
              logger.trace {
                name + decryptString(-1368370800 - 39405, -1368370800 - 23551, key) + sent +
                decryptString(-1368370800 - 39406, -1368370800 - 28485, key) + data.size
              }
              // Put the unsent rest back at the front of the queue.
              addToSendQueue(data.copyOfRange(sent.toInt(), data.size))
              if (sent == 0L) break
            }
          }
        }

        while (true) {
          out.rewind()
          logger.trace {
            name + decryptString(-1368370800 - 39407, -1368370800 - 47512, key) + out.capacity() +
            decryptString(-1368370800 - 39408, -1368370800 - 39279, key) + out.printToString()
          }
          val write = Quiche.library.quiche_conn_send(connection, out, QuicheCommon.toNativeSize(out.capacity()),
                                                      quiche_send_info(sendInfo)).toLong()
          logger.trace {
            name + decryptString(-1368370800 - 39401, 1368370800 + 46050, key) + write +
            decryptString(-1368370800 - 39402, 1368370800 + 24052, key)
          }

          if (QuicheCommon.isQuicheErrDone(write)) {
            break
          }

          QuicheCommon.assertQuicheError(decryptString(-1368370800 - 39403, -1368370800 - 39560, key), write)
          logger.trace {
            name + decryptString(-1368370800 - 39404, -1368370800 - 47710, key) + write +
            decryptString(-1368370800 - 39397, 1368370800 + 53313, key)
          }

          try {
            logger.trace {
              name + decryptString(-1368370800 - 39398, -1368370800 - 27575, key) + write +
              decryptString(-1368370800 - 39399, -1368370800 - 39685, key) + localSocket.localAddress.printToString() +
              decryptString(-1368370800 - 39400, -1368370800 - 26093, key) + peer.printToString()
            }
            val sendMe = out.array().copyOf(write.toInt())
            localSocket.send(sendMe, peer)
          }
          catch (e: IOException) {
            logger.warn(name + decryptString(-1368370800 - 39395, -1368370800 - 25216, key) + e.message, e)
          }
        }
      }
      finishedNormally = true
    }
    catch (ex: InterruptedException) {
      logger.info(name + decryptString(-1368370800 - 39389, -1368370800 - 45568, key))
    }
    catch (e: Throwable) {
      logger.warn(name + decryptString(-1368370800 - 39391, 1368370800 + 40069, key) + e.message, e)
      myConnectionState.set(FailedState(e))
    }
    finally {
      Quiche.library.quiche_conn_free(connection)
      sendInfo.clear()
      if (finishedNormally) {
        logger.info(name + decryptString(-1368370800 - 39396, -1368370800 - 29866, key))
      }
      else {
        logger.info(name + decryptString(-1368370800 - 39390, -1368370800 - 41273, key))
      }
    }
  }

  private fun addToSendQueue(arr: ByteArray) {
    toSendQueue.addFirst(arr)
    wakeupQueue.add(true)
  }

  private companion object {
    private val encryptedStrings: Array<String?>
    private val decryptedStrings: Array<String?>

    // Unpacks the encoded string table; entries are decoded lazily by decryptString.
    init {
      val strings = arrayOfNulls<String>(60)
      var count = 0
      var blob = ""
      var chunkLength = 8
      var position = -1
      var mask = 64
      var lastBlob = false
      while (true) {
        position++
        val chars = blob.substring(position, position + chunkLength).toCharArray()
        var index = 0
        do {
          val shift = when (index % 7) {
            0 -> 84
            1 -> 120
            2 -> 112
            3 -> 18
            4 -> 71
            5 -> 38
            else -> 76
          }
          chars[index] = (chars[index].code xor (mask xor shift)).toChar()
          index++
        }
        while (index < chars.size)
        strings[count++] = String(chars).intern()
        position += chunkLength
        if (position < blob.length) {
          chunkLength = blob[position].code
          continue
        }
        if (lastBlob) break
        blob = ""
        chunkLength = '!'.code
        position = -1
        mask = 80
        lastBlob = true
      }
      encryptedStrings = strings
      decryptedStrings = arrayOfNulls(60)
    }

    fun decryptString(id: Int, seed: Int, key: Int): String {
      val slot = (id xor key xor 0xe60) and 0xffff
      if (decryptedStrings[slot] == null) {
        val chars = encryptedStrings[slot]!!.toCharArray()
        val offset = when (chars[0].code and 0xff) {
          0 -> 109
          1 -> 61
          2 -> 19
          3 -> 101
          4 -> 218
          5 -> 21
          6 -> 94
          7 -> 78
          8 -> 133
          9 -> 237
          10 -> 68
          11 -> 26
          12 -> 173
          13 -> 195
          14 -> 132
          15 -> 129
          16 -> 79
          17 -> 243
          18 -> 238
          19 -> 160
          20 -> 28
          21 -> 198
          22 -> 189
          23 -> 96
          24 -> 229
          25 -> 221
          26 -> 116
          27 -> 241
          28 -> 119
          29 -> 83
          30 -> 31
          31 -> 127
          32 -> 115
          33 -> 15
          34 -> 192
          35 -> 30
          36 -> 166
          37 -> 193
          38 -> 177
          39 -> 72
          40 -> 201
          41 -> 58
          42 -> 184
          43 -> 64
          44 -> 191
          45 -> 81
          46 -> 107
          47 -> 236
          48 -> 20
          49 -> 65
          50 -> 223
          51 -> 67
          52 -> 7
          53 -> 10
          54 -> 178
          55 -> 161
          56 -> 34
          57 -> 220
          58 -> 150
          59 -> 157
          60 -> 228
          61 -> 233
          62 -> 90
          63 -> 146
          64 -> 91
          65 -> 99
          66 -> 212
          67 -> 203
          68 -> 111
          69 -> 167
          70 -> 141
          71 -> 88
          72 -> 182
          73 -> 102
          74 -> 75
          75 -> 170
          76 -> 87
          77 -> 148
          78 -> 23
          79 -> 54
          80 -> 128
          81 -> 22
          82 -> 105
          83 -> 47
          84 -> 219
          85 -> 253
          86 -> 92
          87 -> 93
          88 -> 251
          89 -> 235
          90 -> 249
          91 -> 169
          92 -> 140
          93 -> 86
          94 -> 3
          95 -> 156
          96 -> 56
          97 -> 131
          98 -> 174
          99 -> 149
          100 -> 171
          101 -> 204
          102 -> 124
          103 -> 208
          104 -> 180
          105 -> 196
          106 -> 142
          107 -> 45
          108 -> 62
          109 -> 32
          110 -> 207
          111 -> 118
          112 -> 113
          113 -> 57
          114 -> 135
          115 -> 121
          116 -> 206
          117 -> 211
          118 -> 252
          119 -> 16
          120 -> 84
          121 -> 98
          122 -> 159
          123 -> 176
          124 -> 222
          125 -> 100
          126 -> 126
          127 -> 255
          128 -> 136
          129 -> 240
          130 -> 250
          131 -> 122
          132 -> 46
          133 -> 39
          134 -> 9
          135 -> 153
          136 -> 97
          137 -> 95
          138 -> 154
          139 -> 242
          140 -> 1
          141 -> 59
          142 -> 230
          143 -> 117
          144 -> 13
          145 -> 137
          146 -> 205
          147 -> 199
          148 -> 35
          149 -> 110
          150 -> 231
          151 -> 25
          152 -> 66
          153 -> 24
          154 -> 200
          155 -> 5
          156 -> 234
          157 -> 80
          158 -> 40
          159 -> 134
          160 -> 108
          161 -> 106
          162 -> 18
          163 -> 239
          164 -> 0
          165 -> 82
          166 -> 145
          167 -> 185
          168 -> 60
          169 -> 179
          170 -> 164
          171 -> 254
          172 -> 37
          173 -> 12
          174 -> 163
          175 -> 194
          176 -> 144
          177 -> 186
          178 -> 217
          179 -> 181
          180 -> 138
          181 -> 123
          182 -> 175
          183 -> 245
          184 -> 226
          185 -> 246
          186 -> 172
          187 -> 14
          188 -> 50
          189 -> 247
          190 -> 38
          191 -> 216
          192 -> 225
          193 -> 55
          194 -> 224
          195 -> 202
          196 -> 69
          197 -> 29
          198 -> 77
          199 -> 2
          200 -> 197
          201 -> 248
          202 -> 27
          203 -> 183
          204 -> 71
          205 -> 104
          206 -> 43
          207 -> 49
          208 -> 213
          209 -> 42
          210 -> 209
          211 -> 125
          212 -> 147
          213 -> 244
          214 -> 190
          215 -> 214
          216 -> 227
          217 -> 8
          218 -> 120
          219 -> 6
          220 -> 41
          221 -> 76
          222 -> 114
          223 -> 73
          224 -> 165
          225 -> 232
          226 -> 215
          227 -> 103
          228 -> 188
          229 -> 210
          230 -> 187
          231 -> 143
          232 -> 85
          233 -> 112
          234 -> 89
          235 -> 155
          236 -> 74
          237 -> 151
          238 -> 51
          239 -> 53
          240 -> 36
          241 -> 63
          242 -> 48
          243 -> 168
          244 -> 4
          245 -> 44
          246 -> 33
          247 -> 130
          248 -> 70
          249 -> 11
          250 -> 17
          251 -> 158
          252 -> 52
          253 -> 139
          254 -> 152
          else -> 162
        }
        val mixed = seed xor key
        var evenMask = (mixed and 0xff) - offset
        if (evenMask < 0) {
          evenMask += 256
        }
        var oddMask = ((mixed and 0xffff) ushr 8) - offset
        if (oddMask < 0) {
          oddMask += 256
        }
        for (index in chars.indices) {
          if (index % 2 == 0) {
            chars[index] = (chars[index].code xor evenMask).toChar()
            evenMask = (((evenMask ushr 3) or (evenMask shl 5)) xor chars[index].code) and 0xff
          }
          else {
            chars[index] = (chars[index].code xor oddMask).toChar()
            oddMask = (((oddMask ushr 3) or (oddMask shl 5)) xor chars[index].code) and 0xff
          }
        }
        decryptedStrings[slot] = String(chars).intern()
      }
      return decryptedStrings[slot]!!
    }
  }
}
