package com.jetbrains.rdserver.connection

import com.intellij.platform.diagnostic.telemetry.TelemetryManager
import com.intellij.platform.split.connection.TransportType
import com.intellij.platform.split.connection.W.W.q.E
import com.intellij.platform.split.connection.d.d.W.W
import com.intellij.remoteDev.tracing.RDCT
import com.jetbrains.rd.platform.protocol.EdtScheduler
import com.jetbrains.rd.util.lifetime.Lifetime
import io.opentelemetry.api.trace.StatusCode
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Runs the connection flow for one client inside a telemetry span.
 *
 * A marker span is started and ended at once, then the main span is made current while the
 * connection body runs under the configured timeout. A result is handed to [protocol] together
 * with [gatewayLifetime] on the EDT scheduler; a timeout is logged as a warning.
 *
 * Failures other than cancellation mark the span as errored before being rethrown; the span
 * is ended on every path.
 */
internal class TracedConnectLambda(
    private val gatewayLifetime: Lifetime,
    private val transportType: TransportType,
    private val endpoint: String,
    private val protocol: ConfirmationPrompter,
    private val acceptFlag: Boolean,
    private val factory: E
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val tracer = TelemetryManager.getTracer(RDCT)
        val spanName = decodeString(72006914, -72000180, decodeKey.toInt())
        tracer.spanBuilder(spanName + decodeString(72006915, 71992459, decodeKey.toInt())).startSpan().end()
        val establishedConnection = tracer.spanBuilder(spanName).startSpan()
        try {
            establishedConnection.makeCurrent().use {
                val connectionLifetime = gatewayLifetime.createNested()
                val timeout = W.N().d()
                val connected = withTimeoutOrNull(timeout) {
                    ConnectionBodyLambda(factory, connectionLifetime).invoke(this)
                }
                if (connected == null) {
                    ConnectionLog.logger().warn(
                        decodeString(72006918, -72011120, decodeKey.toInt()) + transportType +
                            decodeString(72006919, 72009112, decodeKey.toInt()) + endpoint +
                            decodeString(72006916, -72002437, decodeKey.toInt())
                    )
                } else {
                    protocol.acceptConnection(gatewayLifetime, connected, EdtScheduler, acceptFlag)
                }
            }
        } catch (e: Throwable) {
            if (e !is CancellationException) {
                establishedConnection.setStatus(StatusCode.ERROR)
            }
            throw e
        } finally {
            establishedConnection.end()
        }
    }

    private companion object {

        private val decodeKey = 112755704421642L

        private val KEY = intArrayOf(89, 117, 108, 84, 53, 29, 72)

        private val encodedStrings: Array<String?>
        private val decodedCache: Array<String?>

        init {
            // Two packed tables of length-prefixed segments, each with its own xor key
            val strings = arrayOfNulls<String>(8)
            val filled = decodeEncodedLines("", '!'.code, 78, strings, 0)
            decodeEncodedLines("", '\u0014'.code, 26, strings, filled)
            encodedStrings = strings
            decodedCache = arrayOfNulls(8)
        }

        private fun decodeString(id: Int, salt: Int, key: Int): String {
            val index = ((id xor key xor 0xffffe008.toInt()) and 0xffff)
            if (decodedCache[index] == null) {
                val chars = encodedStrings.get(index)!!.toCharArray()
                val seed = when (chars[0].code and 0xff) {
                    0 -> 113
                    1 -> 236
                    2 -> 224
                    3 -> 50
                    4 -> 211
                    5 -> 225
                    6 -> 8
                    7 -> 61
                    8 -> 22
                    9 -> 254
                    10 -> 162
                    11 -> 78
                    12 -> 232
                    13 -> 175
                    14 -> 122
                    15 -> 199
                    16 -> 84
                    17 -> 243
                    18 -> 20
                    19 -> 5
                    20 -> 100
                    21 -> 180
                    22 -> 145
                    23 -> 87
                    24 -> 213
                    25 -> 255
                    26 -> 52
                    27 -> 244
                    28 -> 160
                    29 -> 104
                    30 -> 226
                    31 -> 143
                    32 -> 151
                    33 -> 176
                    34 -> 126
                    35 -> 85
                    36 -> 215
                    37 -> 1
                    38 -> 228
                    39 -> 177
                    40 -> 38
                    41 -> 222
                    42 -> 221
                    43 -> 114
                    44 -> 125
                    45 -> 56
                    46 -> 74
                    47 -> 165
                    48 -> 0
                    49 -> 208
                    50 -> 57
                    51 -> 16
                    52 -> 82
                    53 -> 231
                    54 -> 150
                    55 -> 233
                    56 -> 142
                    57 -> 83
                    58 -> 152
                    59 -> 95
                    60 -> 133
                    61 -> 101
                    62 -> 216
                    63 -> 47
                    64 -> 138
                    65 -> 24
                    66 -> 72
                    67 -> 250
                    68 -> 120
                    69 -> 129
                    70 -> 198
                    71 -> 184
                    72 -> 249
                    73 -> 239
                    74 -> 214
                    75 -> 17
                    76 -> 172
                    77 -> 189
                    78 -> 157
                    79 -> 201
                    80 -> 109
                    81 -> 81
                    82 -> 155
                    83 -> 242
                    84 -> 89
                    85 -> 247
                    86 -> 96
                    87 -> 192
                    88 -> 102
                    89 -> 183
                    90 -> 33
                    91 -> 135
                    92 -> 132
                    93 -> 229
                    94 -> 241
                    95 -> 59
                    96 -> 128
                    97 -> 34
                    98 -> 227
                    99 -> 54
                    100 -> 136
                    101 -> 99
                    102 -> 98
                    103 -> 64
                    104 -> 248
                    105 -> 187
                    106 -> 191
                    107 -> 76
                    108 -> 167
                    109 -> 108
                    110 -> 217
                    111 -> 48
                    112 -> 153
                    113 -> 202
                    114 -> 209
                    115 -> 196
                    116 -> 42
                    117 -> 119
                    118 -> 238
                    119 -> 179
                    120 -> 234
                    121 -> 70
                    122 -> 10
                    123 -> 140
                    124 -> 67
                    125 -> 173
                    126 -> 25
                    127 -> 27
                    128 -> 252
                    129 -> 36
                    130 -> 53
                    131 -> 18
                    132 -> 41
                    133 -> 90
                    134 -> 31
                    135 -> 195
                    136 -> 9
                    137 -> 19
                    138 -> 65
                    139 -> 181
                    140 -> 124
                    141 -> 237
                    142 -> 137
                    143 -> 235
                    144 -> 156
                    145 -> 146
                    146 -> 186
                    147 -> 79
                    148 -> 246
                    149 -> 116
                    150 -> 44
                    151 -> 80
                    152 -> 190
                    153 -> 131
                    154 -> 69
                    155 -> 218
                    156 -> 197
                    157 -> 94
                    158 -> 148
                    159 -> 12
                    160 -> 111
                    161 -> 115
                    162 -> 107
                    163 -> 253
                    164 -> 3
                    165 -> 212
                    166 -> 144
                    167 -> 245
                    168 -> 97
                    169 -> 91
                    170 -> 40
                    171 -> 58
                    172 -> 223
                    173 -> 103
                    174 -> 205
                    175 -> 110
                    176 -> 240
                    177 -> 206
                    178 -> 51
                    179 -> 71
                    180 -> 28
                    181 -> 139
                    182 -> 68
                    183 -> 35
                    184 -> 39
                    185 -> 93
                    186 -> 106
                    187 -> 45
                    188 -> 75
                    189 -> 210
                    190 -> 204
                    191 -> 158
                    192 -> 154
                    193 -> 15
                    194 -> 147
                    195 -> 66
                    196 -> 105
                    197 -> 88
                    198 -> 168
                    199 -> 127
                    200 -> 203
                    201 -> 6
                    202 -> 26
                    203 -> 174
                    204 -> 149
                    205 -> 169
                    206 -> 11
                    207 -> 43
                    208 -> 118
                    209 -> 164
                    210 -> 188
                    211 -> 207
                    212 -> 49
                    213 -> 159
                    214 -> 220
                    215 -> 141
                    216 -> 200
                    217 -> 92
                    218 -> 63
                    219 -> 117
                    220 -> 29
                    221 -> 55
                    222 -> 193
                    223 -> 37
                    224 -> 161
                    225 -> 178
                    226 -> 13
                    227 -> 230
                    228 -> 166
                    229 -> 123
                    230 -> 62
                    231 -> 251
                    232 -> 121
                    233 -> 46
                    234 -> 23
                    235 -> 73
                    236 -> 7
                    237 -> 170
                    238 -> 77
                    239 -> 219
                    240 -> 182
                    241 -> 112
                    242 -> 185
                    243 -> 30
                    244 -> 2
                    245 -> 32
                    246 -> 4
                    247 -> 130
                    248 -> 194
                    249 -> 86
                    250 -> 134
                    251 -> 171
                    252 -> 14
                    253 -> 163
                    254 -> 21
                    else -> 60
                }
                val lowByte = (salt xor key) and 0xff
                val highByte = ((salt xor key) and 0xffff) ushr 8
                var lowKey = lowByte - seed and 0xff
                var highKey = highByte - seed and 0xff
                for (i in chars.indices) {
                    val c = chars[i]
                    if (i % 2 == 0) {
                        chars[i] = (c.code xor lowKey).toChar()
                        lowKey = (lowKey shl 5) or (lowKey ushr 3) xor chars[i].code and 0xff
                    } else {
                        chars[i] = (c.code xor highKey).toChar()
                        highKey = (highKey shl 5) or (highKey ushr 3) xor chars[i].code and 0xff
                    }
                }
                decodedCache[index] = String(chars).intern()
            }
            return decodedCache[index]!!
        }

        /**
         * Splits [packed] into segments (the first [firstLength] chars long, each later one prefixed
         * by its length char), decodes each with [key] and stores them into [target] from [start].
         * Returns the next free slot.
         */
        private fun decodeEncodedLines(packed: String, firstLength: Int, key: Int, target: Array<String?>, start: Int): Int {
            var count = start
            var position = 0
            var length = firstLength
            while (true) {
                target[count++] = xorDecode(packed.substring(position, position + length), key)
                position += length
                if (position >= packed.length) {
                    return count
                }
                length = packed[position].code
                position++
            }
        }

        private fun xorDecode(segment: String, key: Int): String {
            val chars = segment.toCharArray()
            var i = 0
            do {
                chars[i] = (chars[i].code xor (key xor KEY[i % 7])).toChar()
                i++
            } while (i < chars.size)
            return String(chars).intern()
        }
    }
}
