package com.jetbrains.codeWithMe.client

/** What a client tells of itself in the handshake: its product, version and signed-in user, if any. */
class ClientDescriptor(private val productCode: String, private val version: String, private val userSubject: String?) {
  fun productCode(): String = productCode
  fun version(): String = version
  fun userSubject(): String? = userSubject
}
