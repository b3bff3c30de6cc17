package com.intellij.cwm.plugin.join

import kotlinx.coroutines.delay

private const val FIRST_RETRY_DELAY_MS = 1000L

/** Runs [action], retrying it up to [retries] times after a failure, each wait [factor] times the last. */
suspend fun <T> withExponentialRetry(factor: Double, retries: Int, action: suspend () -> T): T {
  var wait = FIRST_RETRY_DELAY_MS.toDouble()
  repeat(retries) {
    try {
      return action()
    }
    catch (e: Exception) {
      delay(wait.toLong())
      wait *= factor
    }
  }
  return action()
}
