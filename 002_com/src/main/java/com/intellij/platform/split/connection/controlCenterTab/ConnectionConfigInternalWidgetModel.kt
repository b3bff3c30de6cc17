package com.intellij.platform.split.connection.controlCenterTab

import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.mapIntoUiProperty
import com.intellij.openapi.rd.util.launchChildOnUi
import com.intellij.openapi.rd.util.launchNonUrgentBackground
import com.intellij.platform.split.connection.wire.ConnectionStatus
import com.intellij.platform.split.connection.session.ClientSessionRegistry
import com.intellij.platform.split.connection.core.config.ConnectionConfig
import com.intellij.platform.split.connection.controlCenterTab.property.ConnectionConfigDurationProperty
import com.intellij.platform.split.connection.controlCenterTab.property.ConnectionConfigProperty
import com.intellij.platform.split.connection.controlCenterTab.property.ConnectionPropertyFactory
import com.intellij.platform.split.connection.controlCenterTab.state.ConnectionConfigDurationStateProperty
import com.intellij.platform.split.connection.controlCenterTab.state.ConnectionConfigurationWidgetState
import com.intellij.platform.split.connection.widget.WireStatsPresentationUtil
import com.intellij.platform.split.connection.widget.WireStatsRegistryService
import com.intellij.util.getApplication
import com.jetbrains.rd.platform.util.subscribe
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.adviseNotNull
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import org.jetbrains.annotations.ApiStatus

