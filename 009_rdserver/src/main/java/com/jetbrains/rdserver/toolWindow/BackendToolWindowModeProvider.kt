package com.jetbrains.rdserver.toolWindow

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.util.registry.Registry
import com.intellij.ui.viewModel.extraction.ToolWindowExtractorEP
import com.intellij.ui.viewModel.extraction.ToolWindowExtractorMode
import com.intellij.ui.viewModel.extraction.ViewModelToolWindowFactory
import com.intellij.util.PlatformUtils
import com.jetbrains.rdserver.SplitBackendBundle
import com.jetbrains.rdserver.debugger.BackendDebuggerHost

object BackendToolWindowModeProvider {
  private val encryptedStrings: Array<String?>
  private val decodedStrings: Array<String?>

  // Fills the encrypted string table from two packed segments of length-prefixed chunks.
  init {
    val table = arrayOfNulls<String>(25)
    var count = 0
    var data = ""
    var dataLength = data.length
    var chunkLength = '\u0007'.code
    var position = -1
    var xorKey = 104
    var lastPart = false
    while (true) {
      position++
      val chars = data.substring(position, position + chunkLength).toCharArray()
      var index = 0
      do {
        val mask = when (index % 7) {
          0 -> 49
          1 -> 4
          2 -> 102
          3 -> 79
          4 -> 33
          5 -> 41
          else -> 106
        }
        chars[index] = (chars[index].code xor (xorKey xor mask)).toChar()
        index++
      } while (index < chars.size)
      table[count++] = String(chars).intern()
      position += chunkLength
      if (position < dataLength) {
        chunkLength = data[position].code
        continue
      }
      if (lastPart) break
      data = ""
      dataLength = data.length
      chunkLength = '1'.code
      position = -1
      xorKey = 91
      lastPart = true
    }
    encryptedStrings = table
    decodedStrings = arrayOfNulls(25)
  }

  /**
   * Determines which way this tool window will show up on backend and client.
   */
  fun getBackendToolWindowMode(id: String?, session: ClientProjectSession): ToolWindowExtractorMode {
    if (id == null) return ToolWindowExtractorMode.DISABLE

    val mode = getForcedMode(id)
               ?: findViewModelExtractor(id, session).let { extractor ->
                 if (extractor != null) extractor.mode
                 else ToolWindowExtractorEP.EP_NAME.findFirstSafe { it.id == id }.let { ep ->
                   if (ep != null) ep.mode
                   else if (findToolWindowFactory(id) is ViewModelToolWindowFactory) ToolWindowExtractorMode.PER_CLIENT
                   else getDefaultMode(id, session)
                 }
               }

    if (session.isController && mode.isUnsupported()) return ToolWindowExtractorMode.DISABLE
    return mode!!
  }

  private fun getDefaultMode(id: String, session: ClientProjectSession): ToolWindowExtractorMode {
    val seed = 88854987214273L.toInt()
    return when {
      id == decodeString(-703845900 - -(-27472).toChar().code, -703845900 - -(-16648).toChar().code, seed) -> ToolWindowExtractorMode.MIRROR
      id == decodeString(-703845900 - -(-27469).toChar().code, -703845900 - -(-23052).toChar().code, seed) -> ToolWindowExtractorMode.MIRROR
      id == decodeString(-703845900 - -(-27470).toChar().code, -703845900 - -(-14594).toChar().code, seed) -> ToolWindowExtractorMode.MIRROR
      id == decodeString(-703845900 - -(-27475).toChar().code, -703845900 - -22673, seed) -> ToolWindowExtractorMode.MIRROR
      id == decodeString(-703845900 - -(-27476).toChar().code, 703845900 - 32229, seed) -> ToolWindowExtractorMode.FALLBACK
      id == decodeString(-703845900 - -(-27473).toChar().code, 703845900 - 30141, seed) -> ToolWindowExtractorMode.DISABLE
      session.appSession.isController -> when {
        id == decodeString(-703845900 - -(-27474).toChar().code, 703845900 - 27691, seed) ->
          if (Registry.`is`(decodeString(-703845900 - -(-27463).toChar().code, 703845900 - 23641, seed))) ToolWindowExtractorMode.PROJECTOR_INSTANCING
          else ToolWindowExtractorMode.PER_CLIENT
        id == decodeString(-703845900 - -(-27464).toChar().code, 703845900 - (-23008).toChar().code, seed) &&
        !Registry.`is`(decodeString(-703845900 - -(-27461).toChar().code, -703845900 - -27228, seed)) -> ToolWindowExtractorMode.MIRROR
        id == decodeString(-703845900 - -(-27462).toChar().code, -703845900 - -(-16113).toChar().code, seed) &&
        !BackendDebuggerHost.useLuxDebugger(session.appSession) -> ToolWindowExtractorMode.FALLBACK
        id == decodeString(-703845900 - -(-27467).toChar().code, 703845900 - (-11150).toChar().code, seed) ->
          if (Registry.`is`(decodeString(-703845900 - -(-27468).toChar().code, -703845900 - -25203, seed))) ToolWindowExtractorMode.PROJECTOR_INSTANCING
          else ToolWindowExtractorMode.FALLBACK
        else -> ToolWindowExtractorMode.PROJECTOR_STEALING
      }
      id == decodeString(-703845900 - -(-27465).toChar().code, -703845900 - -31359, seed) &&
      Registry.`is`(decodeString(-703845900 - -(-27466).toChar().code, -703845900 - -(-29282).toChar().code, seed)) -> ToolWindowExtractorMode.MIRROR
      id == decodeString(-703845900 - -(-27455).toChar().code, -703845900 - -(-27043).toChar().code, seed) -> ToolWindowExtractorMode.MIRROR
      id == decodeString(-703845900 - -(-27456).toChar().code, -703845900 - -(-11166).toChar().code, seed) -> ToolWindowExtractorMode.PER_CLIENT
      id == decodeString(-703845900 - -(-27453).toChar().code, -703845900 - -(-30372).toChar().code, seed) -> ToolWindowExtractorMode.PER_CLIENT
      else -> ToolWindowExtractorMode.UNSUPPORTED
    }
  }

