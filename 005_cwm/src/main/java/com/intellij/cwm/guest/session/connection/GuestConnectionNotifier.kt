package com.intellij.cwm.guest.session.connection

import com.intellij.cwm.frontend.notifications.GuestNotifications
import com.intellij.cwm.plugin.common.CodeWithMeCommonBundle
import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.asContextElement
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.ui.Messages
import com.intellij.platform.split.connection.ConnectionDeclineReason
import com.intellij.util.application
import com.intellij.util.concurrency.ThreadingAssertions
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.connection.ConnectionCode
import com.jetbrains.thinclient.connection.decline.DeclineReasonMessage
import com.jetbrains.thinclient.connection.state.ConnectionStateHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GuestConnectionNotifier(scope: CoroutineScope) : ConnectionStateHandler(scope) {
  override val sessionTag: String = decodeString(1984396305, -1984387993, -1984374183) + ClientSessionsUtil.getCurrentSession(application).clientId.value.toString() + ""

  suspend fun onConnectionStateChanged(state: ConnectionStateKind) {
    when (state) {
      is ConnectionStateKind.Terminated -> notifyTerminated(state.exitCode, state.message)
      is ConnectionStateKind.Declined -> handleConnectionState(convertDeclinedToTerminated(state))
      else -> Unit
    }
  }

  suspend fun notifyTerminated(exitCode: Int, message: String?): Unit = withContext(Dispatchers.EDT + ModalityState.any().asContextElement()) {
    showConnectionDialog(connectionCodeOf(exitCode), message) { onDialogClosed(exitCode) }
  }

  private fun showConnectionDialog(
    connectionCode: ConnectionCode, message: String?,
    onClose: (() -> Unit)? = null,
  ) {
    ThreadingAssertions.assertEventDispatchThread()
    when (connectionCode) {
      ConnectionCode.APP_EXIT, ConnectionCode.USER_DISCONNECTED -> return
      ConnectionCode.REMOTE_DEV_INSTANCE_CRASHED, ConnectionCode.REMOTE_DEV_ERROR -> {
        onClose?.invoke()
        return
      }

      ConnectionCode.GUEST_LIMIT_REACHED -> GuestNotifications.showGuestLimitReachedDialog(onClose = onClose)
      ConnectionCode.USER_TIMEOUT -> {
        Messages.showErrorDialog(PlatformFrontendSplitBundle.message(decodeString(1054573328, -1054601639, -1054595750)),
                                 PlatformFrontendSplitBundle.message(decodeString(1054573335, 1054585966, -1054595750)))
        onClose?.invoke()
      }
      ConnectionCode.NO_RETRIES_LEFT -> GuestNotifications.showNoRetriesLeftDialog(onClose = onClose)
      ConnectionCode.SESSION_NOT_FOUND -> {
        requireNotNull(message) { decodeString(1054573334, -1054585602, -1054595750) }
        GuestNotifications.showSessionNotFoundDialog(message, onClose)
      }

      ConnectionCode.CONNECTION_DECLINED -> GuestNotifications.showCwmConnectionDeclinedDialog(message, onClose = onClose)
      ConnectionCode.FREE_SESSION -> GuestNotifications.showFreeSessionEndedDialog(onClose = onClose)
      ConnectionCode.KICK -> GuestNotifications.showKickedByHostDialog(onClose = onClose)
      ConnectionCode.CANCELED -> GuestNotifications.showSessionEndedByHostDialog(message, onClose = onClose)
      ConnectionCode.HOST_EXIT -> GuestNotifications.showCwmHostExitingDialog(message, onClose = onClose)
      ConnectionCode.ERROR_CONNECTION, ConnectionCode.GENERIC_ERROR -> GuestNotifications.showCwmErrorDialog(message ?: CodeWithMeCommonBundle.message(decodeString(1054573333, 1054603517, -1054595750)), onClose = onClose)

      else -> error(sessionTag + decodeString(1054573332, -1054577139, -1054595750) + connectionCode)
    }
  }
}

private fun convertDeclinedToTerminated(declined: ConnectionStateKind.Declined): ConnectionStateKind.Terminated {
  val error = when (declined.reason) {
    ConnectionDeclineReason.UserDeclined -> ConnectionCode.CONNECTION_DECLINED to DeclineReasonMessage(ConnectionDeclineReason.UserDeclined).text()
    ConnectionDeclineReason.HostExit -> ConnectionCode.HOST_EXIT to DeclineReasonMessage(ConnectionDeclineReason.HostExit).text()
    ConnectionDeclineReason.OtherControllerLaunched -> ConnectionCode.OTHER_CONTROLLER_LAUNCHED to DeclineReasonMessage(ConnectionDeclineReason.OtherControllerLaunched).text()
    ConnectionDeclineReason.GuestLimitReached -> ConnectionCode.GUEST_LIMIT_REACHED to DeclineReasonMessage(ConnectionDeclineReason.GuestLimitReached).text()
    else -> error(decodeString(-19915022, 19894559, 19904691) + declined.reason)
  }
  return ConnectionStateKind.Terminated(
    error.first.toExitCode(),
    error.second
  )
}

