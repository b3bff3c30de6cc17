package com.intellij.cwm.transport

import com.intellij.cwm.remote.transport.requests.ConnectFallbackRequest
import com.intellij.cwm.remote.transport.requests.ConnectRequest
import com.intellij.cwm.remote.transport.requests.DisconnectFallbackRequest
import com.intellij.cwm.remote.transport.requests.DisconnectRequest
import com.intellij.cwm.remote.transport.requests.ExchangeTokenRequest
import com.intellij.cwm.remote.transport.requests.RefreshRequest
import com.intellij.cwm.remote.transport.requests.RpcRequest
import com.intellij.cwm.remote.transport.requests.SendRequest
import com.intellij.cwm.remote.transport.requests.SessionRequest
import com.intellij.remoteDev.downloader.exceptions.ErrorHttpResponseException
import com.jetbrains.codeWithMe.W.D
import com.jetbrains.codeWithMe.W.H
import com.jetbrains.codeWithMe.W.I
import com.jetbrains.codeWithMe.W.Q
import com.jetbrains.codeWithMe.W.W1
import com.jetbrains.codeWithMe.W.W5
import com.jetbrains.codeWithMe.W.WE
import com.jetbrains.codeWithMe.W.WZ
import com.jetbrains.codeWithMe.W.Wg
import com.jetbrains.codeWithMe.W.Wm
import com.jetbrains.codeWithMe.W.Wp
import com.jetbrains.codeWithMe.W.c
import com.jetbrains.codeWithMe.W.q
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URI
import java.net.URISyntaxException

