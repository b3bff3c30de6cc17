package com.intellij.cwm.remote.transport.requests

import com.intellij.remoteDev.downloader.exceptions.ErrorHttpResponseException
import com.jetbrains.codeWithMe.W.W5
import kotlinx.serialization.KSerializer
import java.net.URI

/** One call to the session server: where it goes, how, and with what body. */
interface RpcRequest {
  fun endpoint(): RpcEndpoint
  fun userAgent(): String = USER_AGENT
  fun method(): String = "POST"
  fun body(): String?
  fun headers(): Map<String, String> = mapOf("Content-Type" to "application/json", "Accept" to "application/json")
  fun exceptionHandler(): RpcExceptionHandler = RpcExceptionHandler { code, message -> ErrorHttpResponseException(code, message) }

  companion object {
    const val USER_AGENT: String = "UriRpcClient"
  }
}

/** Turns an error status of the server into the exception the call throws. */
fun interface RpcExceptionHandler {
  fun handle(responseCode: Int, message: String): Exception
}

/** A path under the server's URI. */
class RpcEndpoint(private val server: URI, private val path: String) {
  fun toUrlString(): String {
    val base = server.toString()
    return (if (base.endsWith("/")) base else "$base/") + path
  }
}

/** A POST of [payload] as JSON to [path]. */
abstract class JsonRpcRequest<T>(private val server: URI, private val path: String, private val payload: T,
                                 private val serializer: KSerializer<T>) : RpcRequest {
  override fun endpoint(): RpcEndpoint = RpcEndpoint(server, path)
  override fun body(): String = W5.d().encodeToString(serializer, payload)
}
