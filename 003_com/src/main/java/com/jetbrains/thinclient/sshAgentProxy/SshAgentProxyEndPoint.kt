package com.jetbrains.thinclient.sshAgentProxy

import com.intellij.notification.Notification
import com.intellij.notification.NotificationType
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.ui.DialogWrapper
import com.intellij.openapi.util.NlsContexts
import com.intellij.platform.split.connection.d.F
import com.intellij.ssh.SshConnectionService
import com.intellij.util.application
import com.intellij.util.text.nullize
import com.jcraft.jsch.agentproxy.AgentProxy
import com.jetbrains.codeWithMe.model.FailureSignRequestResult
import com.jetbrains.codeWithMe.model.SshAgentProxyModel
import com.jetbrains.codeWithMe.model.SshRequesterProcessInfo
import com.jetbrains.codeWithMe.model.sshAgentProxyModel
import com.jetbrains.rd.framework.createBackgroundScheduler
import com.jetbrains.rd.framework.impl.RdTask
import com.jetbrains.rd.platform.codeWithMe.sshAgentProxy.SshAgentConnection
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IScheduler
import com.jetbrains.rdclient.client.protocol
import com.jetbrains.rdclient.connection.ClientSessionListener
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.sshAgentProxy.state.AuthDialogState
import com.jetbrains.thinclient.sshAgentProxy.state.SshAgentForwardingSettings
import com.jetbrains.thinclient.sshAgentProxy.ui.SshAuthRequestDialog
import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import kotlinx.coroutines.CoroutineScope

class SshAgentProxyEndPoint(private val coroutineScope: CoroutineScope) : ClientSessionListener {
  companion object {
    private val logger = logger<SshAgentProxyEndPoint>()

    // Per-character xor keys of the encoded string table
    private val tableKeys = intArrayOf(92, 64, 23, 97, 82, 44, 62)

    // Key byte picked by the first character of an encoded string
    private val stringKeys = intArrayOf(
      237, 225, 47, 49, 221, 235, 99, 205, 151, 76,
      61, 190, 28, 178, 165, 25, 92, 126, 80, 243,
      206, 110, 84, 2, 31, 255, 53, 108, 155, 145,
      207, 39, 124, 98, 213, 15, 229, 19, 223, 196,
      104, 11, 198, 54, 189, 128, 64, 159, 201, 14,
      166, 1, 217, 218, 253, 122, 40, 147, 68, 0,
      22, 212, 111, 4, 164, 233, 167, 83, 56, 127,
      101, 30, 141, 149, 242, 215, 226, 179, 37, 152,
      170, 244, 199, 231, 63, 81, 114, 177, 118, 86,
      172, 97, 142, 44, 195, 7, 73, 96, 219, 106,
      116, 72, 16, 224, 113, 20, 21, 103, 227, 112,
      143, 247, 10, 246, 129, 184, 191, 160, 52, 57,
      90, 71, 59, 67, 65, 85, 254, 78, 200, 45,
      140, 220, 234, 23, 3, 134, 250, 66, 70, 131,
      115, 100, 42, 12, 26, 107, 60, 74, 120, 138,
      150, 51, 185, 173, 248, 94, 8, 93, 214, 154,
      192, 130, 236, 222, 139, 181, 135, 33, 27, 125,
      187, 252, 41, 13, 161, 156, 79, 182, 230, 88,
      175, 171, 105, 38, 18, 210, 32, 169, 163, 180,
      55, 202, 197, 153, 6, 87, 89, 209, 168, 75,
      186, 119, 157, 132, 77, 239, 43, 58, 158, 133,
      194, 148, 240, 204, 245, 102, 36, 188, 117, 216,
      251, 238, 193, 109, 162, 34, 121, 208, 50, 9,
      82, 241, 228, 174, 46, 48, 95, 35, 203, 146,
      29, 144, 91, 137, 123, 211, 249, 62, 24, 69,
      183, 176, 232, 17, 5, 136)

    private val encodedStrings: Array<String?> = decodeStringTable()
    private val decodedStrings = arrayOfNulls<String>(43)

    private val notificationGroupId = decryptString(1175932780, 1175914873, 499392144860L.toInt())
    private val unknownError = decryptString(1175932783, 1175945145, 499392144860L.toInt())

    // Builds the string table from its two encoded parts
    private fun decodeStringTable(): Array<String?> {
      val table = arrayOfNulls<String>(43)
      val count = decodeSegments("", 57, table, 0)
      decodeSegments("", 15, table, count)
      return table
    }

    // Each segment after the first is prefixed by a character holding its length
    private fun decodeSegments(blob: String, seed: Int, table: Array<String?>, start: Int): Int {
      var count = start
      var offset = 0
      var segmentLength = 14
      while (true) {
        val chars = blob.substring(offset, offset + segmentLength).toCharArray()
        var index = 0
        do {
          chars[index] = (chars[index].code xor (seed xor tableKeys[index % 7])).toChar()
          index++
        }
        while (index < chars.size)
        table[count++] = String(chars).intern()
        offset += segmentLength
        if (offset >= blob.length) return count
        segmentLength = blob[offset].code
        offset++
      }
    }

    // Decodes a table entry once and caches the result
    private fun decryptString(id: Int, key: Int, seed: Int): String {
      val index = (id xor seed xor 0x2a99) and 0xffff
      if (decodedStrings[index] == null) {
        val chars = encodedStrings[index]!!.toCharArray()
        val keyByte = stringKeys[chars[0].code and 0xff]
        val mixed = key xor seed
        var evenKey = (mixed and 0xff) - keyByte
        if (evenKey < 0) evenKey += 256
        var oddKey = ((mixed and 0xffff) ushr 8) - keyByte
        if (oddKey < 0) oddKey += 256
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        decodedStrings[index] = String(chars).intern()
      }
      return decodedStrings[index]!!
    }
  }

