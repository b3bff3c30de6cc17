package com.intellij.platform.split.connection.network.turn

internal object KeepAliveStrings {
  private val encryptedStrings: Array<String?>
  private val decryptedStrings: Array<String?>

  // Splits the two length-prefixed tables into their entries and removes the first XOR layer.
  init {
    val strings: Array<String?> = arrayOfNulls<String?>(14)
    var index = 0
    var source = ""
    var stringSize = source.length
    var stringLength = '8'
    var previousOffset = -1
    var xorKey = 106
    var decryption = -1
    while (true) {
      val encryptedString = source.substring(++previousOffset, previousOffset + stringLength.code)
      val chars: CharArray = encryptedString.toCharArray()
      var firstIndex = 0
      do {
        chars[firstIndex] = (chars[firstIndex].code xor (xorKey xor when (firstIndex % 7) {
          0 -> 99
          1 -> 55
          2 -> 68
          3 -> 115
          4 -> 93
          5 -> 127
          else -> 115
        })).toChar()
        firstIndex++
      } while (firstIndex < chars.size)
      val decryptedString = String(chars).intern()

      strings[index++] = decryptedString
      previousOffset += stringLength.code
      if (previousOffset < stringSize) {
        stringLength = source[previousOffset]
      } else if (decryption == 0) {
        break
      } else {
        source = ""
        stringSize = source.length
        stringLength = '='
        previousOffset = -1
        xorKey = 59
        decryption = 0
      }
    }
    encryptedStrings = strings
    decryptedStrings = arrayOfNulls<String>(14)
  }

