package com.jetbrains.rdserver.cef

import com.intellij.openapi.diagnostic.logger
import com.jetbrains.rd.platform.codeWithMe.cef.asByteArray
import org.cef.callback.CefCallback
import org.cef.handler.CefResourceHandler
import org.cef.misc.IntRef
import org.cef.misc.StringRef
import org.cef.network.CefRequest
import org.cef.network.CefResponse
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection

private val LOG = logger<BackendDefaultCefResourceHandler>()

@Suppress("MemberVisibilityCanBePrivate")
class BackendDefaultCefResourceHandler : CefResourceHandler {
  companion object {
    private val encryptedStrings: Array<String?>
    private val decryptedStrings: Array<String?>

    init {
      val decoded = arrayOfNulls<String>(17)
      var count = 0
      var source = ""
      var sourceLength = source.length
      var chunkLength = 7
      var position = -1
      var key = 115
      var lastSegment = false
      while (true) {
        position++
        val chars = source.substring(position, position + chunkLength).toCharArray()
        var index = 0
        do {
          val mask = when (index % 7) {
            0 -> 79
            1 -> 89
            2 -> 29
            3 -> 23
            4 -> 53
            5 -> 81
            else -> 14
          }
          chars[index] = (chars[index].code xor (key xor mask)).toChar()
          index++
        } while (index < chars.size)
        decoded[count++] = String(chars).intern()
        position += chunkLength
        if (position < sourceLength) {
          chunkLength = source[position].code
          continue
        }
        if (lastSegment) break
        // switch to the second encoded segment
        source = ""
        sourceLength = source.length
        chunkLength = 8
        position = -1
        key = 107
        lastSegment = true
      }
      encryptedStrings = decoded
      decryptedStrings = arrayOfNulls(17)
    }

    private fun decryptString(id: Int, salt: Int, seed: Int): String {
      val index = (id xor seed xor 0xffff8ac8.toInt()) and 0xffff
      if (decryptedStrings[index] == null) {
        val chars = encryptedStrings[index]!!.toCharArray()
        val offset = when (chars[0].code and 0xff) {
          0 -> 158
          1 -> 38
          2 -> 6
          3 -> 134
          4 -> 222
          5 -> 92
          6 -> 197
          7 -> 55
          8 -> 140
          9 -> 101
          10 -> 171
          11 -> 199
          12 -> 243
          13 -> 163
          14 -> 208
          15 -> 7
          16 -> 249
          17 -> 0
          18 -> 229
          19 -> 91
          20 -> 188
          21 -> 165
          22 -> 16
          23 -> 40
          24 -> 231
          25 -> 245
          26 -> 107
          27 -> 51
          28 -> 30
          29 -> 42
          30 -> 69
          31 -> 217
          32 -> 122
          33 -> 135
          34 -> 179
          35 -> 237
          36 -> 67
          37 -> 39
          38 -> 214
          39 -> 8
          40 -> 124
          41 -> 212
          42 -> 160
          43 -> 66
          44 -> 50
          45 -> 216
          46 -> 23
          47 -> 11
          48 -> 252
          49 -> 68
          50 -> 233
          51 -> 150
          52 -> 123
          53 -> 207
          54 -> 147
          55 -> 236
          56 -> 61
          57 -> 133
          58 -> 180
          59 -> 76
          60 -> 58
          61 -> 110
          62 -> 239
          63 -> 43
          64 -> 15
          65 -> 137
          66 -> 83
          67 -> 132
          68 -> 125
          69 -> 228
          70 -> 82
          71 -> 77
          72 -> 97
          73 -> 144
          74 -> 74
          75 -> 81
          76 -> 47
          77 -> 242
          78 -> 235
          79 -> 36
          80 -> 227
          81 -> 138
          82 -> 100
          83 -> 155
          84 -> 127
          85 -> 185
          86 -> 201
          87 -> 94
          88 -> 221
          89 -> 84
          90 -> 24
          91 -> 63
          92 -> 93
          93 -> 57
          94 -> 172
          95 -> 115
          96 -> 78
          97 -> 191
          98 -> 183
          99 -> 206
          100 -> 253
          101 -> 104
          102 -> 246
          103 -> 98
          104 -> 193
          105 -> 139
          106 -> 182
          107 -> 26
          108 -> 45
          109 -> 141
          110 -> 177
          111 -> 41
          112 -> 175
          113 -> 31
          114 -> 247
          115 -> 3
          116 -> 49
          117 -> 113
          118 -> 79
          119 -> 120
          120 -> 10
          121 -> 151
          122 -> 118
          123 -> 149
          124 -> 105
          125 -> 52
          126 -> 114
          127 -> 192
          128 -> 162
          129 -> 181
          130 -> 218
          131 -> 12
          132 -> 210
          133 -> 59
          134 -> 71
          135 -> 1
          136 -> 205
          137 -> 250
          138 -> 244
          139 -> 119
          140 -> 128
          141 -> 27
          142 -> 200
          143 -> 166
          144 -> 178
          145 -> 86
          146 -> 73
          147 -> 241
          148 -> 194
          149 -> 219
          150 -> 106
          151 -> 60
          152 -> 161
          153 -> 251
          154 -> 121
          155 -> 111
          156 -> 65
          157 -> 196
          158 -> 187
          159 -> 173
          160 -> 103
          161 -> 152
          162 -> 28
          163 -> 112
          164 -> 21
          165 -> 72
          166 -> 164
          167 -> 117
          168 -> 146
          169 -> 220
          170 -> 44
          171 -> 248
          172 -> 54
          173 -> 34
          174 -> 33
          175 -> 234
          176 -> 215
          177 -> 156
          178 -> 142
          179 -> 186
          180 -> 75
          181 -> 70
          182 -> 18
          183 -> 211
          184 -> 88
          185 -> 19
          186 -> 9
          187 -> 53
          188 -> 213
          189 -> 157
          190 -> 240
          191 -> 190
          192 -> 64
          193 -> 204
          194 -> 225
          195 -> 32
          196 -> 148
          197 -> 131
          198 -> 20
          199 -> 17
          200 -> 116
          201 -> 154
          202 -> 89
          203 -> 37
          204 -> 170
          205 -> 102
          206 -> 169
          207 -> 226
          208 -> 145
          209 -> 129
          210 -> 168
          211 -> 224
          212 -> 87
          213 -> 126
          214 -> 209
          215 -> 4
          216 -> 136
          217 -> 46
          218 -> 254
          219 -> 56
          220 -> 153
          221 -> 85
          222 -> 35
          223 -> 167
          224 -> 176
          225 -> 62
          226 -> 99
          227 -> 202
          228 -> 232
          229 -> 159
          230 -> 189
          231 -> 90
          232 -> 238
          233 -> 80
          234 -> 198
          235 -> 130
          236 -> 203
          237 -> 143
          238 -> 255
          239 -> 13
          240 -> 48
          241 -> 223
          242 -> 109
          243 -> 95
          244 -> 108
          245 -> 29
          246 -> 22
          247 -> 25
          248 -> 184
          249 -> 96
          250 -> 195
          251 -> 14
          252 -> 2
          253 -> 230
          254 -> 5
          else -> 174
        }
        val mixed = salt xor seed
        var evenKey = (mixed and 0xff) - offset
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - offset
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
        decryptedStrings[index] = String(chars).intern()
      }
      return decryptedStrings[index]!!
    }
  }
  private lateinit var connection: URLConnection

