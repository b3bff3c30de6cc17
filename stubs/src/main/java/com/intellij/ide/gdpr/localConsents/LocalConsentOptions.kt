// Stand-in for the host (the IDE platform): consents kept on this machine only.
package com.intellij.ide.gdpr.localConsents

object LocalConsentOptions {
  @Volatile
  private var traceDataCollectionNonComPermission = false

  fun setTraceDataCollectionNonComPermission(permitted: Boolean) {
    traceDataCollectionNonComPermission = permitted
  }
}
