package com.jetbrains.thinclient.connection

/** Why a frontend's connection ended; the frontend exits with [exitCode]. */
enum class ConnectionCode(private val exitCode: Int) {
  APP_EXIT(0), USER_DISCONNECTED(1), REMOTE_DEV_INSTANCE_CRASHED(2), REMOTE_DEV_ERROR(3), GUEST_LIMIT_REACHED(4),
  USER_TIMEOUT(5), NO_RETRIES_LEFT(6), SESSION_NOT_FOUND(7), CONNECTION_DECLINED(8), FREE_SESSION(9), KICK(10),
  CANCELED(11), HOST_EXIT(12), ERROR_CONNECTION(13), GENERIC_ERROR(14), OTHER_CONTROLLER_LAUNCHED(15);

  fun toExitCode(): Int = exitCode

  companion object {
    /** The code of [exitCode]; an unknown one is a generic error. */
    fun fromExitCode(exitCode: Int): ConnectionCode = entries.firstOrNull { it.exitCode == exitCode } ?: GENERIC_ERROR
  }
}