  fun isSafeToolWindow(id: String): Boolean {
    val seed = 44566474866899L.toInt()
    return id == decodeString(-1894223640 - -(-32066).toChar().code, -1894223640 - -16988, seed) ||
           id == decodeString(-1894223640 - -(-32069).toChar().code, 1894223640 - 11925, seed)
  }

  private fun getForcedMode(id: String): ToolWindowExtractorMode? {
    val seed = 86910857306599L.toInt()
    val registryValue = Registry.stringValue(decodeString(2100921030 - 12336, 2100921030 - 20787, seed))
    if (registryValue.isEmpty()) return null
    for (item in registryValue.split(';')) {
      val kv = item.split('=', limit = 2)
      if (kv.size != 2) continue
      val key = kv[0].trim()
      val valueStr = kv[1].trim()
      if (id != key) continue
      try {
        return ToolWindowExtractorMode.valueOf(valueStr)
      }
      catch (e: IllegalArgumentException) {
        Logger.getInstance(BackendToolWindowModeProvider::class.java).warn(e)
      }
    }
    return null
  }

  fun getSupportedToolWindowsList(): String {
    val seed = 29073428086674L.toInt()
    val messageKey = if (PlatformUtils.isCLion() || PlatformUtils.isAppCode()) decodeString(-794415270 - 25209, -794415270 - 15169, seed)
    else decodeString(-794415270 - 25196, 794415270 + (-28555).toChar().code, seed)
    return SplitBackendBundle.message(messageKey)
  }

