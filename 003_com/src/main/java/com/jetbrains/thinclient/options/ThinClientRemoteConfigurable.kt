package com.jetbrains.thinclient.options

import com.intellij.ide.IdeBundle
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.options.Configurable
import com.intellij.openapi.options.SearchableConfigurable
import com.intellij.openapi.options.ex.HierarchicalConfigurable
import com.intellij.openapi.options.ex.Weighted
import com.intellij.openapi.options.newEditor.ConfigurableMarkerProvider
import com.intellij.openapi.options.newEditor.ConfigurableProjectProvider
import com.intellij.openapi.options.newEditor.ExternalUpdateRequest
import com.intellij.openapi.options.newEditor.SettingsEditor
import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.rd.defineNestedLifetime
import com.intellij.openapi.util.NlsContexts
import com.intellij.ui.AncestorListenerAdapter
import com.intellij.ui.ComponentUtil
import com.intellij.ui.ScrollPaneFactory
import com.intellij.ui.components.ActionLink
import com.intellij.ui.components.JBLoadingPanel
import com.intellij.util.ui.JBUI
import com.intellij.util.ui.components.BorderLayoutPanel
import com.jetbrains.codeWithMe.model.BeControlConfigurableComponentContent
import com.jetbrains.codeWithMe.model.ConfigurableChild
import com.jetbrains.codeWithMe.model.ConfigurableComponent
import com.jetbrains.codeWithMe.model.ConfigurableInfo
import com.jetbrains.codeWithMe.model.ConfigurableModel
import com.jetbrains.codeWithMe.model.EmptyConfigurableComponentContent
import com.jetbrains.codeWithMe.model.RemoteSettingsSession
import com.jetbrains.codeWithMe.model.TopComponentControllerModel
import com.jetbrains.codeWithMe.model.TopComponentModel
import com.jetbrains.rd.platform.toProject
import com.jetbrains.rd.ui.bindable.getView
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.put
import com.jetbrains.rd.util.reactive.adviseOnce
import com.jetbrains.rd.util.reactive.fire
import com.jetbrains.rdclient.protocol.IPermittedModalities
import java.awt.BorderLayout
import java.awt.Component
import java.awt.event.ActionListener
import javax.swing.Box
import javax.swing.BoxLayout
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JPanel
import javax.swing.JScrollPane
import javax.swing.ScrollPaneConstants
import javax.swing.SwingConstants
import javax.swing.event.AncestorEvent
import org.jetbrains.annotations.Contract