@ApiStatus.Internal
abstract class ConnectionConfigInternalWidgetModel(
  protected val lifetime: Lifetime,
  private val project: Project,
) {
  val enabledProperty: IProperty<Boolean>

  val pingsDirectProperty: IPropertyView<String>
  val pingUiProperty: IPropertyView<String>
  private val delayPingDirectOneSideProperty: IProperty<Duration>
  val delayPingDirectProperty: ConnectionConfigDurationProperty
  val delayPingUiProperty: ConnectionConfigDurationProperty
  private val _pingDelayProperties: Array<ConnectionConfigProperty<*>>

  val transportSpeedStateProperty: IProperty<String>
  val wireConnectionStateProperty: IPropertyView<String>

  abstract val componentState: ConnectionConfigurationWidgetState

  private val connectionIdleTimeoutProperty: ConnectionConfigDurationProperty by lazy {
    ConnectionPropertyFactory.createDurationProperty(
      lifetime,
      name = ConnectionConfig.connectionIdleTimeoutName()
    ) {
      it.toKotlinDurationOrNull()?.let { duration ->
        ConnectionConfig.setConnectionIdleTimeout(duration)
      }
    }
  }

  private val pingsIntervalProperty: ConnectionConfigDurationProperty by lazy {
    ConnectionPropertyFactory.createDurationProperty(
      lifetime,
      name = ConnectionConfig.pingsIntervalName()
    ) {
      it.toKotlinDurationOrNull()?.let { duration ->
        ConnectionConfig.setPingsInterval(duration)
      }
    }
  }

  private val transportLifetimeTerminationDelayProperty: ConnectionConfigDurationProperty by lazy {
    ConnectionPropertyFactory.createDurationProperty(
      lifetime,
      name = ConnectionConfig.transportLifetimeTerminationDelayName()
    ) {
      it.toKotlinDurationOrNull()?.let { duration ->
        ConnectionConfig.setTransportLifetimeTerminationDelay(duration)
      }
    }
  }

  private val _connectionConfigProperties: Array<ConnectionConfigProperty<*>>

  open val connectionConfigProperties: Array<ConnectionConfigProperty<*>>
    get() = _connectionConfigProperties

  private val uiThreadDelayProcessor: ConnectionWidgetDelayableUiProcessor

  abstract fun getUiPings(project: Project): IPropertyView<Int>
  abstract fun getDirectPings(project: Project): IPropertyView<Int>
  abstract fun getWireStorage(): ClientSessionRegistry

  init {
    val stringKey = 92361616886981L.toInt()
    enabledProperty = Property(
      service<ConnectionConfigurationWidgetService>().isEnabled
    )
    pingsDirectProperty = getDirectPings(project).mapIntoUiProperty(lifetime) {
      delayPresentation(it)
    }
    pingUiProperty = getUiPings(project).mapIntoUiProperty(lifetime) {
      delayPresentation(it)
    }

    delayPingDirectOneSideProperty = Property(Duration.ZERO)

    delayPingDirectProperty = ConnectionPropertyFactory.createDurationProperty(
      lifetime,
      name = decryptString(1654758750 + 43395, -1654758750 - 56119, stringKey),
      unit = DurationUnit.MILLISECONDS
    ) { newValue ->
      newValue.toKotlinDurationOrNull()?.let { duration ->
        onDirectPingDelayChanged(duration)
      }
    }
    delayPingUiProperty = ConnectionPropertyFactory.createDurationProperty(
      lifetime,
      name = decryptString(1654758750 + 43396, 1654758750 + 57476, stringKey),
      unit = DurationUnit.MILLISECONDS
    ) { newValue ->
      newValue.toKotlinDurationOrNull()?.let { duration ->
        onUiPingDelayChanged(duration)
      }
    }
    _pingDelayProperties = arrayOf(delayPingDirectProperty, delayPingUiProperty)
    transportSpeedStateProperty = Property("")

    wireConnectionStateProperty = run {
      val wireStorage = getWireStorage()
      val currentWire = wireStorage.find(ClientSessionsUtil.getCurrentSession(getApplication()).clientId)
      if (currentWire == null) {
        logger.error(decryptString(1654758750 + 43397, -1654758750 - 26683, stringKey))
        return@run Property(ConnectionStatus.DISCONNECTED.toString())
      }

      wireStorage.getAll().forEach { registeredWire ->
        registeredWire.wire.wire.connected.advise(lifetime) { connected ->
          if (connected && service<ConnectionConfigurationWidgetService>().isEnabled) {
            registeredWire.wire.wire.transportInfo?.pingDelayHolder?.setDelay(
              delayPingDirectOneSideProperty.value
            )
          }
        }
      }
      currentWire.wire.wire.stateProperty.mapIntoUiProperty(lifetime) { wireConnectionState ->
        wireConnectionState.toString()
      }
    }

    _connectionConfigProperties = arrayOf(
      connectionIdleTimeoutProperty,
      pingsIntervalProperty,
      transportLifetimeTerminationDelayProperty,
    )

    uiThreadDelayProcessor = ConnectionWidgetDelayableUiProcessor(lifetime.coroutineScope)

    applyValuesFromState()
    subscribeStateOnPropertiesChange()
    uiThreadDelayProcessor.launchUiDelaysProcessor()

    enabledProperty.adviseNotNull(lifetime) { isConfigurationDialogEnabled ->
      service<ConnectionConfigurationWidgetService>().isEnabled = isConfigurationDialogEnabled
    }
    delayPingDirectOneSideProperty.advise(lifetime) { delayPing ->
      val registeredWireOrNull =
        getWireStorage().findConnection(ClientSessionsUtil.getCurrentSession(getApplication()).clientId)
      if (registeredWireOrNull == null) {
        logger.info(decryptString(920242470 + 37758, -920242470 - 44872, 34874214160029L.toInt()))
        return@advise
      }

      if (service<ConnectionConfigurationWidgetService>().isEnabled) {
        registeredWireOrNull.pingDelayHolder.setDelay(delayPing)
      }
    }
  }

  fun subscribeOnProxyState(lifetime: Lifetime) {
    getApplication()
      .messageBus
      .subscribe(
        lifetime,
        ConnectionConfigurationWidgetInternalListener.TOPIC,
        object : ConnectionConfigurationWidgetInternalListener {
          // embedded prefix of the trace message, XOR-decoded with a rolling 7-entry key
          private val tracePrefix: String = "".toCharArray().let { chars ->
            for (i in chars.indices) {
              val key = when (i % 7) {
                0 -> 13
                1 -> 43
                2 -> 90
                3 -> 98
                4 -> 122
                5 -> 89
                else -> 68
              }
              chars[i] = (chars[i].code xor (52 xor key)).toChar()
            }
            String(chars).intern()
          }

          override fun onStateChanged(state: Boolean) {
            if (logger.isTraceEnabled) {
              logger.trace("$tracePrefix$state")
            }
            enabledProperty.set(state)
          }
        })
  }

  fun startWireStatsUpdater(lifetime: Lifetime) {
    lifetime.launchNonUrgentBackground {
      while (isActive) {
        launchChildOnUi {
          transportSpeedStateProperty.set(WireStatsPresentationUtil.getWireStatsPresentableText(
            WireStatsRegistryService.getInstance().registeredWires))
        }
        delay(500)
      }
    }
  }

  open fun resetConfiguration() {
    _allConfigProperties.forEach {
      if (!it.isDefault()) it.reset()
    }
  }

  private val _allConfigProperties: Array<ConnectionConfigProperty<*>>
    get() = _pingDelayProperties + connectionConfigProperties

  private fun subscribeStateOnPropertiesChange() {
    delayPingDirectProperty.updateStatePropertyOnChange(lifetime, componentState.delayPingDirect)
    delayPingUiProperty.updateStatePropertyOnChange(lifetime, componentState.delayPingUi)
    connectionIdleTimeoutProperty.updateStatePropertyOnChange(lifetime, componentState.connectionIdleTimeout)
    pingsIntervalProperty.updateStatePropertyOnChange(lifetime, componentState.pingsInterval)
    transportLifetimeTerminationDelayProperty.updateStatePropertyOnChange(
      lifetime,
      componentState.transportLifetimeTerminationDelay
    )
  }

  private fun applyValuesFromState() {
    delayPingDirectProperty.applyStateProperty(componentState.delayPingDirect)
    delayPingUiProperty.applyStateProperty(componentState.delayPingUi)
    connectionIdleTimeoutProperty.applyStateProperty(componentState.connectionIdleTimeout)
    pingsIntervalProperty.applyStateProperty(componentState.pingsInterval)
    transportLifetimeTerminationDelayProperty.applyStateProperty(componentState.transportLifetimeTerminationDelay)
  }

  private fun onDirectPingDelayChanged(newPingDelay: Duration) {
    delayPingDirectOneSideProperty.set(newPingDelay.toTransportDelay())
  }

  private fun onUiPingDelayChanged(newPingDelay: Duration) {
    uiThreadDelayProcessor.setDelay(newPingDelay)
  }

  private fun delayPresentation(valueMs: Int): String {
    val stringKey = 104151722355420L.toInt()
    return if (valueMs >= 1000) {
      String.format(decryptString(1234548330 + 27276, 1234548330 + 26906, stringKey), valueMs / 1000.0).padStart(5) +
        decryptString(1234548330 + 27270, -1234548330 - 34124, stringKey)
    }
    else {
      valueMs.toString().padStart(4) + decryptString(1234548330 + 27277, -1234548330 - 29198, stringKey)
    }
  }

  protected fun ConnectionConfigDurationProperty.applyStateProperty(
    property: ConnectionConfigDurationStateProperty
  ) {
    value.set(property.value.toString())
    unit.set(property.unit)
  }

  protected fun ConnectionConfigDurationProperty.updateStatePropertyOnChange(
    lifetime: Lifetime,
    stateProperty: ConnectionConfigDurationStateProperty
  ) {
    subscribeOnChange(lifetime) { stateChange ->
      stateProperty.value = stateChange.value.toLongOrNull() ?: 0L
      stateProperty.unit = stateChange.unit
    }
  }

  companion object {
    // encrypted string table, unpacked from two embedded blocks
    private val encryptedStrings: Array<String?> = arrayOfNulls<String>(27).also { table ->
      val count = unpackStrings("", 8, 36, table, 0)
      unpackStrings("", 13, 67, table, count)
    }
    private val decryptedStrings = arrayOfNulls<String>(27)

    private val logger = Logger.getInstance(this::class.java)

    val durationUnitValues: List<DurationUnit> = DurationUnit.entries.filter { entry ->
      entry != DurationUnit.NANOSECONDS && entry != DurationUnit.MICROSECONDS
    }

    // Each block is a sequence of XOR-encoded entries; every entry after the first is preceded by its length
    private fun unpackStrings(packed: String, firstLength: Int, seed: Int, table: Array<String?>, start: Int): Int {
      var count = start
      var length = firstLength
      var offset = -1
      while (true) {
        offset++
        val chars = packed.substring(offset, offset + length).toCharArray()
        for (i in chars.indices) {
          val key = when (i % 7) {
            0 -> 36
            1 -> 64
            2 -> 41
            3 -> 72
            4 -> 120
            5 -> 82
            else -> 107
          }
          chars[i] = (chars[i].code xor (seed xor key)).toChar()
        }
        table[count++] = String(chars).intern()
        offset += length
        if (offset >= packed.length) return count
        length = packed[offset].code
      }
    }

    // Decodes a table entry on first use and caches the result
    private fun decryptString(id: Int, key: Int, seed: Int): String {
      val index = (id xor seed xor 0xffffca21.toInt()) and 0xffff
      decryptedStrings[index]?.let { return it }
      val chars = encryptedStrings[index]!!.toCharArray()
      val shift = keyShift(chars[0].code and 0xff)
      val mixed = key xor seed
      var low = (mixed and 0xff) - shift
      if (low < 0) low += 256
      var high = ((mixed and 0xffff) ushr 8) - shift
      if (high < 0) high += 256
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor low).toChar()
          low = ((low ushr 3 or (low shl 5)) xor chars[i].code) and 0xff
        }
        else {
          chars[i] = (chars[i].code xor high).toChar()
          high = ((high ushr 3 or (high shl 5)) xor chars[i].code) and 0xff
        }
      }
      return String(chars).intern().also { decryptedStrings[index] = it }
    }

    private fun keyShift(value: Int): Int = when (value) {
      0 -> 159; 1 -> 52; 2 -> 46; 3 -> 28; 4 -> 169; 5 -> 124; 6 -> 34; 7 -> 135
      8 -> 26; 9 -> 113; 10 -> 201; 11 -> 251; 12 -> 203; 13 -> 68; 14 -> 134; 15 -> 19
      16 -> 148; 17 -> 103; 18 -> 252; 19 -> 160; 20 -> 255; 21 -> 209; 22 -> 116; 23 -> 180
      24 -> 38; 25 -> 132; 26 -> 2; 27 -> 47; 28 -> 161; 29 -> 158; 30 -> 149; 31 -> 174
      32 -> 110; 33 -> 4; 34 -> 236; 35 -> 138; 36 -> 206; 37 -> 91; 38 -> 49; 39 -> 37
      40 -> 202; 41 -> 191; 42 -> 27; 43 -> 118; 44 -> 230; 45 -> 16; 46 -> 163; 47 -> 183
      48 -> 152; 49 -> 140; 50 -> 219; 51 -> 156; 52 -> 221; 53 -> 129; 54 -> 55; 55 -> 239
      56 -> 17; 57 -> 108; 58 -> 7; 59 -> 212; 60 -> 102; 61 -> 226; 62 -> 3; 63 -> 86
      64 -> 214; 65 -> 59; 66 -> 9; 67 -> 143; 68 -> 69; 69 -> 48; 70 -> 238; 71 -> 75
      72 -> 218; 73 -> 122; 74 -> 99; 75 -> 89; 76 -> 164; 77 -> 82; 78 -> 177; 79 -> 14
      80 -> 181; 81 -> 70; 82 -> 126; 83 -> 190; 84 -> 31; 85 -> 215; 86 -> 194; 87 -> 216
      88 -> 22; 89 -> 186; 90 -> 98; 91 -> 44; 92 -> 178; 93 -> 196; 94 -> 20; 95 -> 233
      96 -> 36; 97 -> 153; 98 -> 145; 99 -> 157; 100 -> 172; 101 -> 146; 102 -> 170; 103 -> 136
      104 -> 199; 105 -> 76; 106 -> 208; 107 -> 81; 108 -> 210; 109 -> 42; 110 -> 198; 111 -> 227
      112 -> 165; 113 -> 65; 114 -> 228; 115 -> 166; 116 -> 123; 117 -> 243; 118 -> 119; 119 -> 45
      120 -> 109; 121 -> 130; 122 -> 224; 123 -> 237; 124 -> 61; 125 -> 54; 126 -> 33; 127 -> 97
      128 -> 71; 129 -> 248; 130 -> 66; 131 -> 179; 132 -> 120; 133 -> 121; 134 -> 189; 135 -> 63
      136 -> 241; 137 -> 0; 138 -> 114; 139 -> 111; 140 -> 106; 141 -> 154; 142 -> 115; 143 -> 92
      144 -> 217; 145 -> 222; 146 -> 43; 147 -> 231; 148 -> 213; 149 -> 51; 150 -> 220; 151 -> 150
      152 -> 128; 153 -> 32; 154 -> 142; 155 -> 15; 156 -> 234; 157 -> 253; 158 -> 200; 159 -> 39
      160 -> 53; 161 -> 235; 162 -> 23; 163 -> 93; 164 -> 40; 165 -> 13; 166 -> 30; 167 -> 84
      168 -> 107; 169 -> 175; 170 -> 117; 171 -> 133; 172 -> 204; 173 -> 205; 174 -> 12; 175 -> 74
      176 -> 137; 177 -> 185; 178 -> 60; 179 -> 85; 180 -> 64; 181 -> 192; 182 -> 105; 183 -> 162
      184 -> 25; 185 -> 57; 186 -> 242; 187 -> 188; 188 -> 155; 189 -> 8; 190 -> 167; 191 -> 95
      192 -> 141; 193 -> 249; 194 -> 94; 195 -> 77; 196 -> 11; 197 -> 171; 198 -> 56; 199 -> 35
      200 -> 83; 201 -> 90; 202 -> 87; 203 -> 207; 204 -> 50; 205 -> 5; 206 -> 193; 207 -> 62
      208 -> 131; 209 -> 197; 210 -> 67; 211 -> 232; 212 -> 151; 213 -> 127; 214 -> 173; 215 -> 79
      216 -> 29; 217 -> 250; 218 -> 101; 219 -> 100; 220 -> 24; 221 -> 147; 222 -> 80; 223 -> 1
      224 -> 229; 225 -> 78; 226 -> 58; 227 -> 6; 228 -> 18; 229 -> 184; 230 -> 240; 231 -> 72
      232 -> 144; 233 -> 41; 234 -> 187; 235 -> 246; 236 -> 245; 237 -> 112; 238 -> 125; 239 -> 195
      240 -> 96; 241 -> 254; 242 -> 247; 243 -> 10; 244 -> 182; 245 -> 21; 246 -> 139; 247 -> 104
      248 -> 73; 249 -> 88; 250 -> 168; 251 -> 223; 252 -> 211; 253 -> 225; 254 -> 176
      else -> 244
    }
  }
}
