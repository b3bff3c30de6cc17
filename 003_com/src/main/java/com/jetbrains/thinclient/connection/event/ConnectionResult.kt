package com.jetbrains.thinclient.connection.event

/** How the connection flow for a link ended. */
sealed class ConnectionResult

/** The flow was cancelled before it connected. */
object ConnectionCancelled : ConnectionResult()

/** The host of the link could not be reached: [cause] says why. */
class ConnectionFailed(val cause: Throwable) : ConnectionResult()

/** The host runs another build than the client was made for. */
class IncompatibleBuild(val expectedBuild: String, val actualBuild: String) : ConnectionResult()

/** The host answered: the session the link loop tracks. */
class ConnectionSession : ConnectionResult()
