package com.jetbrains.rdserver.options

import com.intellij.codeWithMe.ClientId
import com.intellij.ide.DataManager
import com.intellij.ide.plugins.DynamicPluginListener
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.EDT
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.options.Configurable
import com.intellij.openapi.options.ConfigurationException
import com.intellij.openapi.options.UnnamedConfigurable
import com.intellij.openapi.options.ex.ConfigurableCardPanel
import com.intellij.openapi.options.ex.Settings
import com.intellij.openapi.options.newEditor.SettingsTreeView
import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.ui.Messages
import com.intellij.openapi.util.Key
import com.intellij.openapi.util.text.HtmlBuilder
import com.intellij.openapi.util.text.HtmlChunk
import com.jetbrains.codeWithMe.model.BeControlConfigurableComponentContent
import com.jetbrains.codeWithMe.model.ConfigurableComponent
import com.jetbrains.codeWithMe.model.ConfigurableModel
import com.jetbrains.codeWithMe.model.EmptyConfigurableComponentContent
import com.jetbrains.codeWithMe.model.RemoteSettingsSession
import com.jetbrains.codeWithMe.model.RemoteSettingsSessionKey
import com.jetbrains.codeWithMe.model.TopComponentControllerModel
import com.jetbrains.codeWithMe.model.TopComponentModel
import com.jetbrains.codeWithMe.model.remoteSettingsModel
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.platform.rdProjectId
import com.jetbrains.rd.ui.bedsl.dsl.label
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.viewNotNull
import com.jetbrains.rdserver.SplitBackendBundle
import com.jetbrains.rdserver.core.protocol
import com.jetbrains.rdserver.lux.util.createDirectTransferComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.awt.Component
import java.util.IdentityHashMap
import java.util.concurrent.atomic.AtomicBoolean
import javax.swing.JComponent
import javax.swing.JDialog
import javax.swing.JPanel
import javax.swing.SwingUtilities

class BackendRemoteSettingsHost(private val lifetime: Lifetime, private val project: Project?, private val session: ClientAppSession) {
  private val key = RemoteSettingsSessionKey(project?.rdProjectId)
  private val isRefreshRequested = AtomicBoolean()
  private val initializedConfigurables = IdentityHashMap<Configurable, JComponent>()
  private fun getModel() = (session.protocol as IProtocol).remoteSettingsModel

  private fun getComponent(configurable: Configurable, createIfNeeded: Boolean): JComponent? {
    return when (val component = initializedConfigurables[configurable]) {
      null ->
        if (createIfNeeded) {
          ConfigurableCardPanel.createConfigurableComponent(configurable).also {
            initializedConfigurables[configurable] = it
          }
        }
        else {
          null
        }

      else -> component
    }
  }

  private fun disposeComponents() {
    for (configurable in initializedConfigurables.keys) {
      configurable.disposeUIResources()
    }
    initializedConfigurables.clear()
  }

  fun bind(): Job = lifetime.coroutineScope.launch {
    withContext(Dispatchers.EDT) {

      val remoteSettingsModel = getModel()

      // check if no session for project -> create session and bind it
      remoteSettingsModel.isRefreshRequested.advise(lifetime) { isRequested ->
        LOG.trace(isRequested.toString())
        if (isRequested) {
          requestRefresh()
        }
      }
    }
    ApplicationManager.getApplication().messageBus.connect(lifetime.createNestedDisposable()).subscribe(DynamicPluginListener.TOPIC, object: DynamicPluginListener {
    })
  }

  fun requestRefresh() {
    if (!isRefreshRequested.compareAndSet(false, true)) {
      return
    }
    lifetime.coroutineScope.launch(Dispatchers.EDT) {
      isRefreshRequested.set(false)
      refreshRemoteSettingsModel()
    }
  }

