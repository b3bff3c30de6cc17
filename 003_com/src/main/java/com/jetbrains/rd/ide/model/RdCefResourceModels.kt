package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.RdCall

/** A browser page shown on the thin client whose resources the other side serves. */
class RdCefBrowser(val resourceRequest: RdCall<RdCefResourceRequest, RdCefResponse> = RdCall())

/** A request the browser made, as it is sent over the protocol. */
class RdCefRequest(val url: String, val method: String, val headers: List<RdCefHeader>, val postData: ByteArray?)

class RdCefHeader(val name: String, val value: String)

class RdCefResourceRequest(val request: RdCefRequest, val frame: RdCefFrame?)

/** The answer to a resource request; its body is read chunk by chunk through [nextDataChunk]. */
class RdCefResponse(
  val status: Int,
  val errorCode: Int,
  val statusText: String,
  val mimeType: String,
  val headers: List<RdCefHeader>,
  val length: Int,
  val redirectUrl: String?,
  val nextDataChunk: RdCall<Int, ByteArray> = RdCall(),
) {
  override fun toString() = "RdCefResponse($status $statusText, $mimeType, $length bytes)"
}
