// Stand-in for the host (the IDE platform): the trace-data consent service; the stand-in host has none.
package com.intellij.ide.gdpr.trace

class TraceConsentManager private constructor() {
  fun canCollectTraceConsent(): Boolean = false

  companion object {
    @JvmStatic
    fun getInstance(): TraceConsentManager? = null
  }
}
