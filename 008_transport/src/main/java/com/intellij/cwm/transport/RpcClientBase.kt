package com.intellij.cwm.transport

import com.intellij.cwm.remote.transport.requests.RpcExceptionHandler
import com.intellij.openapi.diagnostic.Logger
import java.net.HttpURLConnection
import java.net.URI
import java.net.URISyntaxException
import kotlin.reflect.KClass

/** Makes the HTTP calls of an RPC client to the server of [source]. */
abstract class RpcClientBase(source: RpcSource) {
  protected val log: Logger = Logger.getInstance(javaClass)

  @Throws(URISyntaxException::class)
  abstract fun buildUri(): URI

  /** Sends [body] to [url] and parses the answer as [type], with the status code; an error status throws. */
  protected fun <T : Any> request(url: String, userAgent: String, method: String, body: String?, headers: Map<String, String>,
                                  parser: ResponseParser<T>, type: KClass<T>, exceptionHandler: RpcExceptionHandler): Pair<T, Int> {
    val connection = URI(url).toURL().openConnection() as HttpURLConnection
    try {
      connection.requestMethod = method
      connection.setRequestProperty("User-Agent", userAgent)
      headers.forEach(connection::setRequestProperty)
      if (body != null) {
        connection.doOutput = true
        connection.outputStream.use { it.write(body.toByteArray()) }
      }
      val code = connection.responseCode
      if (code !in 200..299) {
        val message = connection.errorStream?.use { String(it.readAllBytes()) } ?: connection.responseMessage.orEmpty()
        throw exceptionHandler.handle(code, message)
      }
      return parser.parse(connection.inputStream.use { String(it.readAllBytes()) }, type) to code
    }
    finally {
      connection.disconnect()
    }
  }
}