// Per-position mask applied to every packed segment together with its block key.
private val segmentMask = intArrayOf(26, 105, 40, 88, 55, 24, 88)

// Packed string blocks, split into length-prefixed segments.
private val encodedStrings: Array<String> = ArrayList<String>(9).also {
  unpackBlock("", 2, 100, it)
  unpackBlock("", 30, 85, it)
}.toTypedArray()

private val decodedStrings = arrayOfNulls<String>(9)

// Start value of the running keys, chosen by the first character of an encoded string.
private val decodeTable = intArrayOf(
  135, 38, 67, 185, 143, 204, 227, 166, 136, 168,
  239, 184, 228, 9, 43, 21, 187, 201, 23, 80,
  101, 217, 33, 29, 177, 63, 2, 175, 195, 199,
  108, 188, 226, 44, 84, 251, 205, 31, 0, 255,
  113, 193, 116, 207, 41, 20, 169, 159, 144, 118,
  69, 189, 183, 52, 179, 225, 59, 121, 249, 171,
  25, 191, 62, 154, 127, 146, 107, 180, 134, 150,
  51, 13, 60, 252, 110, 91, 223, 19, 124, 181,
  158, 46, 3, 105, 8, 186, 26, 92, 49, 153,
  211, 114, 198, 241, 98, 95, 50, 132, 194, 216,
  81, 115, 167, 161, 120, 230, 32, 156, 109, 70,
  123, 163, 39, 229, 15, 224, 203, 117, 10, 164,
  129, 151, 208, 248, 97, 232, 196, 27, 215, 145,
  173, 126, 233, 176, 79, 83, 235, 106, 11, 172,
  140, 244, 162, 141, 138, 24, 245, 53, 58, 34,
  35, 221, 139, 100, 85, 133, 147, 160, 178, 102,
  61, 86, 192, 5, 174, 253, 99, 88, 30, 55,
  206, 119, 130, 72, 78, 125, 4, 242, 170, 6,
  73, 104, 90, 7, 54, 57, 42, 68, 148, 74,
  240, 12, 234, 93, 214, 48, 238, 75, 218, 89,
  246, 40, 236, 112, 254, 243, 231, 111, 14, 96,
  37, 142, 202, 220, 1, 152, 237, 190, 87, 213,
  65, 64, 122, 66, 94, 182, 77, 155, 212, 131,
  209, 18, 16, 45, 222, 103, 157, 200, 28, 247,
  149, 197, 22, 250, 76, 165, 17, 128, 56, 210,
  36, 219, 47, 82, 137, 71,
)

private fun unpackBlock(block: String, firstLength: Int, key: Int, into: MutableList<String>) {
  var start = 0
  var length = firstLength
  while (true) {
    val segment = block.substring(start, start + length).toCharArray()
    for (j in segment.indices) {
      segment[j] = (segment[j].code xor (key xor segmentMask[j % 7])).toChar()
    }
    into.add(String(segment).intern())
    start += length
    if (start >= block.length) return
    // the character after a segment holds the length of the next one
    length = block[start].code
    start++
  }
}

private fun decodeString(selector: Int, seed: Int, salt: Int): String {
  val index = ((selector xor salt) and 0xffff) xor 0xa649
  decodedStrings[index]?.let { return it }
  val chars = encodedStrings[index].toCharArray()
  val start = decodeTable[chars[0].code and 0xff]
  val mixed = seed xor salt
  var evenKey = (mixed and 0xff) - start
  if (evenKey < 0) evenKey += 256
  var oddKey = ((mixed and 0xffff) ushr 8) - start
  if (oddKey < 0) oddKey += 256
  for (j in chars.indices) {
    if (j % 2 == 0) {
      chars[j] = (chars[j].code xor evenKey).toChar()
      evenKey = ((evenKey ushr 3 or (evenKey shl 5)) xor chars[j].code) and 0xff
    }
    else {
      chars[j] = (chars[j].code xor oddKey).toChar()
      oddKey = ((oddKey ushr 3 or (oddKey shl 5)) xor chars[j].code) and 0xff
    }
  }
  val decoded = String(chars).intern()
  decodedStrings[index] = decoded
  return decoded
}