class UriRpcClient(
  private val serverSettings: ConnectionConfig
) : RpcClientBase(serverSettings as RpcSource), ClientConnector {

  @Throws(URISyntaxException::class)
  override fun buildUri(): URI = URI(serverSettings.serverUri())

  override fun connect(transport: W1, connectionClientId: String, connectedClientMoniker: String?, connectedUserSubject: String?) {
    require(serverSettings is SessionCredentials) {
      decodeString(1242019320 - 38108, -1242019320 + 14299, 97481630724541L.toInt())
    }
    try {
      val conRequest = ConnectRequest(
        buildUri(),
        H(
          (serverSettings as SessionCredentials).clientConnectionKey(),
          (serverSettings as SessionCredentials).sessionToken(),
          transport,
          connectionClientId,
          connectedClientMoniker?.let { I(it) },
          connectedUserSubject?.let { I(it) },
        )
      )

      try {
        request(
          conRequest.endpoint().toUrlString(),
          conRequest.userAgent(),
          conRequest.method(),
          conRequest.body(),
          conRequest.headers(),
          ConnectResponseParser(W5.d()),
          Acknowledgement::class,
          conRequest.exceptionHandler()
        ).first
      }
      catch (ex: ErrorHttpResponseException) {
        if (ex.responseCode == HttpURLConnection.HTTP_NOT_FOUND) {
          throw NotFoundRpcException(ex.presentableMessage, ex)
        }
        else {
          throw ex
        }
      }
    }
    catch (e: IOException) {
      log.info(decodeString(1242019320 - 38109, 1242019320 - 44190, 97481630724541L.toInt()), e)
      val fallbackConnectRequest = ConnectFallbackRequest(
        buildUri(),
        c(
          transport,
          connectionClientId
        )
      )
      request(
        fallbackConnectRequest.endpoint().toUrlString(),
        fallbackConnectRequest.userAgent(),
        fallbackConnectRequest.method(),
        fallbackConnectRequest.body(),
        fallbackConnectRequest.headers(),
        ConnectFallbackParser(W5.d()),
        Acknowledgement::class,
        fallbackConnectRequest.exceptionHandler())
    }
    catch (t: Throwable) {
      log.warn(decodeString(1242019320 - 38110, -1242019320 + 20219, 97481630724541L.toInt()), t)
    }
  }

  override fun disconnect(
    transport: W1,
    connectionTimeMs: Long,
    disconnectReason: String,
    connectionClientId: String,
    disconnectedClientMoniker: String?,
    disconnectedUserSubject: String?
  ) {
    require(serverSettings is SessionCredentials) {
      decodeString(-1355394870 + 47703, 1355394870 - 65505, 100237302078346L.toInt())
    }
    try {
      val disconnectRequest = DisconnectRequest(
        buildUri(),
        Q(
          (serverSettings as SessionCredentials).clientConnectionKey(),
          (serverSettings as SessionCredentials).sessionToken(),
          transport,
          connectionTimeMs,
          disconnectReason,
          connectionClientId,
          disconnectedClientMoniker?.let { I(it) },
          disconnectedUserSubject?.let { I(it) }
        )
      )

      try {
        request(
          disconnectRequest.endpoint().toUrlString(),
          disconnectRequest.userAgent(),
          disconnectRequest.method(),
          disconnectRequest.body(),
          disconnectRequest.headers(),
          DisconnectResponseParser(W5.d()),
          Acknowledgement::class,
          disconnectRequest.exceptionHandler()
        ).first
      }
      catch (ex: ErrorHttpResponseException) {
        if (ex.responseCode == HttpURLConnection.HTTP_NOT_FOUND) {
          throw NotFoundRpcException(ex.presentableMessage, ex)
        }
        else {
          throw ex
        }
      }
    }
    catch (e: IOException) {
      log.info(decodeString(-1355394870 + 47704, 1355394870 - 47145, 100237302078346L.toInt()), e)
      val fallbackDisconnectRequest = DisconnectFallbackRequest(
        buildUri(),
        WE(
          transport,
          connectionTimeMs,
          disconnectReason,
          connectionClientId
        )
      )
      request(
        fallbackDisconnectRequest.endpoint().toUrlString(),
        fallbackDisconnectRequest.userAgent(),
        fallbackDisconnectRequest.method(),
        fallbackDisconnectRequest.body(),
        fallbackDisconnectRequest.headers(),
        DisconnectFallbackParser(W5.d()),
        Acknowledgement::class,
        fallbackDisconnectRequest.exceptionHandler()
      )
    }
    catch (t: Throwable) {
      log.warn(decodeString(-1355394870 + 47705, -1355263800 - 56977, 100237302078346L.toInt()), t)
    }
  }


  override fun sendRequest(request: WZ): Wm {
    try {
      val sendRequest = SendRequest(
        buildUri(),
        request,
      )

      return this.request(
        sendRequest.endpoint().toUrlString(),
        sendRequest.userAgent(),
        sendRequest.method(),
        sendRequest.body(),
        sendRequest.headers(),
        SendRequestParser(W5.d()),
        Wm::class,
        sendRequest.exceptionHandler()
      ).first
    }
    catch (ex: ErrorHttpResponseException) {
      if (ex.responseCode == HttpURLConnection.HTTP_NOT_FOUND) {
        throw NotFoundRpcException(ex.presentableMessage, ex)
      }
      else {
        throw ex
      }
    }
  }

  override fun sendSessionRequest(request: D): Wp {
    try {
      val sessionRequest = SessionRequest(
        buildUri(),
        request
      )
      return this.request(
        sessionRequest.endpoint().toUrlString(),
        sessionRequest.userAgent(),
        sessionRequest.method(),
        sessionRequest.body(),
        sessionRequest.headers(),
        SessionParser(W5.d()),
        Wp::class,
        sessionRequest.exceptionHandler()
      ).first
    }
    catch (ex: ErrorHttpResponseException) {
      if (ex.responseCode == HttpURLConnection.HTTP_NOT_FOUND) {
        throw NotFoundRpcException(ex.presentableMessage, ex)
      }
      else {
        throw ex
      }
    }
  }

  override fun refresh() {
    require(serverSettings is SessionCredentials) {
      decodeString(-17432310 - 13287, 17432310 + 27233, 59279156075912L.toInt())
    }
    try {
      val refreshRequest = RefreshRequest(
        buildUri(),
        q(
          (serverSettings as SessionCredentials).clientConnectionKey(),
          (serverSettings as SessionCredentials).sessionToken(),
        )
      )

      request(
        refreshRequest.endpoint().toUrlString(),
        refreshRequest.userAgent(),
        refreshRequest.method(),
        refreshRequest.body(),
        refreshRequest.headers(),
        RefreshParser(W5.d()),
        Acknowledgement::class,
        refreshRequest.exceptionHandler()
      ).first
    }
    catch (ex: ErrorHttpResponseException) {
      if (ex.responseCode == HttpURLConnection.HTTP_NOT_FOUND) {
        throw NotFoundRpcException(ex.presentableMessage, ex)
      }
      else {
        throw ex
      }
    }
  }

  override fun exchangeOneTimeToken(oneTimeToken: String): Wg {
    if (serverSettings !is RemoteSource) {
      throw IllegalArgumentException(decodeString(-1273869330 - 36055, 1273869330 + 34211, 22957874098106L.toInt()))
    }
    val tokenRequest = ExchangeTokenRequest(
      buildUri(),
      oneTimeToken
    )
    return request(
      tokenRequest.endpoint().toUrlString(),
      tokenRequest.userAgent(),
      tokenRequest.method(),
      tokenRequest.body(),
      tokenRequest.headers(),
      ExchangeTokenParser(W5.d()),
      Wg::class,
      tokenRequest.exceptionHandler()
    ).first
  }

  private inline fun <reified TResp : Any> executeRequest(
    request: RpcRequest
  ): TResp {
    try {
      return this.request(
        request.endpoint().toUrlString(),
        request.userAgent(),
        request.method(),
        request.body(),
        request.headers(),
        TypedResponseParser(W5.d()),
        TResp::class,
        request.exceptionHandler()
      ).first
    }
    catch (ex: ErrorHttpResponseException) {
      when (ex.responseCode) {
        404 -> {
          throw NotFoundRpcException(ex.presentableMessage, ex)
        }

        else -> throw ex
      }
    }
  }

  private companion object {
    // Per-position masks used when unpacking the encoded string table
    private val CHUNK_MASKS = intArrayOf(3, 103, 31, 97, 89, 47, 25)

    // Substitution table selected by the first character of an encoded string
    private val CHAR_KEYS = intArrayOf(
      155, 62, 88, 237, 180, 1, 74, 63, 86, 67,
      13, 73, 213, 136, 92, 169, 198, 18, 2, 192,
      109, 216, 231, 31, 98, 126, 69, 76, 247, 35,
      252, 64, 91, 45, 170, 181, 14, 219, 53, 115,
      25, 24, 47, 214, 244, 51, 137, 83, 248, 223,
      122, 229, 165, 90, 230, 23, 189, 117, 159, 78,
      188, 220, 232, 43, 133, 250, 255, 124, 191, 77,
      15, 238, 226, 128, 141, 197, 82, 50, 175, 85,
      89, 19, 87, 108, 36, 195, 71, 95, 5, 236,
      187, 174, 254, 103, 54, 176, 233, 3, 56, 178,
      118, 96, 151, 4, 102, 182, 168, 140, 44, 48,
      7, 79, 143, 113, 206, 210, 38, 94, 205, 111,
      29, 183, 208, 58, 146, 243, 34, 49, 173, 148,
      158, 80, 153, 209, 131, 107, 145, 27, 234, 249,
      185, 135, 177, 61, 106, 100, 10, 166, 239, 139,
      160, 93, 65, 215, 186, 129, 22, 101, 37, 123,
      132, 68, 70, 171, 112, 150, 52, 202, 116, 190,
      72, 33, 26, 225, 11, 104, 57, 251, 203, 59,
      222, 161, 17, 0, 134, 212, 8, 172, 227, 194,
      217, 184, 42, 253, 193, 81, 241, 114, 60, 144,
      221, 200, 120, 105, 125, 163, 246, 157, 30, 41,
      240, 218, 196, 235, 154, 20, 164, 142, 39, 224,
      211, 127, 21, 204, 99, 167, 162, 9, 28, 179,
      130, 242, 138, 97, 201, 75, 84, 147, 32, 245,
      207, 228, 110, 121, 199, 119, 55, 12, 66, 40,
      156, 46, 16, 149, 6, 152
    )

    private val encodedStrings: Array<String?>
    private val decodedStrings: Array<String?>

    init {
      // The table is stored as two segments of length-prefixed chunks, each with its own key
      val strings = arrayOfNulls<String>(17)
      var count = 0
      var data = ""
      var chunkLength = '\r'.code
      var position = -1
      var key = 42
      var lastSegment = false
      while (true) {
        position++
        val chars = data.substring(position, position + chunkLength).toCharArray()
        var i = 0
        do {
          chars[i] = (chars[i].code xor (key xor CHUNK_MASKS[i % 7])).toChar()
          i++
        } while (i < chars.size)
        strings[count++] = String(chars).intern()
        position += chunkLength
        if (position < data.length) {
          chunkLength = data[position].code
          continue
        }
        if (lastSegment) break
        lastSegment = true
        data = ""
        chunkLength = '6'.code
        position = -1
        key = 23
      }
      encodedStrings = strings
      decodedStrings = arrayOfNulls(17)
    }

    // Decodes an entry of the string table on first use and caches the result
    private fun decodeString(first: Int, second: Int, key: Int): String {
      val index = (first xor key xor 0xffff90a2.toInt()) and 0xffff
      if (decodedStrings[index] == null) {
        val chars = encodedStrings[index]!!.toCharArray()
        val shift = CHAR_KEYS[chars[0].code and 0xff]
        val mixed = second xor key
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
        decodedStrings[index] = String(chars).intern()
      }
      return decodedStrings[index]!!
    }
  }
}