class ThinClientRemoteConfigurable(
  private val settingsSession: RemoteSettingsSession,
  private val session: ClientAppSession,
  private val configurableInfo: ConfigurableInfo,
) : HierarchicalConfigurable,
    Weighted, Configurable.TopComponentProvider, Configurable.VariableProjectAppLevel, ConfigurableProjectProvider,
    ConfigurableMarkerProvider, Configurable.NoScroll, Configurable.NoMargin, Configurable.ClassCastChecker,
    SearchableConfigurable, RemoteConfigurableMarker {

  companion object {
    private val encryptedStrings: Array<String?>
    private val decryptedStrings: Array<String?>

    // decodes the string table used by decryptString
    init {
      val strings = arrayOfNulls<String>(27)
      var count = 0
      var data = ""
      var dataLength = data.length
      var chunkLength = 15
      var pos = -1
      var base = 43
      var lastPart = false
      while (true) {
        pos++
        val chars = data.substring(pos, pos + chunkLength).toCharArray()
        var j = 0
        do {
          val mask = when (j % 7) {
            0 -> 14
            1 -> 10
            2 -> 105
            3 -> 110
            4 -> 32
            5 -> 10
            else -> 91
          }
          chars[j] = (chars[j].code xor (base xor mask)).toChar()
          j++
        } while (j < chars.size)
        strings[count++] = String(chars).intern()
        pos += chunkLength
        if (pos < dataLength) {
          chunkLength = data[pos].code
          continue
        }
        if (lastPart) break
        data = ""
        dataLength = data.length
        chunkLength = 8
        pos = -1
        base = 72
        lastPart = true
      }
      encryptedStrings = strings
      decryptedStrings = arrayOfNulls(27)
    }

    private val LOG = logger<ThinClientRemoteConfigurable>()

    private fun decryptString(index: Int, seed: Int, key: Int): String {
      val slot = (index xor key xor 0xffffc1e1L.toInt()) and 0xffff
      decryptedStrings[slot]?.let { return it }
      val chars = encryptedStrings[slot]!!.toCharArray()
      val offset = when (chars[0].code and 0xff) {
        0 -> 178; 1 -> 211; 2 -> 206; 3 -> 241; 4 -> 201; 5 -> 168; 6 -> 32; 7 -> 7; 8 -> 155; 9 -> 213
        10 -> 125; 11 -> 205; 12 -> 240; 13 -> 236; 14 -> 34; 15 -> 131; 16 -> 129; 17 -> 86; 18 -> 166; 19 -> 177
        20 -> 92; 21 -> 15; 22 -> 94; 23 -> 159; 24 -> 128; 25 -> 1; 26 -> 156; 27 -> 81; 28 -> 62; 29 -> 246
        30 -> 147; 31 -> 83; 32 -> 71; 33 -> 56; 34 -> 104; 35 -> 161; 36 -> 219; 37 -> 203; 38 -> 50; 39 -> 172
        40 -> 11; 41 -> 116; 42 -> 115; 43 -> 89; 44 -> 70; 45 -> 157; 46 -> 152; 47 -> 59; 48 -> 183; 49 -> 245
        50 -> 237; 51 -> 162; 52 -> 134; 53 -> 6; 54 -> 171; 55 -> 120; 56 -> 192; 57 -> 76; 58 -> 46; 59 -> 31
        60 -> 27; 61 -> 138; 62 -> 119; 63 -> 200; 64 -> 99; 65 -> 195; 66 -> 84; 67 -> 101; 68 -> 227; 69 -> 30
        70 -> 64; 71 -> 55; 72 -> 38; 73 -> 42; 74 -> 252; 75 -> 217; 76 -> 185; 77 -> 87; 78 -> 170; 79 -> 135
        80 -> 47; 81 -> 72; 82 -> 111; 83 -> 216; 84 -> 255; 85 -> 75; 86 -> 194; 87 -> 68; 88 -> 29; 89 -> 145
        90 -> 191; 91 -> 149; 92 -> 196; 93 -> 160; 94 -> 117; 95 -> 130; 96 -> 250; 97 -> 181; 98 -> 214; 99 -> 224
        100 -> 243; 101 -> 184; 102 -> 112; 103 -> 61; 104 -> 226; 105 -> 40; 106 -> 215; 107 -> 186; 108 -> 251; 109 -> 136
        110 -> 82; 111 -> 2; 112 -> 0; 113 -> 58; 114 -> 77; 115 -> 90; 116 -> 228; 117 -> 93; 118 -> 189; 119 -> 207
        120 -> 238; 121 -> 218; 122 -> 108; 123 -> 60; 124 -> 16; 125 -> 173; 126 -> 5; 127 -> 220; 128 -> 133; 129 -> 242
        130 -> 45; 131 -> 204; 132 -> 79; 133 -> 78; 134 -> 67; 135 -> 254; 136 -> 132; 137 -> 43; 138 -> 142; 139 -> 88
        140 -> 127; 141 -> 19; 142 -> 199; 143 -> 97; 144 -> 229; 145 -> 4; 146 -> 225; 147 -> 113; 148 -> 53; 149 -> 3
        150 -> 154; 151 -> 100; 152 -> 153; 153 -> 244; 154 -> 164; 155 -> 158; 156 -> 209; 157 -> 13; 158 -> 235; 159 -> 122
        160 -> 144; 161 -> 103; 162 -> 193; 163 -> 197; 164 -> 44; 165 -> 150; 166 -> 202; 167 -> 175; 168 -> 210; 169 -> 248
        170 -> 139; 171 -> 39; 172 -> 33; 173 -> 126; 174 -> 22; 175 -> 212; 176 -> 102; 177 -> 74; 178 -> 222; 179 -> 230
        180 -> 174; 181 -> 249; 182 -> 137; 183 -> 35; 184 -> 23; 185 -> 124; 186 -> 96; 187 -> 57; 188 -> 37; 189 -> 21
        190 -> 17; 191 -> 165; 192 -> 91; 193 -> 18; 194 -> 179; 195 -> 169; 196 -> 188; 197 -> 109; 198 -> 231; 199 -> 41
        200 -> 180; 201 -> 69; 202 -> 12; 203 -> 80; 204 -> 239; 205 -> 247; 206 -> 163; 207 -> 182; 208 -> 65; 209 -> 234
        210 -> 233; 211 -> 49; 212 -> 14; 213 -> 85; 214 -> 106; 215 -> 114; 216 -> 253; 217 -> 141; 218 -> 190; 219 -> 52
        220 -> 54; 221 -> 151; 222 -> 176; 223 -> 24; 224 -> 105; 225 -> 51; 226 -> 140; 227 -> 221; 228 -> 107; 229 -> 28
        230 -> 10; 231 -> 148; 232 -> 26; 233 -> 143; 234 -> 98; 235 -> 232; 236 -> 223; 237 -> 66; 238 -> 25; 239 -> 36
        240 -> 48; 241 -> 110; 242 -> 20; 243 -> 121; 244 -> 187; 245 -> 167; 246 -> 9; 247 -> 95; 248 -> 123; 249 -> 198
        250 -> 146; 251 -> 8; 252 -> 63; 253 -> 208; 254 -> 118
        else -> 73
      }
      val mixed = seed xor key
      var evenKey = (mixed and 0xff) - offset
      if (evenKey < 0) {
        evenKey += 256
      }
      var oddKey = ((mixed and 0xffff) ushr 8) - offset
      if (oddKey < 0) {
        oddKey += 256
      }
      for (j in chars.indices) {
        if (j % 2 == 0) {
          chars[j] = (chars[j].code xor evenKey).toChar()
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
        }
        else {
          chars[j] = (chars[j].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
        }
      }
      val result = String(chars).intern()
      decryptedStrings[slot] = result
      return result
    }
  }

  // Lifetime of the Swing components, nested in the settings manager's lifetime and terminated in disposeUIResources()
  private val mySwingComponentLifetimeDefinition: LifetimeDefinition =
    ThinClientRemoteSettingsManager.getInstance(session).defineNestedLifetime()
  private val mySwingComponentLifetime: Lifetime get() = mySwingComponentLifetimeDefinition.lifetime

  private var myConfigurableModel: ConfigurableModel? = null

  private var myLoadingPanel: JBLoadingPanel? = null
  internal var myLoadingPanelContent: JComponent? = null
  internal var isLoadingPanelVisible: Boolean = false

  private var myTopComponent: JComponent? = null
  private val myTopComponentPanel = lazy { if (isAvailable()) JPanel(BorderLayout()) else null }
  private var isTopComponentPanelVisible: Boolean = false

  // local controller, assigned in getCenterComponent(Configurable.TopComponentController)
  private var localTopComponentController: Configurable.TopComponentController? = null
  // remote controller model, linked with the local controller once both are known
  private var remoteTopComponentControllerModel: TopComponentControllerModel? = null
  // prevents repeatable linking
  private var isRemoteTopComponentControllerLinked = false

  private var overriddenId: String? = null
  private var overriddenParentId: String? = null

  private val directTransferComponentsCache: ThinClientRemoteSettingsManager.FixedSizeFifoDeque =
    ThinClientRemoteSettingsManager.getInstance(session).getDirectTransferComponentsCache(project)

  private var markerText: String? = null

  init {
    mySwingComponentLifetime.onTermination {
      LOG.trace(decryptString(652450436, -652473897, 56306368797546L.toInt()) + id)

      myLoadingPanelContent?.let {
        directTransferComponentsCache.remove(it)
      }
      myTopComponent?.let {
        directTransferComponentsCache.remove(it)
      }

      isRemoteTopComponentControllerLinked = false
    }
  }

  fun overrideId(newId: String) {
    overriddenId = newId
  }

  fun overrideParentId(newParentId: String) {
    overriddenParentId = newParentId
  }

  override fun getId(): String {
    return overriddenId ?: configurableInfo.id
  }

  override fun createComponent(): JComponent? {
    IPermittedModalities.getInstance().allowPumpProtocolUnderCurrentModality()

    val loadingPanel = JBLoadingPanel(
      BorderLayout(),
      mySwingComponentLifetime.createNestedDisposable()
    )
    loadingPanel.name = decryptString(1120980474, 1120975876, 36592000371742L.toInt())
    myLoadingPanel = loadingPanel
    loadingPanel.startLoading()

    loadingPanel.addAncestorListener(object : AncestorListenerAdapter() {
      override fun ancestorAdded(event: AncestorEvent?) {
        isLoadingPanelVisible = true
      }

      override fun ancestorRemoved(event: AncestorEvent?) {
        isLoadingPanelVisible = false
      }
    })
    if (isAvailable()) {
      myTopComponentPanel.value?.addAncestorListener(object : AncestorListenerAdapter() {
        override fun ancestorAdded(event: AncestorEvent?) {
          isTopComponentPanelVisible = true
        }

        override fun ancestorRemoved(event: AncestorEvent?) {
          isTopComponentPanelVisible = false
        }
      })
    }

    val model = ConfigurableModel(configurableInfo.id).apply {
      isModified.advise(mySwingComponentLifetime) { ApplicationManager.getApplication().messageBus.syncPublisher(ExternalUpdateRequest.TOPIC).requestUpdate(this@ThinClientRemoteConfigurable) }
    }
    myConfigurableModel = model
    settingsSession.configurablesModels.put(mySwingComponentLifetime, configurableInfo.id, model)

    return loadingPanel
  }

  internal fun requestContent() {
    val model = myConfigurableModel ?: throw IllegalStateException()
    val contentComponent = model.contentComponent.value
    if (contentComponent != null) return

    val configurableComponent = ConfigurableComponent()
    configurableComponent.content.adviseOnce(mySwingComponentLifetime) { contentModel ->
      val component = when (contentModel) {
        is BeControlConfigurableComponentContent -> contentModel.beControl.getView(mySwingComponentLifetime)
        is EmptyConfigurableComponentContent -> createDefaultContent()
        else -> error(decryptString(1854184666, -1854209309, 109846229376297L.toInt()) + contentModel.javaClass)
      }

      LOG.trace(decryptString(1854184667, -1854180007, 109846229376297L.toInt()) + id)
      directTransferComponentsCache.putAsFirst(component) { disposeContentComponentIfPossible() }

      (myLoadingPanel ?: throw IllegalStateException()).setLoadedContent(component)
    }
    model.contentComponent.set(configurableComponent)
  }

  internal fun requestTopComponent() {
    val model = myConfigurableModel ?: throw IllegalStateException()
    val topComponentModel = model.topComponentModel.value
    if (topComponentModel != null) return

    val newTopComponentModel = TopComponentModel()
    newTopComponentModel.topComponent.adviseOnce(mySwingComponentLifetime) {
      val topComponent = it.getView(mySwingComponentLifetime)
      myTopComponent = topComponent

      LOG.trace(decryptString(289168419, 289174439, 52578700467671L.toInt()) + id)
      directTransferComponentsCache.putAsFirst(topComponent) { disposeTopComponentIfPossible() }

      val p = myTopComponentPanel.value
        ?: throw IllegalStateException(decryptString(289168416, 289145134, 52578700467671L.toInt()))
      p.add(topComponent, decryptString(289168447, 289164437, 52578700467671L.toInt()))
      p.revalidate()
    }
    newTopComponentModel.topComponentControllerModel.adviseOnce(mySwingComponentLifetime) {
      remoteTopComponentControllerModel = it
      tryToLinkRemoteTopComponentController()
    }
    model.topComponentModel.set(newTopComponentModel)
  }

  private fun JBLoadingPanel.setLoadedContent(component: JComponent) {
    stopLoading()
    myLoadingPanelContent = component
    add(component, decryptString(-1834994427, -1834981501, 109098299290850L.toInt()))
    component.revalidate()
  }

  private fun JBLoadingPanel.removeLoadedContent() {
    myLoadingPanelContent?.let {
      myLoadingPanel?.contentPanel?.remove(it)
    }
    myLoadingPanelContent = null
    // show again, as before getting content
    startLoading()
  }

  private fun createDefaultContent(): JComponent {
    val panel = BorderLayoutPanel()
    panel.border = JBUI.Borders.empty(11, 16, 16, 16)

    val children = configurableInfo.children
    if (children == null || children.isEmpty()) {
      panel.add(
        decryptString(692925307, 692921297, 59248380932755L.toInt()), JLabel(
          IdeBundle.message(decryptString(692925301, 692943031, 59248380932755L.toInt())),
          SwingConstants.CENTER
        )
      )
      panel.preferredSize = JBUI.size(800, 600)
      return panel
    }

    panel.addToTop(JLabel(configurableInfo.description ?: configurableInfo.displayName))

    val configurablePanel1 = JPanel()
    configurablePanel1.layout = BoxLayout(configurablePanel1, BoxLayout.Y_AXIS)
    configurablePanel1.add(Box.createVerticalStrut(10))

    panel.add(configurablePanel1, decryptString(692925307, 692921297, 59248380932755L.toInt()))
    children.forEach {
      if (it !is ConfigurableChild) return@forEach

      val link = ActionLink(it.displayName, ActionListener { _ ->
        val configurable = ThinClientRemoteSettingsConfigurationGroupsHelper.getInstance(session).getConfigurableFromId(project, it.id)
        val editor = if (configurable != null) {
          ComponentUtil.getParentOfType(SettingsEditor::class.java, panel as Component)
        }
        else {
          LOG.warn(decryptString(290277329, 290281763, 30536927184424L.toInt()) + it.id +
                   decryptString(290277328, 290284210, 30536927184424L.toInt()))
          return@ActionListener
        }
        editor?.select(configurable)
      })
      link.border = JBUI.Borders.empty(1, 17, 3, 1)
      configurablePanel1.add(link)
    }

    val scrollPane: JScrollPane = ScrollPaneFactory.createScrollPane(panel, true)
    scrollPane.horizontalScrollBarPolicy = ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER

    return scrollPane
  }

  override fun isModified(): Boolean {
    // ask the remote side to recheck the modified state
    val checkIsModifiedRequestHook = myConfigurableModel?.checkIsModified
    checkIsModifiedRequestHook?.fire()

    val model = myConfigurableModel ?: return false
    return model.isModified.value
  }

  override fun apply() {
    val applyRequestHook = myConfigurableModel?.apply ?: return
    applyRequestHook.fire(Unit)
  }

  override fun reset() {
    val model = myConfigurableModel ?: return
    // do not fire remote request if content was not loaded before
    val contentComponent = model.contentComponent.value ?: return
    if (contentComponent.content.valueOrNull == null) return

    val resetRequestHook = model.reset ?: return
    resetRequestHook.fire(Unit)
  }

  override fun disposeUIResources() {
    mySwingComponentLifetimeDefinition.terminate()
  }

  @Contract(pure = true)
  override fun getDisplayName(): @NlsContexts.ConfigurableName String {
    return configurableInfo.displayName
  }

  override fun getParentId(): String? {
    return overriddenParentId ?: configurableInfo.parentId
  }

  override fun addChild(configurable: Configurable?): HierarchicalConfigurable {
    return if (configurable != null) {
      ThinClientCompositeConfigurableWrapper(this, configurable)
    }
    else {
      this
    }
  }

  override fun getWeight(): Int {
    return configurableInfo.weight
  }

  override fun isAvailable(): Boolean {
    return configurableInfo.isTopComponentProvider
  }

  override fun getCenterComponent(controller: Configurable.TopComponentController): Component {
    localTopComponentController = controller
    tryToLinkRemoteTopComponentController()

    return myTopComponentPanel.value ?: throw IllegalStateException()
  }

  private fun tryToLinkRemoteTopComponentController() {
    // links only once both the local controller and the remote model are known
    val controller = localTopComponentController ?: return
    val controllerModel = remoteTopComponentControllerModel ?: return
    if (isRemoteTopComponentControllerLinked) return

    isRemoteTopComponentControllerLinked = true

    controllerModel.topLeftComponent.advise(mySwingComponentLifetime) { controller.setLeftComponent(it?.getView(mySwingComponentLifetime)) }
    controllerModel.showProgress.advise(mySwingComponentLifetime) { controller.showProgress(it) }
    controllerModel.showProject.advise(mySwingComponentLifetime) { controller.showProject(it) }
  }

  internal fun disposeContentComponentIfPossible() {
    val loadingContent = myLoadingPanelContent ?: return
    if (directTransferComponentsCache.contains(loadingContent) || isLoadingPanelVisible) return
    LOG.trace(decryptString(-913700465, -913679950, 72946638243938L.toInt()) + id)

    myLoadingPanel?.removeLoadedContent()
    myLoadingPanelContent = null

    myConfigurableModel?.contentComponent?.set(null)
  }

  internal fun disposeTopComponentIfPossible() {
    val topComponent = myTopComponent ?: return
    if (directTransferComponentsCache.contains(topComponent) || isTopComponentPanelVisible) return
    LOG.trace(decryptString(-847479870, -847505960, 16699680340526L.toInt()) + id)

    myTopComponent?.let { myTopComponentPanel.value?.remove(it) }
    myTopComponent = null

    myConfigurableModel?.topComponentModel?.set(null)
    isRemoteTopComponentControllerLinked = false
  }

  override fun isProjectLevel(): Boolean {
    return configurableInfo.projectId != null
  }

  override fun getProject(): Project? {
    val projectId = configurableInfo.projectId ?: return null
    return projectId.toProject()
  }

  override fun getMarkerText(): String? {
    return markerText
  }

  override fun setMarkerText(text: String?) {
    markerText = text
  }

  override fun <T : Any?> tryToCast(type: Class<T>): Boolean {
    return configurableInfo.className == type.name
  }

}