  private suspend fun refreshRemoteSettingsModel() {
    val salt = 120449740688206L.toInt()
    val existedSession = getModel().remoteSettingsSessions[key]
    if (existedSession == null) {
      LOG.trace(decodeString(1677827070 + 19138, 1677827070 + 20736, salt))
      getModel().remoteSettingsSessions[key] = createNewSession()
      return
    }

    if (existedSession.canBeDisposed.value) {
      LOG.trace(decodeString(1677827070 + 19145, -1677827070 + 45, salt))
      getModel().remoteSettingsSessions[key] = createNewSession()
      return
    }
    if (!existedSession.plannedToDispose.value) {
      LOG.trace(decodeString(1677827070 + 19144, -1677827070 - 10972, salt))
      existedSession.plannedToDispose.set(true)
      existedSession.canBeDisposed.advise(lifetime) { willDisposeSession ->
        LOG.trace(decodeString(-105642420 - 26239, -105642420 - 32017, 850297860692L.toInt()) + willDisposeSession)
        if (willDisposeSession) {
          LOG.trace(decodeString(-105642420 - 26240, -105642420 - 17143, 850297860692L.toInt()))
          requestRefresh()
        }
      }
      return
    }
    LOG.trace(decodeString(1677827070 + 19143, 1677827070 + 439, salt))
  }

  suspend fun createNewSession(): RemoteSettingsSession {
    return withContext(Dispatchers.Default) {
      if (!session.isController) {
        return@withContext RemoteSettingsSession(emptyList(), emptyList())
      }

      val backendConfigurableStorage = BackendConfigurablesStorage(project)

      val session = RemoteSettingsSession(backendConfigurableStorage.configurablesInfos, backendConfigurableStorage.groupInfos)
      val probablyChangedConfigurables = mutableSetOf<UnnamedConfigurable>()

      val mySettings = object : MockSettings(listOf(backendConfigurableStorage)) {
        override fun getCurrentConfigurable(): Configurable? {
          return backendConfigurableStorage.currentConfigurable.get()
        }

        override fun getActionDataContext(): DataContext = DataContext.EMPTY_CONTEXT

        override fun isModifiedLaterAsync(configurable: UnnamedConfigurable): Boolean {
          if (configurable is Configurable) {
            session.configurablesModels.entries.find { entry -> backendConfigurableStorage.getConfigurable(entry.key) === configurable }
              ?: return false
            probablyChangedConfigurables.add(configurable)
            return true
          }

          return false
        }
      }

      fun cleanupOnDialogClose() {
        probablyChangedConfigurables.clear()
        disposeComponents()
      }

      val dataContextPanel = JPanel()
      lifetime.bracketIfAlive({
        DataManager.registerDataProvider(dataContextPanel) {
          if (Settings.KEY.`is`(it)) {
            mySettings
          }
          else {
            null
          }
        }
      }, {
        DataManager.removeDataProvider(dataContextPanel)
      })
      session.apply.advise(lifetime) {
        applyChangesIfNeed(probablyChangedConfigurables)
        cleanupOnDialogClose()
      }

      session.cancel.advise(lifetime) {
        cleanupOnDialogClose()
      }

      val spotlightsManager = lazy {
        BackendSpotlightsManager(project, listOf(backendConfigurableStorage), session, lifetime, lifetime.coroutineScope)
      }

      session.configurablesModels.view(lifetime) { configurableModelLifetime, configurableId, configurableModel ->
        val configurable = backendConfigurableStorage.getConfigurable(configurableId)
        if (configurable != null) {
          probablyChangedConfigurables.add(configurable)
          initConfigurableModel(configurableModel, configurable, configurableModelLifetime, spotlightsManager, dataContextPanel)
        }
        else {
          showConfigurableNotFoundError(configurableId, configurableModel, configurableModelLifetime)
        }
      }

      LOG.trace(SessionStrings.get(13369140 - 19838, -13369140 + 1010, 54168140890407L.toInt()))
      return@withContext session
    }
  }

