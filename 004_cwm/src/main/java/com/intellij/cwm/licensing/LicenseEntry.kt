package com.intellij.cwm.licensing

import com.intellij.openapi.project.Project
import java.net.URI
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CompletionStage

/** A project's entry to the lobby server: the agent and port it was connected to give the server's URI. */
class LicenseEntry(private val project: Project) {
  private val uri = CompletableFuture<URI>()

  fun connect(host: String, port: Int) {
    uri.complete(URI("http", null, host, port, "/", null, null))
    current = this
  }

  /** Completes once [connect] has been called. */
  fun serverUri(): CompletionStage<URI> = uri

  companion object {
    @Volatile
    private var current: LicenseEntry? = null

    @JvmStatic
    fun getInstance(project: Project): LicenseEntry = project.getService(LicenseEntry::class.java)

    /** The entry last connected, if any. */
    @JvmStatic
    fun current(): LicenseEntry? = current
  }
}
