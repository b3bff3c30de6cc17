package com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data

import com.intellij.icons.AllIcons
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import com.intellij.ui.SimpleTextAttributes
import com.intellij.util.application
import com.jetbrains.codeWithMe.model.portForwardingModel
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeGrid
import com.jetbrains.ide.model.uiautomation.BeLink
import com.jetbrains.ide.model.uiautomation.BeTextBox
import com.jetbrains.ide.model.uiautomation.ValidationStates
import com.jetbrains.rd.platform.codeWithMe.PlatformSplitBundle
import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PerClientPortForwardingManager
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortConfiguration
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isExposedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isPerClientReversedForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.socket.ServerSocketPortState
import com.jetbrains.rd.ui.bedsl.link
import com.jetbrains.rd.ui.bedsl.dsl.horizontalGrid
import com.jetbrains.rd.ui.bedsl.dsl.icon
import com.jetbrains.rd.ui.bedsl.dsl.label
import com.jetbrains.rd.ui.bedsl.dsl.richText
import com.jetbrains.rd.ui.bedsl.dsl.setElement
import com.jetbrains.rd.ui.bedsl.dsl.textBox
import com.jetbrains.rd.ui.bedsl.dsl.withMargin
import com.jetbrains.rd.ui.bedsl.dsl.withValidationRule
import com.jetbrains.rd.ui.bedsl.dsl.util.BeMarginsBuilder
import com.jetbrains.rd.ui.bedsl.dsl.util.ValidationCheckResult
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IOptProperty
import com.jetbrains.rd.util.reactive.IOptPropertyView
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.OptProperty
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.adviseWithPrev
import com.jetbrains.rd.util.reactive.flowInto
import com.jetbrains.rd.util.reactive.whenTrue
import com.jetbrains.rdserver.SplitBackendBundle
import com.jetbrains.rdserver.core.protocol
import com.jetbrains.rdserver.portForwarding.PortForwardingConfiguration
import com.jetbrains.rdserver.portForwarding.internal.ForwardedPortsFilter
import com.jetbrains.rdserver.toRichText
import com.jetbrains.rdserver.unattendedHost.getControllerSession
import com.jetbrains.rdserver.unattendedHost.portForwarding.ui.PortForwardingBackendControlCenterColumns
import com.jetbrains.rdserver.unattendedHost.portForwarding.ui.PortForwardingStatus
import com.jetbrains.rdserver.unattendedHost.portForwarding.ui.PortForwardingStatusProperty
import org.jetbrains.annotations.Nls
import javax.swing.Icon

