package com.intellij.platform.split.connection.session2

import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.diagnostic.trace
import com.intellij.openapi.progress.ProcessCanceledException
import com.intellij.platform.split.connection.config.options.ConnectionConfig
import com.intellij.platform.split.connection.wire.ConnectedState
import com.intellij.platform.split.connection.wire.DisconnectedState
import com.intellij.platform.split.connection.wire.FailedState
import com.intellij.platform.split.connection.wire.ObservableProperty
import com.jetbrains.rd.platform.codeWithMe.util.launchAndJoinOnTerminationWithSoftCancellation
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.adviseWithPrev
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runInterruptible
import java.io.IOException
import java.nio.channels.ByteChannel
import java.nio.channels.SocketChannel
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.milliseconds

internal class SocketConnection(lifetime: Lifetime, name: String, private val channel: SocketChannel) : Connection {
    override val name: String = decrypt(-1786353030 - 4515, 1786353030 + 20860, 131338313561472L.toInt()) + name

    override val connected: ObservableProperty = ObservableProperty()
    override val byteChannel: ByteChannel = channel

    init {
        require(channel.isOpen) {
            this.name + decrypt(-1786353030 - 4522, -1786353030 - 25988, 131338313561472L.toInt()) +
                javaClass.simpleName + decrypt(-1786353030 - 4521, 1786353030 + 11886, 131338313561472L.toInt())
        }

        connected.adviseWithPrev(lifetime) { prev, next -> logger.info(stateChangeMessage(prev.asNullable, next)) }

        lifetime.launchAndJoinOnTerminationWithSoftCancellation(
            decrypt(-1786353030 - 4520, 1786353030 + 6635, 131338313561472L.toInt()),
            ConnectionConfig.instance.softCancellationTimeout().get(),
            { job ->
                job.cancel()
                if (channel.isOpen) {
                    @Suppress("BlockingMethodInNonBlockingContext")
                    try {
                        channel.close()
                    } catch (e: ProcessCanceledException) {
                        throw e
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        logger.warn(null as String?, e)
                    }
                }
            },
            Dispatchers.IO
        ) {
            ShutdownLambda(this@SocketConnection)(this)
        }
    }

    internal suspend fun connectLoop() {
        val key = 54338169460361L.toInt()
        val pollInterval = 10.milliseconds
        val checkInterval = 50.milliseconds
        try {
            logger.debug { name + decrypt(-1756731210 - 27868, -1756731210 - 50523, key) }
            try {
                logger.trace { name + decrypt(-1756731210 - 27873, -1756731210 - 45856, key) }
                runInterruptible {
                    channel.finishConnect()
                }
            } catch (e: Throwable) {
                logger.warn(name + decrypt(-1756731210 - 27874, 1756731210 + 38916, key), e)
                connected.setFailed(FailedState(e))
                return
            }
            logger.trace { name + decrypt(-1756731210 - 27871, 1756731210 + 49884, key) }

            // wait until the pending connection is established or the channel gets closed
            while (channel.isOpen && !channel.finishConnect()) {
                delay(pollInterval)
            }
            if (!channel.isOpen) {
                logger.trace { name + decrypt(-1756731210 - 27872, -1756731210 - 37385, key) }
                connected.setFailed(FailedState(IOException(decrypt(-1756731210 - 27877, 1756731210 + 35384, key))))
                return
            }

            logger.debug { name + decrypt(-1756731210 - 27878, 1756731210 + 51124, key) }
            connected.set(ConnectedState)
            logger.debug { name + decrypt(-1756731210 - 27875, 1756731210 + 39475, key) }

            // poll until the connection is dropped
            try {
                while (channel.isConnected) {
                    delay(checkInterval)
                }
            } catch (e: Throwable) {
                logger.debug { name + decrypt(-1756731210 - 27881, 1756731210 + 31642, key) }
                connected.set(DisconnectedState)
                throw e
            }
            logger.debug { name + decrypt(-1756731210 - 27876, 1756731210 + 44922, key) }
            connected.set(DisconnectedState)
            logger.debug { name + decrypt(-1756731210 - 27882, 1756731210 + 36775, key) }
        } catch (e: CancellationException) {
            logger.debug { name + decrypt(-1756731210 - 27879, 1756731210 + 43714, key) }
            throw e
        } catch (e: Throwable) {
            logger.warn(name + decrypt(-1756731210 - 27880, -1756731210 - 48603, key) + e.message, e)
            connected.setFailed(FailedState(e))
        }
    }