  /** Decodes and caches the table entry selected by [id], using [key] and [seed] as the stream key. */
  fun decodeString(id: Int, key: Int, seed: Int): String {
    val index = (id xor seed xor 0xfffff84d.toInt()) and 0xFFFF

    if (decryptedStrings[index] == null) {
      val encryptedString: String = encryptedStrings[index]!!
      val chars: CharArray = encryptedString.toCharArray()

      val num1: Int = when (encryptedString.get(index = 0).code and 0xFF) {
        0 -> 113
        1 -> 208
        2 -> 242
        3 -> 106
        4 -> 145
        5 -> 24
        6 -> 230
        7 -> 241
        8 -> 190
        9 -> 182
        10 -> 159
        11 -> 118
        12 -> 226
        13 -> 82
        14 -> 155
        15 -> 116
        16 -> 165
        17 -> 183
        18 -> 47
        19 -> 84
        20 -> 169
        21 -> 77
        22 -> 172
        23 -> 11
        24 -> 156
        25 -> 181
        26 -> 31
        27 -> 163
        28 -> 215
        29 -> 128
        30 -> 75
        31 -> 6
        32 -> 173
        33 -> 171
        34 -> 18
        35 -> 122
        36 -> 7
        37 -> 65
        38 -> 141
        39 -> 115
        40 -> 76
        41 -> 15
        42 -> 86
        43 -> 195
        44 -> 214
        45 -> 248
        46 -> 210
        47 -> 59
        48 -> 89
        49 -> 52
        50 -> 170
        51 -> 236
        52 -> 48
        53 -> 133
        54 -> 129
        55 -> 94
        56 -> 185
        57 -> 69
        58 -> 245
        59 -> 50
        60 -> 28
        61 -> 192
        62 -> 157
        63 -> 32
        64 -> 62
        65 -> 120
        66 -> 211
        67 -> 45
        68 -> 146
        69 -> 247
        70 -> 153
        71 -> 176
        72 -> 161
        73 -> 198
        74 -> 239
        75 -> 68
        76 -> 131
        77 -> 73
        78 -> 26
        79 -> 105
        80 -> 92
        81 -> 222
        82 -> 200
        83 -> 160
        84 -> 166
        85 -> 51
        86 -> 255
        87 -> 66
        88 -> 220
        89 -> 152
        90 -> 60
        91 -> 229
        92 -> 21
        93 -> 142
        94 -> 225
        95 -> 4
        96 -> 224
        97 -> 238
        98 -> 158
        99 -> 3
        100 -> 124
        101 -> 37
        102 -> 252
        103 -> 207
        104 -> 119
        105 -> 151
        106 -> 232
        107 -> 143
        108 -> 103
        109 -> 42
        110 -> 14
        111 -> 201
        112 -> 88
        113 -> 41
        114 -> 9
        115 -> 5
        116 -> 81
        117 -> 134
        118 -> 110
        119 -> 20
        120 -> 125
        121 -> 39
        122 -> 63
        123 -> 102
        124 -> 132
        125 -> 98
        126 -> 10
        127 -> 36
        128 -> 204
        129 -> 235
        130 -> 138
        131 -> 246
        132 -> 137
        133 -> 78
        134 -> 79
        135 -> 154
        136 -> 168
        137 -> 243
        138 -> 126
        139 -> 244
        140 -> 187
        141 -> 127
        142 -> 70
        143 -> 139
        144 -> 13
        145 -> 135
        146 -> 85
        147 -> 174
        148 -> 108
        149 -> 162
        150 -> 33
        151 -> 1
        152 -> 80
        153 -> 253
        154 -> 72
        155 -> 231
        156 -> 30
        157 -> 112
        158 -> 99
        159 -> 17
        160 -> 58
        161 -> 96
        162 -> 218
        163 -> 101
        164 -> 149
        165 -> 203
        166 -> 234
        167 -> 29
        168 -> 49
        169 -> 206
        170 -> 111
        171 -> 219
        172 -> 90
        173 -> 196
        174 -> 38
        175 -> 57
        176 -> 228
        177 -> 97
        178 -> 100
        179 -> 43
        180 -> 0
        181 -> 27
        182 -> 189
        183 -> 180
        184 -> 205
        185 -> 216
        186 -> 209
        187 -> 186
        188 -> 123
        189 -> 136
        190 -> 104
        191 -> 233
        192 -> 67
        193 -> 8
        194 -> 109
        195 -> 130
        196 -> 250
        197 -> 191
        198 -> 64
        199 -> 22
        200 -> 197
        201 -> 61
        202 -> 148
        203 -> 114
        204 -> 12
        205 -> 217
        206 -> 74
        207 -> 223
        208 -> 44
        209 -> 254
        210 -> 184
        211 -> 54
        212 -> 91
        213 -> 144
        214 -> 251
        215 -> 121
        216 -> 71
        217 -> 175
        218 -> 227
        219 -> 202
        220 -> 221
        221 -> 147
        222 -> 150
        223 -> 178
        224 -> 83
        225 -> 53
        226 -> 212
        227 -> 240
        228 -> 95
        229 -> 23
        230 -> 193
        231 -> 55
        232 -> 93
        233 -> 194
        234 -> 249
        235 -> 167
        236 -> 177
        237 -> 2
        238 -> 140
        239 -> 19
        240 -> 87
        241 -> 179
        242 -> 35
        243 -> 40
        244 -> 117
        245 -> 46
        246 -> 34
        247 -> 237
        248 -> 164
        249 -> 56
        250 -> 25
        251 -> 188
        252 -> 199
        253 -> 213
        254 -> 107
        else -> 16
      }
      var num3 = seed xor key
      val num4 = (num3 and 0xFF) - num1 and 0xFF
      num3 = (num3 and 0xFFFF) ushr 8
      val num5 = num3 - num1 and 0xFF

      var num7 = num4
      var num8 = num5
      for (index1 in chars.indices) {
        val ch = chars[index1]
        if (index1 % 2 != 0) {
          chars[index1] = (ch.code xor num8).toChar()
          num8 = (((num8 ushr 3 or (num8 shl 5)) xor chars[index1].code).toByte().toInt()) and 0xFF
        } else {
          chars[index1] = (ch.code xor num7).toChar()
          num7 = (((num7 ushr 3 or (num7 shl 5)) xor chars[index1].code).toByte().toInt()) and 0xFF
        }
      }

      val decryptedString: String = String(chars).intern()
      decryptedStrings[index] = decryptedString
    }

    return decryptedStrings[index]!!
  }
}