@Suppress("UnstableApiUsage")
abstract class ForwardedPortUiData(
  val lifetime: Lifetime,
  forwardedPort: ForwardedPort? = null
) {
  val forwardedPortProperty: Property<ForwardedPort?> = Property(forwardedPort)
  val statusProperty: PortForwardingStatusProperty = PortForwardingStatusProperty()

  internal val remotePortValueProperty: Property<String> = Property("")

  @Nls
  internal val localPortValueProperty: Property<String> = Property("")

  val nameProperty: IProperty<String> = Property("")
  val isReadOnlyProperty: IProperty<Boolean> = Property(false)
  val descriptionProperty: IProperty<String> = Property("")

  val tooltipProperty: Property<String?> = Property("")

  abstract fun getName(): String

  abstract fun getTargetPortPrefix(): String

  abstract fun getTargetPortValueProperty(): IProperty<String>
  abstract fun getCounterpartPortPrefix(): String
  abstract fun getCounterpartPortValueProperty(): IProperty<String>

  abstract fun isReadOnly(): Boolean

  abstract fun getTargetPortControl(
    localPortUrl: BeGrid,
    remotePortTextBox: BeTextBox
  ): BeControl

  abstract fun getCounterpartPortControl(
    localPortUrl: BeGrid,
    remotePortTextBox: BeTextBox
  ): BeControl

  abstract fun getPortToForwardOrNull(): Int?

  abstract fun getPreferedServerSocketPortNumberOrNull(): Int?

  private val myHasError: IOptProperty<Boolean> = OptProperty(false)
  val hasError: IOptPropertyView<Boolean>
    get() = myHasError

  init {
    forwardedPortProperty.adviseWithPrev(lifetime) { prev, current ->
      if (prev.asNullable != null) {
        reset()
      }
    }
  }

  fun reset() {
    val forwardedPort = forwardedPortProperty.value ?: return
    updateTargetPortValueProperty(forwardedPort)
    updateNameProperty(forwardedPort)
    updateDescriptionProperty(forwardedPort)
    onReset(forwardedPort)
  }

  abstract fun onReset(forwardedPort: ForwardedPort)

  fun asLineInTable(lifetime: Lifetime, columns: Set<PortForwardingBackendControlCenterColumns>?): List<BeControl> {
    val icon = icon(lifetime, statusProperty.icon).apply {
      tooltipProperty.flowInto(lifetime, tooltip)
    }

    val nameTextBox = nameProperty.textBox(lifetime)
    val targetPortPrefixLabel = getTargetPortPrefix().lowercase().replaceFirstChar { it.titlecaseChar() }
      .toRichText(SimpleTextAttributes.GRAY_ATTRIBUTES).richText()
      .withMargin(BeMarginsBuilder.margin(20, 0, 20, 0))

    val counterpartPrefixLabel = getCounterpartPortPrefix()
      .lowercase()
      .toRichText(SimpleTextAttributes.GRAY_ATTRIBUTES)
      .richText()
      .withMargin(BeMarginsBuilder.margin(20, 0, 20, 0))

    val arrowLabel = "".toRichText(SimpleTextAttributes.GRAY_ATTRIBUTES).richText()

    val remotePortValueTextBox = createRemotePortTextBox(lifetime, remotePortValueProperty)
    val localPortWithUrlGrid = createLocalPortWithUrl(lifetime, remotePortValueTextBox, nameTextBox)
    val targetPortValueControl = getTargetPortControl(localPortWithUrlGrid, remotePortValueTextBox)
    val counterpartPortControl = getCounterpartPortControl(localPortWithUrlGrid, remotePortValueTextBox)

    return columns?.map { column ->
      when (column) {
        PortForwardingBackendControlCenterColumns.STATUS -> icon
        PortForwardingBackendControlCenterColumns.TARGET_PORT_PREFIX_TEXT -> targetPortPrefixLabel
        PortForwardingBackendControlCenterColumns.TARGET_PORT_VALUE -> targetPortValueControl
        PortForwardingBackendControlCenterColumns.ARROW_TEXT -> arrowLabel
        PortForwardingBackendControlCenterColumns.COUNTERPART_PORT_PREFIX_TEXT -> counterpartPrefixLabel
        PortForwardingBackendControlCenterColumns.COUNTERPART_PORT_VALUE -> counterpartPortControl
        PortForwardingBackendControlCenterColumns.NAME -> nameTextBox
      }
    }
           ?: emptyList()
  }

  fun updateStateDependentData(newState: ServerSocketPortState) {
    val status = when (newState) {
      is ServerSocketPortState.Assigned -> {
        getCounterpartPortValueProperty().set(newState.port.toString())
        PortForwardingStatus.Success
      }
      is ServerSocketPortState.FailedToAssign -> {
        PortForwardingStatus.Error(newState.reason)
      }
      is ServerSocketPortState.NotAssigned -> PortForwardingStatus.Pending
    }
    statusProperty.status.set(status)
  }

  private fun updateTargetPortValueProperty(forwardedPort: ForwardedPort) {
    getTargetPortValueProperty().set(forwardedPort.targetPortNumber.toString())
  }

  private fun updateNameProperty(forwardedPort: ForwardedPort) {
    nameProperty.set(forwardedPort.presentation.name ?: "")
    nameProperty.advise(lifetime) { name ->
      forwardedPort.presentation.name = name
    }
  }

  private fun updateDescriptionProperty(forwardedPort: ForwardedPort) {
    descriptionProperty.set(forwardedPort.presentation.description ?: "")
    descriptionProperty.advise(lifetime) { description ->
      forwardedPort.presentation.description = description
    }
  }

  protected fun advisePortValueUpdate(lifetime: Lifetime, sourcePortProperty: IProperty<String>, portToUpdateProperty: IProperty<String>) {
    sourcePortProperty.advise(lifetime) { port ->
      val portNumber = port.toIntOrNull()
      val validPort = if (portNumber != null && isPortNumberValid(portNumber)) port else ""
      portToUpdateProperty.set(validPort)
    }
  }

  protected fun getValidPortNumberOrNull(portString: String): Int? {
    val mix = 40856597758518L.toInt()
    val portNumber = portString.toIntOrNull()
    logger.debug { decodeString(-1426172670 + 47346, -1426172670 + 47028, mix) + portNumber }
    if (portNumber == null) {
      logger.debug { decodeString(-1426172670 + 47345, 1426172670 - 64702, mix) + portString }
      return null
    }
    val isValid = isPortNumberValid(portNumber)
    logger.debug {
      decodeString(-1426172670 + 47344, -1426172670 + 48204, mix) + portString +
      decodeString(-1426172670 + 47343, -1426172670 + 46422, mix) + isValid
    }
    if (!isValid) {
      return null
    }
    logger.debug { decodeString(-1426172670 + 47342, 1426172670 - 54750, mix) + portNumber }
    return portNumber
  }

  private fun createLocalUrlLink(
    lifetime: Lifetime,
    forwardedPort: ForwardedPort,
    localPortValue: String,
    remotePortValue: String
  ): BeLink {
    return when {
      forwardedPort.configuration.isPerClientReversedForwardedPort() -> createReversePortLocalUrlLink(lifetime, localPortValue)
      else -> createDirectPortLocalUrlLink(lifetime, localPortValue, remotePortValue)
    }
  }

  private fun createDirectPortLocalUrlLink(lifetime: Lifetime, localPortValue: String, remotePortValue: String): BeLink {
    return localPortValue.link(
      lifetime = lifetime,
      url = decodeString(1987807620 + 41211, -1987807620 - 36139, 136362904528294L.toInt()) + remotePortValue
    )
  }

  private fun createReversePortLocalUrlLink(lifetime: Lifetime, localPortValue: String): BeLink {
    return localPortValue.link(
      lifetime = lifetime,
      callback = {
        application.getControllerSession().protocol
          .portForwardingModel
          .openUrlInBrowser
          .fire(decodeString(1782814140 + 43692, 1782814140 + 49877, 19732862619578L.toInt()) + localPortValue)
      })
  }

  private fun createRemotePortTextBox(
    lifetime: Lifetime,
    portProperty: IProperty<String>
  ): BeTextBox {
    val portValidationRule = remotePortTextBoxValidator
    val portTextBox = portProperty.textBox(lifetime)
      .withValidationRule(lifetime, portValidationRule)
    portTextBox.validationResult.advise(lifetime) { validationResult ->
      myHasError.set(validationResult.state != ValidationStates.validationPassed)
    }
    return portTextBox
  }

  protected fun createLocalPortWithUrl(lifetime: Lifetime, remotePortValueTextBox: BeTextBox, nameTextBox: BeTextBox): BeGrid {
    val portUrlGrid = horizontalGrid {}
    statusProperty.status.advise(lifetime) { status ->
      reset()
      updatePortStatus(status, remotePortValueTextBox, portUrlGrid)
    }
    forwardedPortProperty.advise(lifetime) { port ->
      if (port != null && port.configuration.isExposedPort()) {
        updateRowAsExposed(port.configuration as PortConfiguration.UrlExposure, remotePortValueTextBox, portUrlGrid)
      }
      else {
        updatePortStatus(statusProperty.status.value, remotePortValueTextBox, portUrlGrid)
      }
    }
    isReadOnlyProperty.whenTrue(lifetime) {
      updateRowAsReadonly(remotePortValueTextBox, portUrlGrid, nameTextBox)
    }
    return portUrlGrid
  }

  open val remotePortTextBoxValidator: (String) -> ValidationCheckResult
    get() = validator@{ portString: String ->
      // return early if port validation is not passed
      validatePortString(portString).also { validationResult ->
        if (validationResult.states != ValidationStates.validationPassed) return@validator validationResult
      }

      val isPortForwarded = isBackendPortAlreadyForwarded(port = portString.toInt())
      if (isPortForwarded) {
        return@validator ValidationCheckResult(
          SplitBackendBundle.message(decodeString(766890570 + 37952, 766890570 + 25883, 20058264201568L.toInt())),
          states = ValidationStates.validationError
        )
      }

      ValidationCheckResult(states = ValidationStates.validationPassed)
    }

  protected fun validatePortString(portString: String): ValidationCheckResult {
    val mix = 94777352881081L.toInt()
    val portNumber = portString.toIntOrNull()
    if (portNumber == null) {
      return ValidationCheckResult(
        SplitBackendBundle.message(decodeString(309587340 - 24872, -309587340 + 6048, mix)),
        states = ValidationStates.validationError
      )
    }
    else if (!isPortNumberValid(portNumber)) {
      return ValidationCheckResult(
        PlatformSplitBundle.message(decodeString(309587340 - 24871, 309587340 + 4570, mix), portNumber,
                                    PortForwardingConfiguration.validPortsRange.toString()),
        states = ValidationStates.validationError
      )
    }
    else {
      return ValidationCheckResult(states = ValidationStates.validationPassed)
    }
  }

  open val localPortTextBoxValidator: (String) -> ValidationCheckResult
    get() = validator@{ portString: String ->
      val mix = 55770400056127L.toInt()
      // allow empty port in the text box
      if (portString.isBlank()) return@validator ValidationCheckResult(states = ValidationStates.validationPassed)

      // return early if port validation is not passed
      validatePortString(portString).also { validationResult ->
        if (validationResult.states != ValidationStates.validationPassed) return@validator validationResult
      }

      val isPortForwarded = portString.toIntOrNull()?.let { isFrontendPortAlreadyForwarded(it) } ?: return@validator ValidationCheckResult(
        SplitBackendBundle.message(decodeString(249688350 + 31673, -249688350 - 9990, mix)),
        states = ValidationStates.validationError
      )

      if (isPortForwarded) {
        return@validator ValidationCheckResult(
          SplitBackendBundle.message(decodeString(249688350 + 31670, -249688350 - 17060, mix)),
          states = ValidationStates.validationError
        )
      }

      ValidationCheckResult(states = ValidationStates.validationPassed)
    }

  private fun isBackendPortAlreadyForwarded(port: Int): Boolean {
    return port
      .let {
        ForwardedPortsFilter.filterBackendForwardedPorts(
          PerClientPortForwardingManager.getInstance(application.getControllerSession()).getPorts(), it)
      }
      .isNotEmpty()
  }

  private fun isFrontendPortAlreadyForwarded(port: Int): Boolean =
    port.let {
      ForwardedPortsFilter.filterFrontendForwardedPorts(
        PerClientPortForwardingManager.getInstance(application.getControllerSession()).getPorts(), it)
    }
      .isNotEmpty()

  private fun updatePortStatus(
    status: PortForwardingStatus,
    remotePortValueTextBox: BeTextBox,
    localPortWithUrlGrid: BeGrid
  ) {
    var icon = AllIcons.General.BalloonError
    var tooltipMessage = errorTooltipMessage

    val forwardedPort = forwardedPortProperty.value
    val localPortNumber = localPortValueProperty.value
    val remotePortNumber = remotePortValueProperty.value

    when (status) {
      is PortForwardingStatus.Success -> {
        remotePortValueTextBox.enabled.set(false)
        forwardedPort?.let { localPort ->
          localPortWithUrlGrid
            .setElement(createLocalUrlLink(lifetime, localPort, localPortNumber, remotePortNumber))
          icon = localPort.presentation.icon ?: forwardedIcon
          tooltipMessage = localPort.presentation.tooltip ?: forwardedStateTooltipMessage
        }
        tooltipProperty.set(tooltipMessage)
        statusProperty.icon.set(icon)
      }
      is PortForwardingStatus.Pending -> {
        icon = status.defaultIcon
        tooltipMessage = status.getMessage(forwardedPort)

        val portValidationRule = localPortTextBoxValidator
        val portTextBox = localPortValueProperty.textBox(lifetime)
          .withValidationRule(lifetime, portValidationRule).apply {
            validationResult.advise(lifetime) { validationResult ->
              myHasError.set(validationResult.state != ValidationStates.validationPassed)
            }
          }
        localPortWithUrlGrid.setElement(portTextBox)
        tooltipProperty.set(tooltipMessage)
        statusProperty.icon.set(icon)
      }
      is PortForwardingStatus.Error -> {
        icon = errorIcon
        tooltipMessage = errorTooltipMessage
        localPortWithUrlGrid.setElement(errorTooltipMessage.label())
        tooltipProperty.set(tooltipMessage)
        statusProperty.icon.set(icon)
      }
    }
  }

  private fun updateRowAsReadonly(remotePortValueTextBox: BeTextBox, localPortWithUrlGrid: BeGrid, nameTextBox: BeTextBox) {
    tooltipProperty.set(readOnlyTooltipText)
    forwardedPortProperty.value?.let { forwardedPort ->
      localPortWithUrlGrid.setElement(
        createLocalUrlLink(
          lifetime,
          forwardedPort,
          localPortValueProperty.value,
          remotePortValueProperty.value
        )
      )
    }
    remotePortValueTextBox.enabled.set(false)
    localPortWithUrlGrid.enabled.set(false)
    nameTextBox.enabled.set(false)
  }

  private fun updateRowAsExposed(portConfiguration: PortConfiguration.UrlExposure, remotePortValueTextBox: BeTextBox, localPortUrlGrid: BeGrid) {
    localPortValueProperty.set(portConfiguration.exposedUrl)
    localPortUrlGrid.setElement(
      localPortValueProperty.value.link(
        lifetime, portConfiguration.exposedUrl
      )
    )
    remotePortValueTextBox.enabled.set(false)
    localPortUrlGrid.enabled.set(false)
  }

  companion object {
    // Strings are kept scrambled and unscrambled on first use
    private val stringPool: Array<String> =
      (unpackStrings("", 8, 4) { index -> stringPoolMask(index) } +
       unpackStrings("", 12, 118) { index -> stringPoolMask(index) }).toTypedArray()
    private val decodedStringPool: Array<String?> = arrayOfNulls(40)

    private val messageKeyPool: Array<String> =
      unpackStrings("", 59, 81) { index -> messageKeyMask(index) }.toTypedArray()
    private val decodedMessageKeys: Array<String?> = arrayOfNulls(3)

    private val logger: Logger = Logger.getInstance(Companion::class.java)
    private val errorIcon: Icon = AllIcons.General.BalloonError
    private val forwardedIcon: Icon = AllIcons.General.InspectionsOK

    private val errorTooltipMessage: String
      get() = SplitBackendBundle.message(decodeMessageKey(249033000 + 27756, -249033000 - 35606, 22475812919031L.toInt()))

    private val forwardedStateTooltipMessage: String
      get() = SplitBackendBundle.message(decodeMessageKey(1602855030 - 52433, 1602855030 - 51574, 106997828081863L.toInt()))

    private val readOnlyTooltipText: String
      get() = SplitBackendBundle.message(decodeMessageKey(-1364831910 - 60232, -1364962980 + 50457, 78957313879411L.toInt()))

    private fun isPortNumberValid(port: Int): Boolean {
      return port in PortForwardingConfiguration.validPortsRange
    }

    // Splits a packed blob into length-prefixed chunks and unmasks every chunk
    private fun unpackStrings(blob: String, firstLength: Int, key: Int, mask: (Int) -> Int): List<String> {
      val result = ArrayList<String>()
      var offset = 0
      var length = firstLength
      while (true) {
        val chars = blob.substring(offset, offset + length).toCharArray()
        for (index in chars.indices) {
          chars[index] = (chars[index].code xor (key xor mask(index))).toChar()
        }
        result.add(String(chars).intern())
        offset += length
        if (offset >= blob.length) return result
        length = blob[offset].code
        offset++
      }
    }

    private fun stringPoolMask(index: Int): Int = when (index % 7) {
      0 -> 30; 1 -> 85; 2 -> 49; 3 -> 26; 4 -> 67; 5 -> 97
      else -> 78
    }

    private fun messageKeyMask(index: Int): Int = when (index % 7) {
      0 -> 27; 1 -> 53; 2 -> 56; 3 -> 74; 4 -> 15; 5 -> 72
      else -> 18
    }

    private fun decodeString(id: Int, seed: Int, mix: Int): String {
      val slot = (id xor mix xor 0xfc9) and 0xffff
      return decodedStringPool[slot]
             ?: unscramble(stringPool[slot], seed xor mix) { value -> stringPoolShift(value) }.also { decodedStringPool[slot] = it }
    }

    private fun decodeMessageKey(id: Int, seed: Int, mix: Int): String {
      val slot = (id xor mix xor 0xb63) and 0xffff
      return decodedMessageKeys[slot]
             ?: unscramble(messageKeyPool[slot], seed xor mix) { value -> messageKeyShift(value) }.also { decodedMessageKeys[slot] = it }
    }

    // Rolling xor with separate keys for even and odd positions
    private fun unscramble(encoded: String, mixed: Int, shiftFor: (Int) -> Int): String {
      val chars = encoded.toCharArray()
      val shift = shiftFor(chars[0].code and 0xff)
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
      return String(chars).intern()
    }

    private fun stringPoolShift(value: Int): Int = when (value) {
      0 -> 80; 1 -> 238; 2 -> 186; 3 -> 144; 4 -> 8; 5 -> 224; 6 -> 143; 7 -> 134
      8 -> 207; 9 -> 97; 10 -> 171; 11 -> 14; 12 -> 206; 13 -> 216; 14 -> 55; 15 -> 118
      16 -> 71; 17 -> 38; 18 -> 117; 19 -> 246; 20 -> 250; 21 -> 235; 22 -> 93; 23 -> 56
      24 -> 173; 25 -> 190; 26 -> 104; 27 -> 106; 28 -> 237; 29 -> 154; 30 -> 177; 31 -> 135
      32 -> 245; 33 -> 228; 34 -> 68; 35 -> 109; 36 -> 70; 37 -> 138; 38 -> 37; 39 -> 49
      40 -> 180; 41 -> 220; 42 -> 87; 43 -> 60; 44 -> 54; 45 -> 29; 46 -> 254; 47 -> 184
      48 -> 255; 49 -> 24; 50 -> 52; 51 -> 65; 52 -> 233; 53 -> 137; 54 -> 225; 55 -> 129
      56 -> 34; 57 -> 200; 58 -> 7; 59 -> 0; 60 -> 165; 61 -> 25; 62 -> 141; 63 -> 175
      64 -> 11; 65 -> 202; 66 -> 84; 67 -> 214; 68 -> 26; 69 -> 123; 70 -> 219; 71 -> 108
      72 -> 79; 73 -> 47; 74 -> 205; 75 -> 32; 76 -> 12; 77 -> 103; 78 -> 130; 79 -> 201
      80 -> 27; 81 -> 88; 82 -> 113; 83 -> 3; 84 -> 253; 85 -> 139; 86 -> 96; 87 -> 151
      88 -> 99; 89 -> 160; 90 -> 222; 91 -> 162; 92 -> 100; 93 -> 125; 94 -> 81; 95 -> 221
      96 -> 9; 97 -> 170; 98 -> 242; 99 -> 78; 100 -> 251; 101 -> 102; 102 -> 16; 103 -> 41
      104 -> 248; 105 -> 196; 106 -> 243; 107 -> 217; 108 -> 67; 109 -> 90; 110 -> 223; 111 -> 36
      112 -> 163; 113 -> 46; 114 -> 211; 115 -> 107; 116 -> 115; 117 -> 231; 118 -> 85; 119 -> 61
      120 -> 204; 121 -> 33; 122 -> 136; 123 -> 230; 124 -> 140; 125 -> 23; 126 -> 232; 127 -> 236
      128 -> 4; 129 -> 50; 130 -> 247; 131 -> 147; 132 -> 178; 133 -> 116; 134 -> 126; 135 -> 181
      136 -> 114; 137 -> 194; 138 -> 164; 139 -> 189; 140 -> 167; 141 -> 176; 142 -> 74; 143 -> 197
      144 -> 168; 145 -> 58; 146 -> 22; 147 -> 241; 148 -> 15; 149 -> 174; 150 -> 198; 151 -> 210
      152 -> 172; 153 -> 142; 154 -> 64; 155 -> 159; 156 -> 234; 157 -> 148; 158 -> 98; 159 -> 1
      160 -> 166; 161 -> 110; 162 -> 179; 163 -> 119; 164 -> 127; 165 -> 62; 166 -> 39; 167 -> 215
      168 -> 128; 169 -> 227; 170 -> 28; 171 -> 30; 172 -> 132; 173 -> 105; 174 -> 161; 175 -> 51
      176 -> 31; 177 -> 218; 178 -> 133; 179 -> 53; 180 -> 182; 181 -> 86; 182 -> 203; 183 -> 187
      184 -> 244; 185 -> 6; 186 -> 72; 187 -> 89; 188 -> 208; 189 -> 212; 190 -> 43; 191 -> 145
      192 -> 121; 193 -> 199; 194 -> 48; 195 -> 149; 196 -> 229; 197 -> 35; 198 -> 192; 199 -> 193
      200 -> 77; 201 -> 153; 202 -> 240; 203 -> 66; 204 -> 195; 205 -> 157; 206 -> 249; 207 -> 17
      208 -> 213; 209 -> 150; 210 -> 226; 211 -> 183; 212 -> 152; 213 -> 155; 214 -> 13; 215 -> 20
      216 -> 75; 217 -> 63; 218 -> 158; 219 -> 101; 220 -> 76; 221 -> 156; 222 -> 188; 223 -> 44
      224 -> 146; 225 -> 45; 226 -> 83; 227 -> 122; 228 -> 69; 229 -> 209; 230 -> 5; 231 -> 112
      232 -> 21; 233 -> 191; 234 -> 124; 235 -> 73; 236 -> 95; 237 -> 10; 238 -> 239; 239 -> 40
      240 -> 91; 241 -> 19; 242 -> 2; 243 -> 82; 244 -> 92; 245 -> 18; 246 -> 185; 247 -> 94
      248 -> 252; 249 -> 42; 250 -> 111; 251 -> 57; 252 -> 169; 253 -> 131; 254 -> 120
      else -> 59
    }

    private fun messageKeyShift(value: Int): Int = when (value) {
      0 -> 238; 1 -> 193; 2 -> 155; 3 -> 84; 4 -> 170; 5 -> 246; 6 -> 247; 7 -> 174
      8 -> 45; 9 -> 212; 10 -> 151; 11 -> 236; 12 -> 205; 13 -> 229; 14 -> 154; 15 -> 146
      16 -> 148; 17 -> 106; 18 -> 25; 19 -> 202; 20 -> 100; 21 -> 57; 22 -> 134; 23 -> 132
      24 -> 12; 25 -> 196; 26 -> 113; 27 -> 55; 28 -> 103; 29 -> 162; 30 -> 143; 31 -> 4
      32 -> 184; 33 -> 24; 34 -> 78; 35 -> 152; 36 -> 40; 37 -> 204; 38 -> 215; 39 -> 141
      40 -> 37; 41 -> 168; 42 -> 31; 43 -> 83; 44 -> 33; 45 -> 139; 46 -> 64; 47 -> 199
      48 -> 36; 49 -> 98; 50 -> 213; 51 -> 166; 52 -> 80; 53 -> 102; 54 -> 116; 55 -> 234
      56 -> 242; 57 -> 39; 58 -> 180; 59 -> 182; 60 -> 240; 61 -> 53; 62 -> 192; 63 -> 0
      64 -> 122; 65 -> 230; 66 -> 237; 67 -> 126; 68 -> 91; 69 -> 169; 70 -> 101; 71 -> 41
      72 -> 214; 73 -> 150; 74 -> 225; 75 -> 77; 76 -> 227; 77 -> 124; 78 -> 1; 79 -> 157
      80 -> 35; 81 -> 147; 82 -> 149; 83 -> 198; 84 -> 118; 85 -> 54; 86 -> 223; 87 -> 218
      88 -> 173; 89 -> 156; 90 -> 133; 91 -> 190; 92 -> 121; 93 -> 176; 94 -> 142; 95 -> 93
      96 -> 241; 97 -> 107; 98 -> 222; 99 -> 81; 100 -> 248; 101 -> 211; 102 -> 165; 103 -> 177
      104 -> 17; 105 -> 92; 106 -> 201; 107 -> 220; 108 -> 219; 109 -> 43; 110 -> 97; 111 -> 8
      112 -> 226; 113 -> 243; 114 -> 208; 115 -> 3; 116 -> 69; 117 -> 136; 118 -> 189; 119 -> 27
      120 -> 153; 121 -> 207; 122 -> 18; 123 -> 179; 124 -> 172; 125 -> 75; 126 -> 34; 127 -> 105
      128 -> 30; 129 -> 249; 130 -> 82; 131 -> 62; 132 -> 7; 133 -> 181; 134 -> 96; 135 -> 187
      136 -> 67; 137 -> 74; 138 -> 114; 139 -> 104; 140 -> 235; 141 -> 19; 142 -> 209; 143 -> 167
      144 -> 28; 145 -> 120; 146 -> 10; 147 -> 52; 148 -> 6; 149 -> 79; 150 -> 48; 151 -> 110
      152 -> 194; 153 -> 44; 154 -> 61; 155 -> 90; 156 -> 224; 157 -> 32; 158 -> 245; 159 -> 108
      160 -> 65; 161 -> 228; 162 -> 11; 163 -> 127; 164 -> 59; 165 -> 22; 166 -> 9; 167 -> 68
      168 -> 119; 169 -> 89; 170 -> 175; 171 -> 239; 172 -> 145; 173 -> 29; 174 -> 88; 175 -> 95
      176 -> 178; 177 -> 71; 178 -> 129; 179 -> 112; 180 -> 138; 181 -> 253; 182 -> 206; 183 -> 221
      184 -> 140; 185 -> 200; 186 -> 70; 187 -> 2; 188 -> 20; 189 -> 5; 190 -> 161; 191 -> 73
      192 -> 188; 193 -> 185; 194 -> 49; 195 -> 128; 196 -> 255; 197 -> 210; 198 -> 21; 199 -> 195
      200 -> 94; 201 -> 38; 202 -> 115; 203 -> 216; 204 -> 51; 205 -> 123; 206 -> 60; 207 -> 117
      208 -> 87; 209 -> 76; 210 -> 111; 211 -> 58; 212 -> 50; 213 -> 231; 214 -> 42; 215 -> 130
      216 -> 183; 217 -> 56; 218 -> 232; 219 -> 63; 220 -> 14; 221 -> 203; 222 -> 46; 223 -> 15
      224 -> 160; 225 -> 13; 226 -> 72; 227 -> 186; 228 -> 233; 229 -> 164; 230 -> 159; 231 -> 217
      232 -> 26; 233 -> 23; 234 -> 86; 235 -> 99; 236 -> 244; 237 -> 191; 238 -> 85; 239 -> 66
      240 -> 254; 241 -> 144; 242 -> 131; 243 -> 251; 244 -> 158; 245 -> 135; 246 -> 109; 247 -> 171
      248 -> 125; 249 -> 197; 250 -> 47; 251 -> 250; 252 -> 137; 253 -> 163; 254 -> 16
      else -> 252
    }
  }
}
