package com.intellij.platform.split.connection.controlCenterTab

import com.intellij.openapi.components.BaseState
import com.intellij.openapi.components.StoredProperty
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.NlsSafe
import com.intellij.platform.split.connection.controlCenterTab.property.ConnectionConfigDurationProperty
import com.intellij.platform.split.connection.controlCenterTab.property.ConnectionConfigIntProperty
import com.intellij.platform.split.connection.controlCenterTab.property.ConnectionConfigProperty
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeFontStyle
import com.jetbrains.ide.model.uiautomation.BeLink
import com.jetbrains.ide.model.uiautomation.BeScrollbarPolicy
import com.jetbrains.ide.model.uiautomation.BeSizingType
import com.jetbrains.ide.model.uiautomation.ValidationStates
import com.jetbrains.rd.platform.codeWithMe.PlatformSplitBundle
import com.jetbrains.rd.ui.bedsl.button
import com.jetbrains.rd.ui.bedsl.link
import com.jetbrains.rd.ui.bedsl.dsl.SpanGridBuilder
import com.jetbrains.rd.ui.bedsl.dsl.VerticalGridBuilder
import com.jetbrains.rd.ui.bedsl.dsl.util.ValidationCheckResult
import com.jetbrains.rd.ui.bedsl.dsl.checkbox
import com.jetbrains.rd.ui.bedsl.dsl.combobox
import com.jetbrains.rd.ui.bedsl.dsl.label
import com.jetbrains.rd.ui.bedsl.dsl.scrollablePanel
import com.jetbrains.rd.ui.bedsl.dsl.textBox
import com.jetbrains.rd.ui.bedsl.dsl.verticalGrid
import com.jetbrains.rd.ui.bedsl.dsl.withCustomTextStyle
import com.jetbrains.rd.ui.bedsl.dsl.withMargin
import com.jetbrains.rd.ui.bedsl.dsl.withMaxSize
import com.jetbrains.rd.ui.bedsl.dsl.withMinSize
import com.jetbrains.rd.ui.bedsl.dsl.withValidationRule
import com.jetbrains.rd.ui.bedsl.extensions.inCollapsiblePanel
import com.jetbrains.rd.ui.bedsl.extensions.setVisibility
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.Property
import kotlin.time.DurationUnit
import kotlin.text.toIntOrNull
import kotlin.text.toLongOrNull
import org.jetbrains.annotations.ApiStatus

@ApiStatus.Internal
abstract class ConnectionConfigInternalWidgetTab : ConnectionConfigInternalWidgetCustomizationSingleSide {
  companion object {
    private const val SUB_ITEM_MARGIN_LEFT = 20
    private const val DISABLED_LABEL_MARGIN_LEFT = 27

    private val CHUNK_MASKS = intArrayOf(39, 51, 86, 10, 62, 25, 125)

    private val SHIFT_TABLE = intArrayOf(
      171, 31, 185, 48, 108, 117, 112, 97, 201, 7,
      180, 204, 46, 214, 226, 198, 241, 169, 231, 157,
      101, 155, 22, 187, 143, 232, 246, 39, 14, 107,
      23, 188, 100, 235, 69, 138, 26, 242, 179, 5,
      33, 28, 186, 134, 61, 121, 98, 165, 18, 66,
      124, 3, 89, 192, 203, 114, 227, 200, 118, 95,
      81, 211, 55, 44, 83, 252, 206, 34, 144, 249,
      150, 207, 176, 136, 149, 224, 132, 73, 41, 208,
      139, 77, 133, 172, 162, 59, 62, 247, 75, 244,
      82, 255, 126, 63, 145, 74, 220, 154, 142, 137,
      94, 10, 181, 212, 170, 233, 119, 238, 27, 195,
      156, 215, 109, 230, 0, 240, 251, 129, 190, 86,
      168, 164, 88, 159, 122, 90, 56, 120, 167, 115,
      15, 166, 52, 196, 50, 8, 78, 194, 49, 84,
      253, 37, 57, 9, 130, 161, 222, 173, 178, 35,
      197, 51, 54, 184, 111, 12, 30, 58, 79, 45,
      21, 147, 131, 4, 158, 32, 47, 11, 175, 148,
      182, 110, 229, 163, 146, 153, 60, 223, 160, 237,
      245, 199, 40, 218, 248, 228, 85, 104, 64, 71,
      254, 123, 174, 2, 93, 243, 67, 217, 16, 236,
      239, 225, 13, 91, 80, 151, 128, 65, 1, 210,
      116, 76, 216, 103, 193, 141, 70, 99, 102, 36,
      221, 127, 106, 24, 113, 152, 250, 177, 20, 202,
      105, 68, 213, 189, 87, 234, 19, 29, 25, 125,
      205, 72, 209, 53, 38, 92, 135, 43, 42, 96,
      140, 17, 219, 191, 183, 6,
    )

    // Two packed blocks of encoded strings; every chunk after the first one is preceded by its length
    private val encodedStrings: Array<String?> = run {
      val strings = arrayOfNulls<String>(44)
      var count = 0
      for ((data, firstLength, key) in listOf(Triple("", 17, 14), Triple("", 73, 78))) {
        var length = firstLength
        var offset = -1
        while (true) {
          offset++
          val chars = data.substring(offset, offset + length).toCharArray()
          for (i in chars.indices) {
            chars[i] = (chars[i].code xor (key xor CHUNK_MASKS[i % 7])).toChar()
          }
          strings[count++] = String(chars).intern()
          offset += length
          if (offset >= data.length) break
          length = data[offset].code
        }
      }
      strings
    }

    private val decodedStrings = arrayOfNulls<String>(44)

    // Decodes the selected string on first use and caches it
    private fun decodeString(selector: Int, seed: Int, key: Int): String {
      val index = (selector xor key xor 0x5540) and 0xffff
      if (decodedStrings[index] == null) {
        val chars = encodedStrings[index]!!.toCharArray()
        val shift = SHIFT_TABLE[chars[0].code and 0xff]
        val mixed = seed xor key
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
        decodedStrings[index] = String(chars).intern()
      }
      return decodedStrings[index]!!
    }
  }