    companion object {
        private val encryptedStrings: Array<String?>
        private val decryptedStrings: Array<String?>

        // unpacks the length-prefixed string blocks
        init {
            val strings = arrayOfNulls<String>(24)
            var count = 0
            var data = ""
            var length = data.length
            var segmentLength = 8
            var position = -1
            var mask = 125
            var secondBlock = false
            while (true) {
                position++
                val chars = data.substring(position, position + segmentLength).toCharArray()
                var j = 0
                do {
                    val shift = when (j % 7) {
                        0 -> 79; 1 -> 110; 2 -> 13; 3 -> 8; 4 -> 47; 5 -> 44
                        else -> 114
                    }
                    chars[j] = (chars[j].code xor (mask xor shift)).toChar()
                    j++
                } while (j < chars.size)
                strings[count++] = String(chars).intern()
                position += segmentLength
                if (position < length) {
                    segmentLength = data[position].code
                    continue
                }
                if (secondBlock) break
                data = ""
                length = data.length
                segmentLength = 7
                position = -1
                mask = 115
                secondBlock = true
            }
            encryptedStrings = strings
            decryptedStrings = arrayOfNulls(24)
        }

        // decodes the string at the index derived from id and key, caching the result
        private fun decrypt(id: Int, seed: Int, key: Int): String {
            val index = (id xor key xor 0x2d54) and 0xffff
            if (decryptedStrings[index] == null) {
                val chars = encryptedStrings[index]!!.toCharArray()
                val offset = when (chars[0].code and 0xff) {
                    0 -> 43; 1 -> 251; 2 -> 148; 3 -> 21; 4 -> 72; 5 -> 157; 6 -> 191; 7 -> 118
                    8 -> 24; 9 -> 40; 10 -> 10; 11 -> 104; 12 -> 52; 13 -> 111; 14 -> 241; 15 -> 150
                    16 -> 112; 17 -> 153; 18 -> 16; 19 -> 119; 20 -> 174; 21 -> 4; 22 -> 39; 23 -> 253
                    24 -> 164; 25 -> 229; 26 -> 22; 27 -> 13; 28 -> 18; 29 -> 208; 30 -> 140; 31 -> 195
                    32 -> 181; 33 -> 50; 34 -> 141; 35 -> 63; 36 -> 165; 37 -> 33; 38 -> 56; 39 -> 230
                    40 -> 41; 41 -> 78; 42 -> 222; 43 -> 186; 44 -> 31; 45 -> 167; 46 -> 5; 47 -> 6
                    48 -> 100; 49 -> 57; 50 -> 125; 51 -> 156; 52 -> 27; 53 -> 68; 54 -> 25; 55 -> 58
                    56 -> 93; 57 -> 226; 58 -> 26; 59 -> 70; 60 -> 7; 61 -> 96; 62 -> 42; 63 -> 130
                    64 -> 231; 65 -> 46; 66 -> 8; 67 -> 11; 68 -> 239; 69 -> 175; 70 -> 236; 71 -> 95
                    72 -> 188; 73 -> 87; 74 -> 166; 75 -> 202; 76 -> 207; 77 -> 184; 78 -> 160; 79 -> 133
                    80 -> 205; 81 -> 252; 82 -> 19; 83 -> 84; 84 -> 139; 85 -> 97; 86 -> 254; 87 -> 3
                    88 -> 223; 89 -> 107; 90 -> 90; 91 -> 49; 92 -> 228; 93 -> 35; 94 -> 129; 95 -> 23
                    96 -> 15; 97 -> 161; 98 -> 101; 99 -> 102; 100 -> 179; 101 -> 106; 102 -> 198; 103 -> 158
                    104 -> 66; 105 -> 212; 106 -> 134; 107 -> 176; 108 -> 196; 109 -> 86; 110 -> 149; 111 -> 30
                    112 -> 123; 113 -> 227; 114 -> 98; 115 -> 209; 116 -> 36; 117 -> 233; 118 -> 171; 119 -> 62
                    120 -> 48; 121 -> 203; 122 -> 29; 123 -> 197; 124 -> 193; 125 -> 131; 126 -> 82; 127 -> 89
                    128 -> 92; 129 -> 177; 130 -> 47; 131 -> 224; 132 -> 201; 133 -> 244; 134 -> 245; 135 -> 0
                    136 -> 116; 137 -> 54; 138 -> 163; 139 -> 64; 140 -> 80; 141 -> 145; 142 -> 28; 143 -> 124
                    144 -> 17; 145 -> 79; 146 -> 219; 147 -> 218; 148 -> 214; 149 -> 83; 150 -> 187; 151 -> 154
                    152 -> 225; 153 -> 206; 154 -> 127; 155 -> 14; 156 -> 45; 157 -> 99; 158 -> 199; 159 -> 135
                    160 -> 71; 161 -> 59; 162 -> 53; 163 -> 32; 164 -> 61; 165 -> 234; 166 -> 240; 167 -> 220
                    168 -> 128; 169 -> 146; 170 -> 180; 171 -> 115; 172 -> 132; 173 -> 182; 174 -> 232; 175 -> 2
                    176 -> 137; 177 -> 1; 178 -> 76; 179 -> 170; 180 -> 243; 181 -> 120; 182 -> 81; 183 -> 122
                    184 -> 185; 185 -> 51; 186 -> 249; 187 -> 103; 188 -> 44; 189 -> 114; 190 -> 38; 191 -> 221
                    192 -> 250; 193 -> 255; 194 -> 183; 195 -> 192; 196 -> 143; 197 -> 190; 198 -> 88; 199 -> 138
                    200 -> 216; 201 -> 60; 202 -> 126; 203 -> 136; 204 -> 173; 205 -> 113; 206 -> 110; 207 -> 238
                    208 -> 162; 209 -> 121; 210 -> 200; 211 -> 204; 212 -> 168; 213 -> 211; 214 -> 144; 215 -> 20
                    216 -> 77; 217 -> 169; 218 -> 105; 219 -> 246; 220 -> 37; 221 -> 85; 222 -> 248; 223 -> 12
                    224 -> 152; 225 -> 155; 226 -> 242; 227 -> 151; 228 -> 147; 229 -> 247; 230 -> 73; 231 -> 67
                    232 -> 108; 233 -> 9; 234 -> 178; 235 -> 142; 236 -> 172; 237 -> 74; 238 -> 75; 239 -> 210
                    240 -> 94; 241 -> 215; 242 -> 69; 243 -> 235; 244 -> 109; 245 -> 237; 246 -> 91; 247 -> 55
                    248 -> 194; 249 -> 65; 250 -> 117; 251 -> 34; 252 -> 189; 253 -> 159; 254 -> 213
                    else -> 217
                }
                val mixed = seed xor key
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
                decryptedStrings[index] = String(chars).intern()
            }
            return decryptedStrings[index]!!
        }
    }
}