  private val getIsolatedAgentConnector by lazy {
    val secretStore = IsolatedSshAgentConnector.createIdeaAskPassSupport()
    IsolatedSshAgentConnector.createConnector(secretStore) {
      MsysSshAgentBinariesLocator.msysSshAgentDirectory.toFile()
    }
  }

  private fun getSshAgentConnection(): SshAgentConnection? {
    val seed = 66191857107647L.toInt()
    val connectorPair = SshConnectionService.getInstance().agentProxyConnectorFactory.get()
    if (connectorPair != null) {
      if (logger.isTraceEnabled) logger.trace(decryptString(2116125150 - 6583, -2116125150 - -32827, seed) + connectorPair.second)
      return SshAgentConnectionOverProxy(AgentProxy(connectorPair.first))
    }
    if (logger.isDebugEnabled) logger.debug(decryptString(2116125150 - 6586, -2116125150 - -7637, seed), null)
    notify(PlatformFrontendSplitBundle.message(decryptString(2116125150 - 6585, -2116125150 - -16253, seed)), NotificationType.INFORMATION)
    return null
  }

  override fun appSessionInitialized(lifetime: Lifetime, session: ClientAppSession) {
    val backgroundScheduler = createBackgroundScheduler(lifetime, javaClass.name)
    val sshAgentProxyModel = session.protocol.sshAgentProxyModel

    initCallbacks(sshAgentProxyModel, backgroundScheduler)

    val sshSettings = SshAgentForwardingSettings.getInstance()
    sshAgentProxyModel.enabled.set(sshSettings.forwardingEnabled)

    application.messageBus.connect(lifetime.createNestedDisposable())
      .subscribe(SshAgentForwardingSettingsListener.TOPIC, object : SshAgentForwardingSettingsListener {
        override fun settingsChanged() {
          sshAgentProxyModel.enabled.set(SshAgentForwardingSettings.getInstance().forwardingEnabled)
        }
      })
  }

  /** Reuses the stored connection parameters when they are valid, otherwise asks the user in a dialog. */
  private fun configureConnectionWithUserNotification(operationComment: String,
                                                      requesterProcess: SshRequesterProcessInfo?): SshAgentConnection? {
    val seed = 45604950759491L.toInt()
    val settings = SshAgentForwardingSettings.getInstance()

    if (!settings.forwardingEnabled) {
      if (logger.isTraceEnabled) logger.trace(decryptString(988005660 + 11713, -988005660 - -6966, seed))
      return null
    }
    var connectionAccepted = false

    val connectionInfo = F.y.W().W()
    if (connectionInfo == null) if (logger.isTraceEnabled) logger.trace(decryptString(988005660 + 11702, 988005660 - 3721, seed))

    val authDialogState: AuthDialogState = settings.lastDialogAuthState ?: AuthDialogState()
    val settingsParams = settings.connectionParams
    if (settingsParams != null && isConnectionParametersValid(settingsParams)) {
      if (logger.isTraceEnabled) logger.trace(decryptString(988005660 + 11703, -988005660 - 2336, seed) + settingsParams)
      return createConnectionFromParams(settingsParams)
    } else {
      if (logger.isTraceEnabled) logger.trace(decryptString(988005660 + 11700, 988005660 - 11210, seed))
    }

    application.invokeAndWait {
      val dialog = SshAuthRequestDialog(coroutineScope, authDialogState, requesterProcess)
      val dialogResult = dialog.show()
      connectionAccepted = dialogResult == DialogWrapper.OK_EXIT_CODE
      if (connectionAccepted) {
        dialog.applyChangesToState()
      }
    }

    if (!connectionAccepted) {
      if (logger.isDebugEnabled) logger.debug("" + operationComment + decryptString(988005660 + 11701, -988005660 - 13441, seed), null)
      return null
    }

    settings.lastDialogAuthState = authDialogState

    when (authDialogState.accessType) {
      ProvideAccessType.AllowForSession -> settings.currentSessionParams = authDialogState.connectionParams
      ProvideAccessType.AllowForThisRequest -> if (logger.isTraceEnabled) logger.trace(decryptString(988005660 + 11706, -988005660 - 11003, seed))
    }

    return createConnectionFromParams(authDialogState.connectionParams)
  }

