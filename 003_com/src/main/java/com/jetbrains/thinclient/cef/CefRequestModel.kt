package com.jetbrains.thinclient.cef

import com.intellij.openapi.diagnostic.logger
import com.jetbrains.rd.ide.model.RdCefHeader
import com.jetbrains.rd.ide.model.RdCefRequest
import com.jetbrains.rd.platform.codeWithMe.cef.asByteArray
import org.cef.network.CefRequest

internal val LOG = logger<FrontendCefResourceHandler>()

internal fun CefRequest.toModel(): RdCefRequest {
  val headerMap = HashMap<String, String>()
  getHeaderMap(headerMap)
  return RdCefRequest(url, method, headerMap.map { (name, value) -> RdCefHeader(name, value) }, postData.asByteArray())
}
