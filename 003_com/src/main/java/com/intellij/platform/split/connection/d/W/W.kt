package com.intellij.platform.split.connection.d.W

/** A failure of a split connection, under the one-letter name its callers use. */
open class W(message: String?, cause: Throwable? = null) : Exception(message, cause)

/** A failure of a split connection that a reconnect to the same link does not mend. */
class S(message: String?, cause: Throwable? = null) : W(message, cause)