  private val propertiesExpandState: Array<String> = arrayOf(
    decodeString(712365450 + 54832, -712496520 + 64441, 7538380046074L.toInt()),
    decodeString(712365450 + 54833, -712496520 + 57299, 7538380046074L.toInt()),
    decodeString(712365450 + 54830, -712365450 - 63620, 7538380046074L.toInt()),
    decodeString(712365450 + 54831, 712365450 + 50463, 7538380046074L.toInt()),
  )

  override fun isAvailable(project: Project): Boolean = service<ConnectionConfigurationWidgetService>().isAvailable

  abstract fun getModel(lifetime: Lifetime, project: Project): ConnectionConfigInternalWidgetModel

  abstract fun dropTransport(project: Project)

  abstract fun dropWire(project: Project)

  private var _model: ConnectionConfigInternalWidgetModel? = null
  protected fun getModel(): ConnectionConfigInternalWidgetModel = _model ?: error(decodeString(-297659970 - 50951, -297659970 - 50976, 23098036396031L.toInt()))

  override fun getControl(lifetime: Lifetime, project: Project): BeControl {
    lifetime.bracketIfAlive({
      getModel(lifetime, project)
        .apply {
          subscribeOnProxyState(lifetime)
          startWireStatsUpdater(lifetime)
        }
        .also { _model = it }
    }, {
      _model = null
    })

    return scrollablePanel(BeScrollbarPolicy.VERTICAL) {
      val enableTogglePanel = verticalGrid { enableTogglePanel(lifetime) }
      val disabledTextPanel = verticalGrid { disabledTextPanel() }
      val connectionPanel = verticalGrid {
        pingPanel(lifetime)
        connectionStatePanel(lifetime, project)
        connectionConfigPanel(lifetime)
        addAdditionalPanels(this, lifetime, project)
      }

      // set visibility of panels dynamically
      getModel().enabledProperty.advise(lifetime) { enabled ->
        disabledTextPanel.setVisibility(enabled == null || !enabled)
        connectionPanel.setVisibility(enabled == true)
      }

      // align and add panels to vertical grid
      verticalGrid {
        row { enableTogglePanel }
        row { disabledTextPanel }
        row { connectionPanel }
      }.withMargin(15, 20, 20, 20)
    }
  }

  open fun addAdditionalPanels(grid: VerticalGridBuilder, lifetime: Lifetime, project: Project) {
    // To override
  }

  private fun VerticalGridBuilder.enableTogglePanel(lifetime: Lifetime) {
    row {
      verticalGrid(decodeString(708695490 + 32498, 708695490 + 38530, 33561583157741L.toInt())) {
        newRowChild(BeSizingType.Fit, BeSizingType.Fit) {
          checkbox(PlatformSplitBundle.message(decodeString(-1273607190 + 34816, 1273607190 - 45012, 36862430709424L.toInt())), getModel().enabledProperty, lifetime)
        }

        existingRowChild(BeSizingType.Fit) {
          createResetButton(lifetime)
        }
      }
    }
  }

  private fun requireReset(): Boolean {
    val isEnabled = service<ConnectionConfigurationWidgetService>().isEnabled

    if (!isEnabled) {
      return false
    }

    return !getModel().componentState.isEqualToDefault { it.name !in propertiesExpandState }
  }