  private fun createConnectionFromParams(connectionParams: ConnectionParams): SshAgentConnection? {
    val seed = 13809346482041L.toInt()
    return when (connectionParams.forwardingType) {
      ForwardingType.LocalAgent -> try {
        getSshAgentConnection() ?: return null
      }
      catch (e: Throwable) {
        logger.warn(decryptString(1026671310 - 40161, 1026671310 - 49610, seed), e)
        notify(PlatformFrontendSplitBundle.message(decryptString(1026671310 - 40160, -1026671310 - -20446, seed),
                                                   e.message ?: decryptString(1026671310 - 40159, 1026671310 - 21583, seed)),
               NotificationType.INFORMATION)
        null
      }

      ForwardingType.SpecifiedKey -> try {
        getIsolatedAgentConnector.clearKeys()
        getIsolatedAgentConnector.addSshKey(File(connectionParams.resolvedKeyPath))
        SshAgentConnectionOverProxy(AgentProxy(getIsolatedAgentConnector))
      }
      catch (e: Throwable) {
        logger.warn(decryptString(1026671310 - 40158, -1026671310 - -34147, seed), e)
        notify(PlatformFrontendSplitBundle.message(decryptString(1026671310 - 40157, 1026671310 - 45515, seed),
                                                   e.message ?: decryptString(1026671310 - 40156, -1026671310 - -49750, seed)),
               NotificationType.INFORMATION)
        null
      }
    }
  }

  private fun notify(message: @NlsContexts.NotificationContent String, notificationType: NotificationType) {
    val seed = 22663603139342L.toInt()
    Notification(decryptString(-939247620 + -40568, 939247620 + 31292, seed),
                 PlatformFrontendSplitBundle.message(decryptString(-939247620 + -40569, -939247620 + -41587, seed)),
                 message, notificationType).notify(null)
  }

  private fun initCallbacks(sshAgentProxyModel: SshAgentProxyModel, scheduler: IScheduler) {
    sshAgentProxyModel.requestIdentities.set(null, scheduler) { _, req ->
      val seed = 76903196317285L.toInt()
      if (logger.isTraceEnabled) logger.trace(decryptString(1806931020 - 38763, -1806799950 + -61697, seed))
      val connection = configureConnectionWithUserNotification(decryptString(1806931020 - 38762, -1806931020 - -64799, seed),
                                                               req.requesterProcess)
                       ?: return@set RdTask.fromResult(emptyList())
      try {
        RdTask.fromResult(connection.requestIdentities(req))
      }
      catch (e: Throwable) {
        notify(PlatformFrontendSplitBundle.message(decryptString(1806931020 - 38761, -1806931020 - -44624, seed),
                                                   e.message ?: decryptString(1806931020 - 38750, -1806931020 - -47840, seed)),
               NotificationType.WARNING)
        logger.warn(decryptString(1806931020 - 38768, 1806931020 - 43521, seed), e)
        RdTask.fromResult(emptyList())
      }
    }

    sshAgentProxyModel.signRequest.set(null, scheduler) { _, signRequest ->
      val seed = 22891494061256L.toInt()
      if (logger.isTraceEnabled) logger.trace(decryptString(-681695070 - -62928, 681564000 + 56736, seed) + signRequest)

      val realAgentConnection = configureConnectionWithUserNotification(decryptString(-681695070 - -62931, -681564000 + -48038, seed),
                                                                        signRequest.requesterProcess)
                                ?: return@set RdTask.fromResult(FailureSignRequestResult())
      try {
        val result = realAgentConnection.sign(signRequest)
        if (logger.isTraceEnabled) logger.trace(decryptString(-681695070 - -62930, 681564000 + 50379, seed))
        RdTask.fromResult(result)
      }
      catch (th: Throwable) {
        notify(PlatformFrontendSplitBundle.message(decryptString(-681695070 - -62933, -681564000 + -63947, seed),
                                                   th.message ?: decryptString(-681695070 - -62881, 681564000 + 60633, seed)),
               NotificationType.WARNING)
        logger.warn(decryptString(-681695070 - -62932, -681564000 + -59563, seed), th)
        RdTask.fromResult(FailureSignRequestResult())
      }
    }
  }

  private fun isConnectionParametersValid(connectionParams: ConnectionParams): Boolean {
    val seed = 30861808852023L.toInt()
    if (logger.isTraceEnabled) logger.trace(decryptString(-1826067240 + -63005, 1826198310 - 59846, seed) + connectionParams)

    if (connectionParams.forwardingType == ForwardingType.SpecifiedKey) {
      val privateKey = connectionParams.filePath.nullize(nullizeSpaces = true) ?: connectionParams.autodetectedKeyPath
      if (privateKey.isNullOrBlank()) {
        if (logger.isTraceEnabled) logger.trace(decryptString(-1826067240 + -63008, -1826198310 - -60299, seed) + connectionParams)
        return false
      }

      val keyPath = Path.of(privateKey)

      if (Files.notExists(keyPath)) {
        if (logger.isTraceEnabled) logger.trace(decryptString(-1826067240 + -63010, 1826198310 - 60629, seed) + privateKey)
        return false
      }
    }

    if (logger.isTraceEnabled) logger.trace(decryptString(-1826067240 + -63009, 1826198310 - 64175, seed))
    return true
  }
}