  private fun initConfigurableModel(
    configurableModel: ConfigurableModel,
    configurable: Configurable,
    configurableModelLifetime: Lifetime,
    spotlightsManager: Lazy<BackendSpotlightsManager>,
    dataContextPanel: JComponent,
  ) {
    val configurableComponent = ClientId.withExplicitClientId(ClientId.localId) {
      getComponent(configurable, true)
    }
    configurableModel.apply.advise(configurableModelLifetime) {
      try {
        ClientId.withExplicitClientId(ClientId.localId) {
          configurable.apply()
        }
      }
      catch (e: ConfigurationException) {
        LOG.warn(e)
        showOnApplyExceptionMessage(e, configurable)
      }
    }
    configurableModel.reset.advise(configurableModelLifetime) {
      ClientId.withExplicitClientId(ClientId.localId) {
        configurable.reset()
      }
    }
    configurableModel.checkIsModified.advise(configurableModelLifetime) {
      val isModified = ClientId.withExplicitClientId(ClientId.localId) {
        configurable.isModified
      }
      configurableModel.isModified.set(isModified)
    }

    configurableModel.contentComponent.viewNotNull(configurableModelLifetime) { lt, componentModel ->
      createComponent(componentModel, configurable, configurableComponent, lt, spotlightsManager.value, dataContextPanel)
    }

    val topComponentProvider = configurable.asTopComponentProvider()
    if (topComponentProvider != null) {
      configurableModel.topComponentModel.viewNotNull(configurableModelLifetime) { lt, topComponentModel ->
        createComponent(topComponentModel, topComponentProvider, lt)
      }
    }
  }

  private fun showConfigurableNotFoundError(
    configurableId: String,
    configurableModel: ConfigurableModel,
    lifetime: Lifetime,
  ) {
    val msg = SplitBackendBundle.message(decodeString(-2621400 - 61314, -2621400 - 55410, 64347197357347L.toInt()), configurableId)
    LOG.error(msg)
    configurableModel.contentComponent.advise(lifetime) { contentComponentModel ->
      contentComponentModel?.let {
        it.content.set(
          BeControlConfigurableComponentContent(
            label(msg)))
      }
    }
  }

  private fun createComponent(componentModel: ConfigurableComponent, configurable: Configurable, configurableComponent: JComponent?, lt: Lifetime, spotlightsManager: BackendSpotlightsManager, dataContextPanel: JComponent) {
    if (configurableComponent == null) {
      componentModel.content.set(EmptyConfigurableComponentContent())
      return
    }
    spotlightsManager.installSpotlightPainter(configurableComponent, configurable, lt)
    val directTransferComponent = createDirectTransferComponent(lt, session, configurableComponent, dataContextComponent = dataContextPanel)
    val dialog = SwingUtilities.getWindowAncestor(configurableComponent) as? JDialog
    val rootPane = dialog?.rootPane
    rootPane?.putClientProperty(SETTINGS_HOST_WINDOW_KEY, true)
    componentModel.content.set(BeControlConfigurableComponentContent(directTransferComponent))
  }

  private fun createComponent(componentModel: TopComponentModel, topComponentProvider: Configurable.TopComponentProvider, lt: Lifetime) {
    val componentControllerModel = TopComponentControllerModel()
    componentModel.topComponentControllerModel.set(componentControllerModel)
    val backendTopComponentController = object : Configurable.TopComponentController {
      override fun setLeftComponent(component: Component?) {
      }

      override fun showProgress(start: Boolean) {
      }
    }

    val topComponent = topComponentProvider.getCenterComponent(backendTopComponentController)
    val directTransferComponent = createDirectTransferComponent(lt, session, topComponent)
    componentModel.topComponent.set(directTransferComponent)
  }