  private fun BaseState.isEqualToDefault(filter: (StoredProperty<Any?>) -> Boolean = { true }): Boolean {
    val properties = __getProperties().filter(filter)

    if (properties.isEmpty()) {
      return true
    }

    return properties.all { (it as StoredProperty<*>).isEqualToDefault() }
  }

  private fun VerticalGridBuilder.disabledTextPanel() {
    row {
      label(PlatformSplitBundle.message(decodeString(2036041380 + 31598, 2036041380 + 44848, 72582688429903L.toInt())))
        .withMargin(DISABLED_LABEL_MARGIN_LEFT)
    }
  }

  private fun createResetButton(lifetime: Lifetime): BeLink {
    val resetLink = link(PlatformSplitBundle.message(decodeString(-434497050 - 40347, -434628120 + 64700, 45332945250586L.toInt())), lifetime) {
      getModel().resetConfiguration()
    }

    getModel().enabledProperty.advise(lifetime) { enable ->
      resetLink.setVisibility(enable == true && requireReset())
    }

    getModel().delayPingDirectProperty.subscribeOnChange(lifetime) { durationEntry ->
      resetLink.setVisibility(durationEntry.value.isEmpty() || requireReset())
    }

    getModel().delayPingUiProperty.subscribeOnChange(lifetime) { durationEntry ->
      resetLink.setVisibility(durationEntry.value.isEmpty() || requireReset())
    }

    getModel().connectionConfigProperties.forEach { property ->
      property.subscribeOnChange(lifetime) {
        resetLink.setVisibility(requireReset())
      }
    }

    resetLink.setVisibility(requireReset())

    return resetLink
  }

  private fun VerticalGridBuilder.pingPanel(lifetime: Lifetime) {
    row {
      verticalGrid(decodeString(-549183300 - 42232, -549183300 - 62754, 76200760520356L.toInt())) {
        createPingRow(lifetime, PingKind.DIRECT)

        createPingRow(lifetime, PingKind.UI)
      }.inCollapsiblePanel(PlatformSplitBundle.message(decodeString(-549183300 - 42231, -549183300 - 52844, 76200760520356L.toInt())), getModel().componentState.pingPanelExpanded).also { panel ->
        panel.isExpanded.advise(lifetime) { expand ->
          getModel().componentState.pingPanelExpanded = expand
        }
      }
    }
  }

  private fun SpanGridBuilder.createPingRow(lifetime: Lifetime, kind: PingKind) {
    val ping = when (kind) {
      PingKind.DIRECT -> getModel().pingsDirectProperty
      PingKind.UI -> getModel().pingUiProperty
    }

    val delayPingTime = when (kind) {
      PingKind.DIRECT -> getModel().delayPingDirectProperty
      PingKind.UI -> getModel().delayPingUiProperty
    }

    if (delayPingTime.value.value.toLongOrNull() == null) {
      delayPingTime.value.set("")
    }

    newRowChild(BeSizingType.Fit, BeSizingType.Fit) {
      label(kind.description).withSubItemMargin()
    }

    existingRowChild(BeSizingType.Fit) {
      label(ping, lifetime)
        .withCustomTextStyle(BeFontStyle.MONOSPACE)
        .withMinSize(50)
        .withMargin(20)
    }

    existingRowChild(BeSizingType.Fit) {
      label(PlatformSplitBundle.message(decodeString(1487513430 + 33548, 1487513430 + 48999, 98257454399232L.toInt())))
        .withMargin(25)
    }

    existingRowChild(BeSizingType.Fit) {
      textBox(delayPingTime.value, lifetime)
        .withValidationRule(lifetime, ::intValueTextBoxValidationRule)
        .withMargin(5)
    }

    existingRowChild(BeSizingType.Fit) {
      durationUnitComboBox(lifetime, delayPingTime)
    }
  }

  private fun VerticalGridBuilder.connectionStatePanel(lifetime: Lifetime, project: Project) {
    row {
      verticalGrid(decodeString(1111080390 + 45192, -1111080390 - 30365, 98132523891501L.toInt())) {
        transportPanel(lifetime, project)
        wirePanel(lifetime, project)
      }.inCollapsiblePanel(PlatformSplitBundle.message(decodeString(1111080390 + 45187, 1111080390 + 19350, 98132523891501L.toInt())), getModel().componentState.connectionStatePanelExpanded)
        .also { panel ->
          panel.isExpanded.advise(lifetime) { expand ->
            getModel().componentState.connectionStatePanelExpanded = expand
          }
        }
    }
  }

