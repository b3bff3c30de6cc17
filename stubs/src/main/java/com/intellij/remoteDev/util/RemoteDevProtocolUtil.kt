// Stand-in for the host (the IDE platform): builds the links a client opens to connect over SSH; the
// link bases come from the system properties remoteDev.http.link and remoteDev.gateway.link.
package com.intellij.remoteDev.util

import java.net.URLEncoder

data class SshLinkConnectionDetails(val idePath: String, val projectPath: String, val host: String, val port: Int?, val user: String) {
  fun toParams(): Map<String, String> = buildMap {
    put("idePath", idePath)
    put("projectPath", projectPath)
    put("host", host)
    port?.let { put("port", it.toString()) }
    put("user", user)
  }
}

object RemoteDevProtocolUtil {
  @JvmStatic
  fun createHttpUrl(params: Map<String, String>): String =
    System.getProperty("remoteDev.http.link", "http://localhost/remote-dev") + "#" + encode(params)

  @JvmStatic
  fun createGatewayUrl(params: Map<String, String>): String =
    System.getProperty("remoteDev.gateway.link", "gateway://connect") + "#" + encode(params)

  private fun encode(params: Map<String, String>): String =
    params.entries.joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v, Charsets.UTF_8) }
}
