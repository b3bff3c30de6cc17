package com.jetbrains.rd.ide.model

/** A frame of a client-side browser page, by its CEF identifier. */
class RdCefFrame(val identifier: String)

/** A JavaScript query sent by a client-side browser to the backend's message router. */
class RdCefQuery(val frame: RdCefFrame, val queryId: Long, val request: String, val persistent: Boolean)

abstract class RdCefQueryResponse

class RdCefQuerySuccess(val response: String?) : RdCefQueryResponse() {
  override fun toString() = "RdCefQuerySuccess($response)"
}

class RdCefQueryFailure(val errorCode: Int, val errorMessage: String?) : RdCefQueryResponse() {
  override fun toString() = "RdCefQueryFailure($errorCode, $errorMessage)"
}