  private fun SpanGridBuilder.transportPanel(lifetime: Lifetime, project: Project) {
    newRowChild(BeSizingType.Fit, BeSizingType.Fit) {
      label(PlatformSplitBundle.message(decodeString(1781634510 - 1553, -1781634510 - 12347, 54659535461080L.toInt()))).withSubItemMargin()
    }

    existingRowChild(BeSizingType.Fill) {
      label(getModel().transportSpeedStateProperty, lifetime)
        .withCustomTextStyle(BeFontStyle.MONOSPACE)
    }

    existingRowChild(BeSizingType.Fit) {
      button(PlatformSplitBundle.message(decodeString(1528538340 - 59886, -1528538340 + 57637, 32651869876112L.toInt())), lifetime) {
        dropTransport(project)
      }.withMargin(20)
    }
  }

  private fun SpanGridBuilder.wirePanel(lifetime: Lifetime, project: Project) {
    newRowChild(BeSizingType.Fit, BeSizingType.Fit) {
      label(PlatformSplitBundle.message(decodeString(-2055439740 - 33679, -2055439740 - 58695, 8596469031826L.toInt()))).withSubItemMargin()
    }

    existingRowChild(BeSizingType.Fit) {
      label(getModel().wireConnectionStateProperty, lifetime)
        .withCustomTextStyle(BeFontStyle.MONOSPACE)
    }

    existingRowChild(BeSizingType.Fit) {
      button(PlatformSplitBundle.message(decodeString(1874694210 - 47565, -1874694210 + 37244, 41439719097117L.toInt())), lifetime) {
        dropWire(project)
        _model = null
      }.withMargin(20)
    }
  }

  private fun VerticalGridBuilder.connectionConfigPanel(lifetime: Lifetime) {
    row {
      verticalGrid(decodeString(-1290646290 + 41380, -1290646290 + 15757, 84390521781243L.toInt())) {
        connectionControlPanel(lifetime)
      }.inCollapsiblePanel(PlatformSplitBundle.message(decodeString(-1290646290 + 41379, 1290646290 - 41714, 84390521781243L.toInt())), getModel().componentState.connectionConfigPanelExpanded)
        .also { panel ->
          panel.isExpanded.advise(lifetime) { expand ->
            getModel().componentState.connectionConfigPanelExpanded = expand
          }
        }
    }
  }

  private fun SpanGridBuilder.connectionControlPanel(lifetime: Lifetime) {
    connectionConfigPanel(lifetime)
  }

  private fun SpanGridBuilder.connectionConfigPanel(lifetime: Lifetime) {
    for (property in getModel().connectionConfigProperties) {
      addConnectionConfigProperty(lifetime, property)
    }
  }

  private fun SpanGridBuilder.addConnectionConfigProperty(
    lifetime: Lifetime,
    property: ConnectionConfigProperty<*>,
  ) {
    newRowChild(BeSizingType.Fit, BeSizingType.Fit) {
      label(property.name).withSubItemMargin()
    }

    if (property.value.value.toLongOrNull() == null) {
      property.value.set("")
    }

    existingRowChild(BeSizingType.Fit) {
      textBox(property.value, lifetime)
        .withValidationRule(lifetime, ::intValueTextBoxValidationRule)
        .withMargin(10)
    }

    val control = when (property) {
      is ConnectionConfigDurationProperty -> durationUnitComboBox(lifetime, property)
      is ConnectionConfigIntProperty -> label(Property(property.suffix), lifetime)
      else -> error(decodeString(-712103310 - 57755, -712103310 - 51376, 131713049894277L.toInt()))
    }

    existingRowChild(BeSizingType.Fit) {
      control.withMargin(5)
    }
  }

  internal fun intValueTextBoxValidationRule(valueString: String): ValidationCheckResult {
    val value = valueString.toIntOrNull() ?: return ValidationCheckResult(decodeString(-1782027720 + 42490, 1782027720 - 43625, 118723998991713L.toInt()))

    return if (value < 0) {
      ValidationCheckResult(decodeString(-1782027720 + 42493, 1781896650 + 61460, 118723998991713L.toInt()))
    }
    else {
      ValidationCheckResult(state = ValidationStates.validationPassed)
    }
  }

  private fun durationUnitComboBox(lifetime: Lifetime, property: ConnectionConfigDurationProperty): BeControl {
    return combobox(property.unit, lifetime, ConnectionConfigInternalWidgetModel.durationUnitValues) { unit: DurationUnit ->
      label(unit.shorten())
    }
      .withMargin(5)
      .withMaxSize(150)
  }

  protected fun BeControl.withSubItemMargin(): BeControl {
    return withMargin(SUB_ITEM_MARGIN_LEFT)
  }

  @NlsSafe
  private fun DurationUnit.shorten(): String {
    return when (this) {
      DurationUnit.MILLISECONDS -> decodeString(-639359460 - 40817, -639359460 - 18470, 10955822191613L.toInt())
      else -> name
    }
  }

}
