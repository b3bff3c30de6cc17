package com.intellij.cwm.guest

import com.intellij.codeWithMe.ClientId
import com.intellij.cwm.host.notifier.ClientTransportKind
import com.intellij.cwm.host.notifier.GuestNotifier
import com.intellij.cwm.host.session.BackendCwmViewModelHost
import com.intellij.cwm.host.session.join.HostJoinLinkData
import com.intellij.cwm.licensing.LicenseEntry
import com.intellij.cwm.plugin.following.FollowMeManager
import com.intellij.cwm.plugin.join.BackendJoinLinkManager
import com.intellij.cwm.plugin.join.withExponentialRetry
import com.intellij.cwm.plugin.permissions.CwmSharedPermissionManager
import com.intellij.cwm.plugin.permissions.toStatisticsData
import com.intellij.ide.plugins.PluginManagerCore
import com.intellij.idea.AppMode
import com.intellij.openapi.application.ex.ApplicationManagerEx
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.rd.util.launchChildBackground
import com.intellij.platform.split.connection.TransportType
import com.intellij.platform.split.connection.core.ClientConnection
import com.intellij.platform.split.connection.core.ClosedConnectionState
import com.intellij.platform.split.connection.core.info.model.ConnectionInfo
import com.intellij.platform.split.connection.core.peer.PeerConnection
import com.jetbrains.codeWithMe.client.ClientDescriptor
import com.jetbrains.codeWithMe.model.LicenseReflection
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.rd.platform.codeWithMe.statistics.CodeWithMeLifecycleUsagesCollector
import com.jetbrains.rd.platform.util.idea.LifetimedService
import com.jetbrains.rdserver.connection.ClientConnectionManager
import java.lang.reflect.InvocationTargetException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GuestConnectionTracker(internal val clientSession: ClientProjectSession, private val coroutineScope: CoroutineScope) :
  LifetimedService() {
  var connectionInfo: ConnectionInfo? = null

  private var connection: ClientConnection? = null
  private var sessionId: String? = null
  private var guestNotifier: GuestNotifier? = null
  internal var connectionStartTime: Long

  init {
    // The start time comes from a reflectively resolved call
    val arguments = LicenseReflection.arguments()
    val method = LicenseReflection.method(6117089730546766626L, 79478657340776L)
    connectionStartTime = try {
      method.invoke(null, *arguments) as Long
    }
    catch (e: InvocationTargetException) {
      throw e.targetException
    }
  }

  companion object {
    @JvmStatic
    var licenseEntries: Array<LicenseEntry?>? = null

    private val encryptedStrings: Array<String?>
    private val decryptedStrings: Array<String?>

    init {
      // Unpacks the length-prefixed string table
      val strings = arrayOfNulls<String>(17)
      var count = 0
      var packed = ""
      var packedLength = packed.length
      var chunkLength = 14
      var key = 61
      var offset = -1
      var lastPacked = false
      while (true) {
        offset++
        val chars = packed.substring(offset, offset + chunkLength).toCharArray()
        for (index in chars.indices) {
          val mask = when (index % 7) {
            0 -> 115
            1 -> 125
            2 -> 86
            3 -> 77
            4 -> 101
            5 -> 22
            else -> 57
          }
          chars[index] = (chars[index].code xor (key xor mask)).toChar()
        }
        strings[count++] = String(chars).intern()
        offset += chunkLength
        if (offset < packedLength) {
          chunkLength = packed[offset].code
          continue
        }
        if (lastPacked) break
        packed = ""
        packedLength = packed.length
        chunkLength = 'G'.code
        offset = -1
        key = 9
        lastPacked = true
      }
      encryptedStrings = strings
      decryptedStrings = arrayOfNulls(17)
    }

    private val LOG: Logger = Logger.getInstance(GuestConnectionTracker::class.java)

    private fun transportName(transportType: TransportType) = transportType.toString()

    private fun decode(index: Int, keyBits: Int, seed: Int): String {
      val slot = (index xor seed xor 0x3a83) and 0xffff
      if (decryptedStrings[slot] == null) {
        val chars = encryptedStrings[slot]!!.toCharArray()
        val shift = when (chars[0].code and 0xff) {
          0 -> 222
          1 -> 40
          2 -> 189
          3 -> 30
          4 -> 196
          5 -> 187
          6 -> 247
          7 -> 224
          8 -> 194
          9 -> 147
          10 -> 3
          11 -> 31
          12 -> 143
          13 -> 201
          14 -> 26
          15 -> 105
          16 -> 221
          17 -> 12
          18 -> 254
          19 -> 15
          20 -> 106
          21 -> 181
          22 -> 92
          23 -> 99
          24 -> 20
          25 -> 132
          26 -> 48
          27 -> 84
          28 -> 86
          29 -> 78
          30 -> 27
          31 -> 113
          32 -> 42
          33 -> 57
          34 -> 76
          35 -> 209
          36 -> 25
          37 -> 195
          38 -> 139
          39 -> 235
          40 -> 7
          41 -> 111
          42 -> 4
          43 -> 152
          44 -> 241
          45 -> 231
          46 -> 19
          47 -> 1
          48 -> 82
          49 -> 98
          50 -> 246
          51 -> 104
          52 -> 24
          53 -> 73
          54 -> 0
          55 -> 165
          56 -> 100
          57 -> 28
          58 -> 155
          59 -> 94
          60 -> 96
          61 -> 193
          62 -> 114
          63 -> 159
          64 -> 108
          65 -> 140
          66 -> 55
          67 -> 153
          68 -> 70
          69 -> 13
          70 -> 23
          71 -> 33
          72 -> 117
          73 -> 218
          74 -> 223
          75 -> 64
          76 -> 174
          77 -> 253
          78 -> 8
          79 -> 160
          80 -> 154
          81 -> 203
          82 -> 131
          83 -> 243
          84 -> 225
          85 -> 69
          86 -> 56
          87 -> 37
          88 -> 83
          89 -> 53
          90 -> 170
          91 -> 166
          92 -> 210
          93 -> 107
          94 -> 202
          95 -> 134
          96 -> 205
          97 -> 127
          98 -> 157
          99 -> 75
          100 -> 184
          101 -> 217
          102 -> 22
          103 -> 162
          104 -> 89
          105 -> 115
          106 -> 38
          107 -> 251
          108 -> 148
          109 -> 240
          110 -> 67
          111 -> 123
          112 -> 180
          113 -> 213
          114 -> 252
          115 -> 6
          116 -> 185
          117 -> 197
          118 -> 216
          119 -> 244
          120 -> 149
          121 -> 214
          122 -> 101
          123 -> 129
          124 -> 59
          125 -> 145
          126 -> 29
          127 -> 14
          128 -> 21
          129 -> 182
          130 -> 88
          131 -> 177
          132 -> 54
          133 -> 125
          134 -> 35
          135 -> 9
          136 -> 234
          137 -> 226
          138 -> 188
          139 -> 112
          140 -> 238
          141 -> 255
          142 -> 236
          143 -> 135
          144 -> 207
          145 -> 63
          146 -> 81
          147 -> 167
          148 -> 229
          149 -> 133
          150 -> 150
          151 -> 47
          152 -> 138
          153 -> 191
          154 -> 175
          155 -> 228
          156 -> 192
          157 -> 151
          158 -> 87
          159 -> 232
          160 -> 168
          161 -> 44
          162 -> 85
          163 -> 130
          164 -> 66
          165 -> 116
          166 -> 250
          167 -> 120
          168 -> 126
          169 -> 206
          170 -> 242
          171 -> 142
          172 -> 62
          173 -> 11
          174 -> 208
          175 -> 173
          176 -> 91
          177 -> 163
          178 -> 109
          179 -> 58
          180 -> 122
          181 -> 68
          182 -> 97
          183 -> 121
          184 -> 212
          185 -> 128
          186 -> 79
          187 -> 17
          188 -> 50
          189 -> 183
          190 -> 43
          191 -> 215
          192 -> 72
          193 -> 36
          194 -> 204
          195 -> 65
          196 -> 198
          197 -> 220
          198 -> 32
          199 -> 144
          200 -> 124
          201 -> 176
          202 -> 61
          203 -> 41
          204 -> 110
          205 -> 230
          206 -> 2
          207 -> 233
          208 -> 249
          209 -> 18
          210 -> 156
          211 -> 77
          212 -> 51
          213 -> 219
          214 -> 200
          215 -> 137
          216 -> 60
          217 -> 52
          218 -> 80
          219 -> 161
          220 -> 93
          221 -> 45
          222 -> 199
          223 -> 103
          224 -> 74
          225 -> 136
          226 -> 118
          227 -> 39
          228 -> 186
          229 -> 34
          230 -> 71
          231 -> 171
          232 -> 190
          233 -> 237
          234 -> 179
          235 -> 10
          236 -> 169
          237 -> 211
          238 -> 49
          239 -> 164
          240 -> 178
          241 -> 239
          242 -> 172
          243 -> 16
          244 -> 119
          245 -> 146
          246 -> 102
          247 -> 227
          248 -> 248
          249 -> 46
          250 -> 158
          251 -> 141
          252 -> 5
          253 -> 90
          254 -> 245
          else -> 95
        }
        val mixed = keyBits xor seed
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        for (position in chars.indices) {
          if (position % 2 == 0) {
            chars[position] = (chars[position].code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
          }
          else {
            chars[position] = (chars[position].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
          }
        }
        decryptedStrings[slot] = String(chars).intern()
      }
      return decryptedStrings[slot]!!
    }
  }

  fun connect() {
    val project = clientSession.project
    val connectionManager = BackendCwmViewModelHost.getInstance(project).connectionManager()

    val cwmViewModelHolder = (connectionManager as ClientConnectionManager).clients().forClient(clientSession.clientId)
    val backendJoinLinkManager = BackendJoinLinkManager.getInstance(project)
    sessionId = backendJoinLinkManager.currentSessionId
    connection = cwmViewModelHolder.session().connection()
    connectionInfo = connection?.info()
    val sessionData = backendJoinLinkManager.joinLinkData as? HostJoinLinkData
    guestNotifier = sessionData?.notifierProvider()?.notifier()
    if (guestNotifier == null) {
      if (!PluginManagerCore.isRunningFromSources() && !ApplicationManagerEx.isInIntegrationTest()) {
        LOG.error(decode(-1687001970 + 53275, -1687001970 + 51132, 55437750898216L.toInt()))
      }
    }
    coroutineScope.launch(Dispatchers.IO) {
      StartupJob(this@GuestConnectionTracker, connectionManager).run()
    }
    LicenseEntry.current()?.let {
      licenseEntries = arrayOfNulls(3)
    }
  }

  fun disconnect() {
    val connectionManager = BackendCwmViewModelHost.getInstance(clientSession.project).connectionManager()
    val captured = this.connection!!

    val disconnectReason =
      if (captured.state().value is ClosedConnectionState) decode(1186707780 - 23754, 1186707780 - 39662, 42714636445434L.toInt())
      else decode(1186707780 - 23751, 1186707780 - 16550, 42714636445434L.toInt())

    val arguments = LicenseReflection.arguments()
    val method = LicenseReflection.method(7455192563372662960L, 42714636445434L)
    val now = try {
      method.invoke(null, *arguments) as Long
    }
    catch (e: InvocationTargetException) {
      throw e.targetException
    }
    val clientConnectionDurationInMillis = now - connectionStartTime
    val currentGuests = clientSession.project.service<GuestSessionCounter>().guestCount()
    val userModel = FollowMeManager.getInstance(clientSession.project).getUser(clientSession.clientId)
    val sessionId = this.sessionId
    if (sessionId == null) {
      LOG.error(decode(1186707780 - 23752, 1186707780 - 38597, 42714636445434L.toInt()))
      return
    }
    coroutineScope.launchChildBackground {
      SyncJob(this@GuestConnectionTracker, connectionManager, clientConnectionDurationInMillis, disconnectReason, currentGuests,
              userModel, sessionId).run()
    }
  }

  internal suspend fun handleConnect(connectionManager: ClientConnectionManager) {
    try {
      val cwmViewModelHolder = connectionManager.clients().forClient(clientSession.clientId)
      val connection = cwmViewModelHolder.session().connection()
      val captured = connection.info() ?: run {
        LOG.error(decode(1183955310 + 52990, -1183955310 - 53448, 63562405032678L.toInt()))
        return
      }
      val clientDescriptor = (connection as? PeerConnection)?.handshake()?.clientInfo() as? ClientDescriptor
      val connectedClientMoniker = clientDescriptor?.let { ClientTransportKind.moniker(it) }
      val connectedUserSubject = clientDescriptor?.userSubject()
      val connectionDetails = connectionManager.details(captured)
      notifyConnected(captured.transportType(), connectionDetails.anonymizedInstallId(), connectedClientMoniker, connectedUserSubject)
    }
    catch (t: Throwable) {
      LOG.warn(decode(1183955310 + 52993, -1183955310 - 54621, 63562405032678L.toInt()) + t.message, t)
    }
  }

  internal suspend fun handleDisconnect(
    connectionManager: ClientConnectionManager,
    clientConnectionDurationInMillis: Long,
    disconnectReason: String
  ) {
    try {
      val captured = this.connectionInfo ?: run {
        LOG.error(decode(2089911150 + 13126, -2089911150 - 13487, 77444645227569L.toInt()))
        return
      }
      val clientDescriptor = (connection as? PeerConnection)?.handshake()?.clientInfo() as? ClientDescriptor
      val disconnectedClientMoniker = clientDescriptor?.let { ClientTransportKind.moniker(it) }
      val disconnectedUserSubject = clientDescriptor?.userSubject()
      val connectionDetails = connectionManager.details(captured)
      notifyDisconnected(captured.transportType(), connectionDetails.anonymizedInstallId(), clientConnectionDurationInMillis,
                         disconnectedClientMoniker, disconnectReason, disconnectedUserSubject)
    }
    catch (t: Throwable) {
      LOG.warn(decode(2089911150 + 13127, -2089911150 + 320, 77444645227569L.toInt()) + t.message, t)
    }
  }

  internal fun logGuestConnected() {
    runCatching {
      val clientSessions = ClientSessionsManager.getProjectSessions(clientSession.project, ClientKind.GUEST)
      val clientPermissionModel = CwmSharedPermissionManager.getInstance(clientSession.project)
        .getClientPermissionModel(clientSession)
      val sessionId = BackendJoinLinkManager.getInstance(clientSession.project).currentSessionId!!
      CodeWithMeLifecycleUsagesCollector.CodeWithMeLifecycleLogger.onCwmGuestConnected(
        sessionId, clientSession.clientId, clientSessions.size,
        clientPermissionModel.toStatisticsData(), this.connectionInfo!!.transportType(),
        AppMode.isRemoteDevHost())
    }.onFailure { t ->
      LOG.warn(decode(1933544640 + 17428, -1933544640 - 20797, 13805958457947L.toInt()) + t.message, t)
    }
  }

  internal fun logGuestDisconnected(
    clientConnectionDurationInMillis: Long,
    currentGuests: Int,
    user: RdUserModel,
    sessionId: String
  ) {
    runCatching {
      val duration = (clientConnectionDurationInMillis / 1000 / 60).toInt()
      CodeWithMeLifecycleUsagesCollector.CodeWithMeLifecycleLogger.onCwmGuestDisconnected(
        sessionId, ClientId(user.userId.clientIdValue), currentGuests, duration)
    }.onFailure { t ->
      LOG.warn(decode(1975224900 - 23179, -1975224900 + 16074, 91008037229879L.toInt()) + t.message, t)
    }
  }

  private suspend fun notifyConnected(
    transportType: TransportType,
    clientAnonymizedInstallId: String,
    connectedClientMoniker: String?,
    connectedUserSubject: String?
  ) {
    if (guestNotifier == null) {
      if (!PluginManagerCore.isRunningFromSources() && !ApplicationManagerEx.isInIntegrationTest()) {
        LOG.error(decode(591518910 - 35737, -591518910 + 27470, 69140975020968L.toInt()))
      }
      return
    }
    withExponentialRetry(2.0, 3) {
      sendConnected(transportType, clientAnonymizedInstallId, connectedClientMoniker, connectedUserSubject)
    }
  }

  private suspend fun notifyDisconnected(
    transportType: TransportType,
    clientAnonymizedInstallId: String,
    clientConnectionDurationInMillis: Long,
    disconnectedClientMoniker: String?,
    disconnectReason: String,
    disconnectedUserSubject: String?
  ) {
    if (guestNotifier == null) {
      if (!PluginManagerCore.isRunningFromSources() && !ApplicationManagerEx.isInIntegrationTest()) {
        LOG.error(decode(-463725660 - 12783, -463725660 - 20112, 14349021991737L.toInt()))
      }
      return
    }
    withExponentialRetry(2.0, 3) {
      sendDisconnected(transportType, clientConnectionDurationInMillis, disconnectReason, clientAnonymizedInstallId,
                       disconnectedClientMoniker, disconnectedUserSubject)
    }
  }

  private fun sendConnected(
    transportType: TransportType,
    clientAnonymizedInstallId: String,
    connectedClientMoniker: String?,
    connectedUserSubject: String?
  ) {
    val guestNotifier = this.guestNotifier!!
    guestNotifier.onGuestConnected(transportName(transportType), clientAnonymizedInstallId, connectedClientMoniker, connectedUserSubject)
  }

  private fun sendDisconnected(
    transportType: TransportType,
    clientConnectionDurationInMillis: Long,
    disconnectReason: String,
    clientAnonymizedInstallId: String,
    disconnectedClientMoniker: String?,
    disconnectedUserSubject: String?
  ) {
    val guestNotifier = this.guestNotifier!!
    guestNotifier.onGuestDisconnected(transportName(transportType), clientConnectionDurationInMillis, disconnectReason,
                                      clientAnonymizedInstallId, disconnectedClientMoniker, disconnectedUserSubject)
  }
}