  private fun applyChangesIfNeed(probablyChangedConfigurables: Set<UnnamedConfigurable>) {
    val salt = 72061909890114L.toInt()
    val begin = System.currentTimeMillis()
    var isModifiedErrorsCnt = 0
    var errorsCnt = 0

    val modifiedFromUIConfigurable = probablyChangedConfigurables.filter { configurable ->
      try {
        ClientId.withExplicitClientId(ClientId.localId) {
          configurable.isModified
        }
      }
      catch (t: Throwable) {
        isModifiedErrorsCnt++
        LOG.error(t)
        false
      }
    }
    val isModifiedEnd = System.currentTimeMillis()

    for (configurable in modifiedFromUIConfigurable) {
      try {
        ClientId.withExplicitClientId(ClientId.localId) {
          configurable.apply()
        }
      }
      catch (e: ConfigurationException) {
        LOG.warn(e)
        showOnApplyExceptionMessage(e, configurable)
      }
      catch (t: Throwable) {
        errorsCnt++
        LOG.error(t)
      }
    }
    val applyEnd = System.currentTimeMillis()

    val isModifiedTime = isModifiedEnd - begin
    val applyTime = applyEnd - isModifiedEnd
    val probablyChangedConfigurablesCnt = probablyChangedConfigurables.size
    val real = modifiedFromUIConfigurable.size

    val message = decodeString(948553590 + 37455, 948553590 + 32341, salt) + isModifiedTime +
      decodeString(948553590 + 37454, -948553590 - 27532, salt) + applyTime +
      decodeString(948553590 + 37453, 948553590 + 24047, salt) + probablyChangedConfigurablesCnt +
      decodeString(948553590 + 37452, -948553590 - 33407, salt) + real +
      decodeString(948553590 + 37451, 948553590 + 31496, salt) + isModifiedErrorsCnt +
      decodeString(948553590 + 37450, -948553590 - 46094, salt) + errorsCnt
    if (isModifiedTime > 100 || applyTime > 1000) { // ms
      LOG.warn(decodeString(948553590 + 37481, 948553590 + 45456, salt) + message)
    }
    else {
      LOG.trace(message)
    }
  }

  private fun showOnApplyExceptionMessage(e: ConfigurationException, configurable: UnnamedConfigurable) {
    val salt = 81545161152391L.toInt()

    val htmlBuilder = HtmlBuilder()
    val configurableProject: Project? = if (configurable is Configurable) {
      htmlBuilder.append(SplitBackendBundle.message(decodeString(912116130 - 36743, 912116130 - 35200, salt), configurable.displayName)).br()
      SettingsTreeView.prepareProject(null, configurable)
    }
    else {
      htmlBuilder.append(SplitBackendBundle.message(decodeString(912116130 - 36745, -912116130 + 38988, salt))).br()
      null
    }
    htmlBuilder.append(e.messageHtml)
    Messages.showMessageDialog((configurableProject ?: session.projectSessions.firstOrNull()?.project), htmlBuilder.wrapWith(HtmlChunk.html()).toString(),
                               e.title, Messages.getErrorIcon())
  }