  override fun processRequest(request: CefRequest, callback: CefCallback): Boolean {
    try {
      connection = URL(request.url).openConnection()

      for ((headerName, headerValue) in HashMap<String, String>().also { request.getHeaderMap(it) }) {
        connection.setRequestProperty(headerName, headerValue)
      }

      when (val connection = connection) {
        is HttpURLConnection -> {
          connection.instanceFollowRedirects = false
          connection.requestMethod = request.method

          request.postData.asByteArray()?.let { postBytes ->
            connection.doOutput = true
            connection.outputStream.buffered().use { outStream ->
              outStream.write(postBytes)
            }
          }
        }
      }
    }
    catch (e: IOException) {
      LOG.debug(decryptString(173012400 - 19361, 173012400 + 887, 59515188814017L.toInt()) + request.url, e)
      return false
    }

    callback.Continue()
    return true
  }

  override fun getResponseHeaders(response: CefResponse, responseLength: IntRef, redirectUrl: StringRef) {
    for ((headerName, headerValue) in connection.headerFields) {
      if (headerName != null)
        response.setHeaderByName(headerName, headerValue.joinToString(), true);
    }

    val responseCode = when (val connection = connection) {
      is HttpURLConnection -> {
        try {
          connection.responseCode
        }
        catch (e: IOException) {
          LOG.debug(decryptString(-408718021, 408728427, 101408881573880L.toInt()), e)
          -1
        }
      }
      else -> 200
    }

    response.status = responseCode
    // keep only the media type, dropping any parameters after ';'
    response.mimeType = connection.contentType?.substringBefore(';')
    responseLength.set(connection.contentLength)
  }

  override fun readResponse(dataOut: ByteArray, bytesToRead: Int, bytesRead: IntRef, callback: CefCallback): Boolean {
    val bytesRead0 = try {
      connection.inputStream.read(dataOut, 0, bytesToRead)
    }
    catch (e: IOException) {
      LOG.debug(decryptString(-583130430 - -9048, 583130430 - 15207, 104278094105794L.toInt()), e);
      -1
    }

    if (bytesRead0 > 0) {
      bytesRead.set(bytesRead0)
      return true
    }
    return false
  }

  override fun cancel() {
    if (!::connection.isInitialized) return
    try {
      connection.inputStream.close()
    }
    catch (e: IOException) {
      // Ignore
    }
  }
}
