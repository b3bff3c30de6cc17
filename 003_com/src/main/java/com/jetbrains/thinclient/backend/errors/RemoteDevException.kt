package com.jetbrains.thinclient.backend.errors

/** A remote-development host reported an error; [errorText] is what the user is shown. */
open class RemoteDevException(message: String, cause: Throwable? = null) : Exception(message, cause) {
  fun errorText(): String = message.orEmpty()
}