  companion object {
    // Strings are kept packed and decoded on first use.
    private val packedStrings: Array<String> =
      (unpackStrings("", 8) { 49 xor unpackMask(it) } + unpackStrings("", 11) { 38 xor unpackMask(it) }).toTypedArray()
    private val decodedStrings = arrayOfNulls<String>(30)

    val SETTINGS_HOST_WINDOW_KEY: Key<Boolean> = Key.create(decodeString(424273590 + 49782, -424273590 - 60524, 138822357255354L.toInt()))
    private val LOG = logger<BackendRemoteSettingsHost>()

    // Strings used while a new session is created; unpacked on first use.
    private object SessionStrings {
      private val packed: Array<String> = unpackStrings("", 29) { 71 xor sessionUnpackMask(it) }.toTypedArray()
      private val decoded = arrayOfNulls<String>(2)

      fun get(selector: Int, seed: Int, salt: Int): String =
        decode(packed, decoded, (selector xor salt xor 0x7091) and 0xffff, seed xor salt, ::sessionStringShift)
    }

    private fun decodeString(selector: Int, seed: Int, salt: Int): String =
      decode(packedStrings, decodedStrings, (selector xor salt xor 0x2d8d) and 0xffff, seed xor salt, ::stringShift)

    private fun unpackStrings(packed: String, firstLength: Int, mask: (Int) -> Int): List<String> {
      val result = ArrayList<String>()
      var length = firstLength
      var offset = 0
      while (true) {
        val chars = packed.substring(offset, offset + length).toCharArray()
        for (i in chars.indices) {
          chars[i] = (chars[i].code xor mask(i)).toChar()
        }
        result.add(String(chars).intern())
        offset += length
        if (offset >= packed.length) {
          return result
        }
        length = packed[offset].code
        offset++
      }
    }

    private fun decode(packed: Array<String>, decoded: Array<String?>, index: Int, mixed: Int, shiftOf: (Int) -> Int): String {
      decoded[index]?.let { return it }
      val chars = packed[index].toCharArray()
      val shift = shiftOf(chars[0].code and 0xff)
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) {
        evenKey += 256
      }
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) {
        oddKey += 256
      }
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
      val result = String(chars).intern()
      decoded[index] = result
      return result
    }

    private fun unpackMask(position: Int): Int = when (position % 7) {
      0 -> 37
      1 -> 107
      2 -> 98
      3 -> 2
      4 -> 58
      5 -> 95
      else -> 86
    }

    private fun sessionUnpackMask(position: Int): Int = when (position % 7) {
      0 -> 82
      1 -> 24
      2 -> 122
      3 -> 5
      4 -> 5
      5 -> 127
      else -> 89
    }

    private fun stringShift(first: Int): Int = when (first) {
      0 -> 84
      1 -> 29
      2 -> 234
      3 -> 229
      4 -> 37
      5 -> 206
      6 -> 5
      7 -> 153
      8 -> 88
      9 -> 150
      10 -> 94
      11 -> 252
      12 -> 22
      13 -> 180
      14 -> 70
      15 -> 112
      16 -> 232
      17 -> 61
      18 -> 66
      19 -> 208
      20 -> 225
      21 -> 34
      22 -> 191
      23 -> 21
      24 -> 102
      25 -> 221
      26 -> 69
      27 -> 129
      28 -> 230
      29 -> 23
      30 -> 160
      31 -> 119
      32 -> 195
      33 -> 24
      34 -> 214
      35 -> 103
      36 -> 197
      37 -> 245
      38 -> 133
      39 -> 50
      40 -> 216
      41 -> 89
      42 -> 199
      43 -> 0
      44 -> 67
      45 -> 36
      46 -> 246
      47 -> 97
      48 -> 46
      49 -> 186
      50 -> 100
      51 -> 127
      52 -> 19
      53 -> 184
      54 -> 99
      55 -> 244
      56 -> 196
      57 -> 167
      58 -> 13
      59 -> 35
      60 -> 77
      61 -> 114
      62 -> 198
      63 -> 25
      64 -> 135
      65 -> 152
      66 -> 170
      67 -> 86
      68 -> 58
      69 -> 227
      70 -> 126
      71 -> 93
      72 -> 169
      73 -> 75
      74 -> 223
      75 -> 189
      76 -> 18
      77 -> 215
      78 -> 131
      79 -> 128
      80 -> 120
      81 -> 31
      82 -> 175
      83 -> 171
      84 -> 101
      85 -> 62
      86 -> 241
      87 -> 72
      88 -> 193
      89 -> 249
      90 -> 159
      91 -> 64
      92 -> 59
      93 -> 156
      94 -> 3
      95 -> 90
      96 -> 173
      97 -> 78
      98 -> 8
      99 -> 185
      100 -> 183
      101 -> 163
      102 -> 132
      103 -> 55
      104 -> 240
      105 -> 176
      106 -> 165
      107 -> 85
      108 -> 111
      109 -> 145
      110 -> 7
      111 -> 48
      112 -> 87
      113 -> 106
      114 -> 15
      115 -> 209
      116 -> 44
      117 -> 39
      118 -> 250
      119 -> 81
      120 -> 158
      121 -> 92
      122 -> 151
      123 -> 91
      124 -> 74
      125 -> 174
      126 -> 115
      127 -> 28
      128 -> 109
      129 -> 243
      130 -> 203
      131 -> 107
      132 -> 73
      133 -> 224
      134 -> 226
      135 -> 20
      136 -> 10
      137 -> 213
      138 -> 142
      139 -> 45
      140 -> 217
      141 -> 253
      142 -> 12
      143 -> 63
      144 -> 239
      145 -> 242
      146 -> 187
      147 -> 146
      148 -> 1
      149 -> 76
      150 -> 161
      151 -> 149
      152 -> 141
      153 -> 177
      154 -> 143
      155 -> 108
      156 -> 218
      157 -> 178
      158 -> 162
      159 -> 179
      160 -> 237
      161 -> 80
      162 -> 27
      163 -> 136
      164 -> 122
      165 -> 14
      166 -> 147
      167 -> 168
      168 -> 51
      169 -> 166
      170 -> 54
      171 -> 6
      172 -> 17
      173 -> 110
      174 -> 43
      175 -> 52
      176 -> 105
      177 -> 247
      178 -> 96
      179 -> 182
      180 -> 71
      181 -> 172
      182 -> 4
      183 -> 123
      184 -> 235
      185 -> 124
      186 -> 2
      187 -> 201
      188 -> 56
      189 -> 202
      190 -> 139
      191 -> 148
      192 -> 219
      193 -> 16
      194 -> 154
      195 -> 251
      196 -> 118
      197 -> 205
      198 -> 33
      199 -> 121
      200 -> 65
      201 -> 83
      202 -> 40
      203 -> 248
      204 -> 204
      205 -> 79
      206 -> 210
      207 -> 42
      208 -> 211
      209 -> 144
      210 -> 181
      211 -> 57
      212 -> 200
      213 -> 190
      214 -> 11
      215 -> 140
      216 -> 134
      217 -> 233
      218 -> 32
      219 -> 68
      220 -> 138
      221 -> 60
      222 -> 254
      223 -> 220
      224 -> 95
      225 -> 82
      226 -> 157
      227 -> 53
      228 -> 137
      229 -> 49
      230 -> 228
      231 -> 9
      232 -> 188
      233 -> 47
      234 -> 130
      235 -> 255
      236 -> 192
      237 -> 113
      238 -> 207
      239 -> 222
      240 -> 236
      241 -> 194
      242 -> 41
      243 -> 117
      244 -> 155
      245 -> 125
      246 -> 104
      247 -> 238
      248 -> 30
      249 -> 212
      250 -> 231
      251 -> 38
      252 -> 116
      253 -> 164
      254 -> 98
      else -> 26
    }

    private fun sessionStringShift(first: Int): Int = when (first) {
      0 -> 142
      1 -> 181
      2 -> 18
      3 -> 9
      4 -> 37
      5 -> 71
      6 -> 235
      7 -> 174
      8 -> 197
      9 -> 199
      10 -> 53
      11 -> 94
      12 -> 176
      13 -> 171
      14 -> 101
      15 -> 237
      16 -> 156
      17 -> 55
      18 -> 240
      19 -> 135
      20 -> 224
      21 -> 243
      22 -> 195
      23 -> 133
      24 -> 250
      25 -> 80
      26 -> 138
      27 -> 50
      28 -> 185
      29 -> 8
      30 -> 189
      31 -> 82
      32 -> 88
      33 -> 238
      34 -> 175
      35 -> 23
      36 -> 34
      37 -> 103
      38 -> 49
      39 -> 209
      40 -> 64
      41 -> 44
      42 -> 81
      43 -> 109
      44 -> 121
      45 -> 95
      46 -> 132
      47 -> 120
      48 -> 139
      49 -> 73
      50 -> 163
      51 -> 113
      52 -> 30
      53 -> 16
      54 -> 143
      55 -> 246
      56 -> 13
      57 -> 102
      58 -> 153
      59 -> 230
      60 -> 116
      61 -> 29
      62 -> 125
      63 -> 183
      64 -> 100
      65 -> 122
      66 -> 2
      67 -> 129
      68 -> 79
      69 -> 134
      70 -> 75
      71 -> 166
      72 -> 28
      73 -> 215
      74 -> 85
      75 -> 35
      76 -> 14
      77 -> 226
      78 -> 17
      79 -> 144
      80 -> 204
      81 -> 56
      82 -> 76
      83 -> 91
      84 -> 65
      85 -> 42
      86 -> 150
      87 -> 31
      88 -> 112
      89 -> 159
      90 -> 21
      91 -> 108
      92 -> 43
      93 -> 131
      94 -> 57
      95 -> 69
      96 -> 227
      97 -> 203
      98 -> 216
      99 -> 140
      100 -> 161
      101 -> 98
      102 -> 158
      103 -> 141
      104 -> 236
      105 -> 137
      106 -> 205
      107 -> 126
      108 -> 157
      109 -> 70
      110 -> 147
      111 -> 222
      112 -> 104
      113 -> 127
      114 -> 106
      115 -> 200
      116 -> 233
      117 -> 213
      118 -> 244
      119 -> 208
      120 -> 214
      121 -> 162
      122 -> 212
      123 -> 67
      124 -> 194
      125 -> 254
      126 -> 46
      127 -> 179
      128 -> 239
      129 -> 225
      130 -> 114
      131 -> 115
      132 -> 210
      133 -> 190
      134 -> 178
      135 -> 33
      136 -> 182
      137 -> 72
      138 -> 78
      139 -> 84
      140 -> 186
      141 -> 207
      142 -> 149
      143 -> 123
      144 -> 155
      145 -> 241
      146 -> 201
      147 -> 89
      148 -> 211
      149 -> 41
      150 -> 169
      151 -> 97
      152 -> 96
      153 -> 191
      154 -> 93
      155 -> 124
      156 -> 221
      157 -> 217
      158 -> 111
      159 -> 92
      160 -> 184
      161 -> 86
      162 -> 232
      163 -> 62
      164 -> 177
      165 -> 61
      166 -> 188
      167 -> 187
      168 -> 252
      169 -> 99
      170 -> 231
      171 -> 172
      172 -> 11
      173 -> 117
      174 -> 68
      175 -> 5
      176 -> 192
      177 -> 118
      178 -> 12
      179 -> 164
      180 -> 19
      181 -> 173
      182 -> 10
      183 -> 247
      184 -> 15
      185 -> 105
      186 -> 228
      187 -> 38
      188 -> 77
      189 -> 58
      190 -> 165
      191 -> 245
      192 -> 27
      193 -> 48
      194 -> 251
      195 -> 1
      196 -> 255
      197 -> 40
      198 -> 180
      199 -> 63
      200 -> 87
      201 -> 0
      202 -> 249
      203 -> 223
      204 -> 206
      205 -> 7
      206 -> 3
      207 -> 54
      208 -> 26
      209 -> 253
      210 -> 83
      211 -> 193
      212 -> 107
      213 -> 4
      214 -> 22
      215 -> 220
      216 -> 52
      217 -> 39
      218 -> 24
      219 -> 59
      220 -> 151
      221 -> 74
      222 -> 154
      223 -> 25
      224 -> 36
      225 -> 196
      226 -> 47
      227 -> 66
      228 -> 152
      229 -> 242
      230 -> 160
      231 -> 218
      232 -> 45
      233 -> 234
      234 -> 128
      235 -> 248
      236 -> 6
      237 -> 167
      238 -> 198
      239 -> 219
      240 -> 60
      241 -> 168
      242 -> 170
      243 -> 51
      244 -> 148
      245 -> 20
      246 -> 136
      247 -> 110
      248 -> 146
      249 -> 32
      250 -> 90
      251 -> 202
      252 -> 130
      253 -> 119
      254 -> 145
      else -> 229
    }
  }
}