  // Lazily decodes and caches an entry of the encrypted string table.
  private fun decodeString(key: Int, mask: Int, seed: Int): String {
    val slot = (key xor seed xor 0xffffb364.toInt()) and 0xffff
    if (decodedStrings[slot] == null) {
      val chars = encryptedStrings[slot]!!.toCharArray()
      val shift = when (chars[0].code and 0xff) {
        0 -> 162
        1 -> 33
        2 -> 252
        3 -> 14
        4 -> 149
        5 -> 29
        6 -> 152
        7 -> 76
        8 -> 213
        9 -> 17
        10 -> 35
        11 -> 106
        12 -> 81
        13 -> 181
        14 -> 129
        15 -> 235
        16 -> 37
        17 -> 91
        18 -> 144
        19 -> 156
        20 -> 154
        21 -> 44
        22 -> 39
        23 -> 254
        24 -> 217
        25 -> 216
        26 -> 243
        27 -> 67
        28 -> 189
        29 -> 245
        30 -> 47
        31 -> 151
        32 -> 120
        33 -> 179
        34 -> 40
        35 -> 192
        36 -> 164
        37 -> 175
        38 -> 68
        39 -> 220
        40 -> 176
        41 -> 74
        42 -> 57
        43 -> 132
        44 -> 116
        45 -> 140
        46 -> 137
        47 -> 194
        48 -> 27
        49 -> 222
        50 -> 145
        51 -> 112
        52 -> 214
        53 -> 211
        54 -> 206
        55 -> 113
        56 -> 173
        57 -> 23
        58 -> 75
        59 -> 96
        60 -> 36
        61 -> 42
        62 -> 230
        63 -> 111
        64 -> 128
        65 -> 255
        66 -> 204
        67 -> 101
        68 -> 107
        69 -> 126
        70 -> 153
        71 -> 87
        72 -> 104
        73 -> 7
        74 -> 54
        75 -> 60
        76 -> 253
        77 -> 236
        78 -> 30
        79 -> 139
        80 -> 246
        81 -> 158
        82 -> 65
        83 -> 223
        84 -> 169
        85 -> 177
        86 -> 70
        87 -> 208
        88 -> 38
        89 -> 4
        90 -> 191
        91 -> 250
        92 -> 118
        93 -> 109
        94 -> 46
        95 -> 62
        96 -> 159
        97 -> 89
        98 -> 10
        99 -> 99
        100 -> 183
        101 -> 119
        102 -> 88
        103 -> 134
        104 -> 50
        105 -> 124
        106 -> 190
        107 -> 209
        108 -> 142
        109 -> 22
        110 -> 84
        111 -> 186
        112 -> 100
        113 -> 12
        114 -> 58
        115 -> 34
        116 -> 43
        117 -> 28
        118 -> 251
        119 -> 233
        120 -> 215
        121 -> 78
        122 -> 51
        123 -> 18
        124 -> 79
        125 -> 229
        126 -> 167
        127 -> 224
        128 -> 221
        129 -> 226
        130 -> 199
        131 -> 172
        132 -> 182
        133 -> 31
        134 -> 86
        135 -> 155
        136 -> 240
        137 -> 26
        138 -> 198
        139 -> 41
        140 -> 205
        141 -> 2
        142 -> 83
        143 -> 103
        144 -> 146
        145 -> 72
        146 -> 227
        147 -> 202
        148 -> 127
        149 -> 228
        150 -> 98
        151 -> 8
        152 -> 207
        153 -> 53
        154 -> 11
        155 -> 131
        156 -> 123
        157 -> 92
        158 -> 9
        159 -> 82
        160 -> 185
        161 -> 97
        162 -> 52
        163 -> 25
        164 -> 73
        165 -> 64
        166 -> 170
        167 -> 242
        168 -> 66
        169 -> 168
        170 -> 121
        171 -> 193
        172 -> 231
        173 -> 21
        174 -> 203
        175 -> 136
        176 -> 232
        177 -> 212
        178 -> 201
        179 -> 122
        180 -> 63
        181 -> 32
        182 -> 178
        183 -> 165
        184 -> 5
        185 -> 95
        186 -> 102
        187 -> 130
        188 -> 148
        189 -> 93
        190 -> 77
        191 -> 48
        192 -> 161
        193 -> 187
        194 -> 225
        195 -> 141
        196 -> 114
        197 -> 166
        198 -> 108
        199 -> 184
        200 -> 125
        201 -> 24
        202 -> 61
        203 -> 197
        204 -> 143
        205 -> 138
        206 -> 150
        207 -> 69
        208 -> 238
        209 -> 19
        210 -> 248
        211 -> 157
        212 -> 200
        213 -> 195
        214 -> 241
        215 -> 1
        216 -> 180
        217 -> 174
        218 -> 55
        219 -> 188
        220 -> 249
        221 -> 135
        222 -> 3
        223 -> 247
        224 -> 59
        225 -> 196
        226 -> 13
        227 -> 105
        228 -> 56
        229 -> 133
        230 -> 6
        231 -> 16
        232 -> 15
        233 -> 110
        234 -> 20
        235 -> 90
        236 -> 210
        237 -> 244
        238 -> 219
        239 -> 218
        240 -> 115
        241 -> 237
        242 -> 45
        243 -> 49
        244 -> 234
        245 -> 94
        246 -> 171
        247 -> 0
        248 -> 160
        249 -> 239
        250 -> 147
        251 -> 80
        252 -> 85
        253 -> 71
        254 -> 163
        else -> 117
      }
      val mixed = mask xor seed
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) {
        evenKey += 256
      }
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) {
        oddKey += 256
      }
      for (index in chars.indices) {
        if (index % 2 == 0) {
          chars[index] = (chars[index].code xor evenKey).toChar()
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[index].code) and 0xff
        }
        else {
          chars[index] = (chars[index].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[index].code) and 0xff
        }
      }
      decodedStrings[slot] = String(chars).intern()
    }
    return decodedStrings[slot]!!
  }
}
