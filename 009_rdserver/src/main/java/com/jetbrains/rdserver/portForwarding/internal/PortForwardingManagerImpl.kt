package com.jetbrains.rdserver.portForwarding.internal

import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.diagnostic.logger
import com.intellij.util.application
import com.intellij.util.concurrency.ThreadingAssertions
import com.intellij.util.concurrency.annotations.RequiresEdt
import com.jetbrains.codeWithMe.model.portForwardingModel
import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortAlreadyForwardedException
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortConfiguration
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortDirectionType
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortForwardingManager
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortForwardingResult
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortPresentation
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isExposedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isGlobalForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isPerClientReversedForwardedPort
import com.jetbrains.rd.platform.util.idea.LifetimedService
import com.jetbrains.rd.util.reactive.IViewableList
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.ViewableList
import com.jetbrains.rdserver.core.protocol
import com.jetbrains.rdserver.portForwarding.PortForwardingConfiguration
import com.jetbrains.rdserver.portForwarding.internal.configuration.PerClientTcpForwardingConfigurationImpl
import com.jetbrains.rdserver.portForwarding.internal.configuration.PerClientTcpReversedForwardingConfigurationImpl
import com.jetbrains.rdserver.unattendedHost.controllerSessionOrNull

abstract class PortForwardingManagerImpl : LifetimedService(), PortForwardingManager {

  val portForwardingEnabled = Property(false)

  private val mutableForwardedPortsList = ViewableList<ForwardedPortImpl>()

  internal val forwardedPorts get() = mutableForwardedPortsList as IViewableList<ForwardedPortImpl>

  @Deprecated("Please use tryCreatePort() method instead.")
  protected fun createPort(portNumber: Int, labels: Set<String>, configuration: PortConfiguration, presentation: PortPresentation): ForwardedPort =
    when (val newPortForwardingResult = createDirectPort(portNumber, configuration, presentation, labels)) {
      is PortForwardingResult.Success -> newPortForwardingResult.port
      is PortForwardingResult.Error -> when (newPortForwardingResult) {
        is PortForwardingResult.PortAlreadyForwarded -> {
          val isFrontend = configuration.isPerClientReversedForwardedPort()
          val filteredPorts = if (isFrontend) {
            ForwardedPortsFilter.filterFrontendForwardedPorts(forwardedPorts, portNumber)
          }
          else {
            ForwardedPortsFilter.filterBackendForwardedPorts(forwardedPorts, portNumber)
          }
          throw PortAlreadyForwardedException(newPortForwardingResult.message, filteredPorts.single())
        }
        else -> throw IllegalStateException(newPortForwardingResult.message)
      }
    }

  protected fun createDirectPort(portNumber: Int, configuration: PortConfiguration, presentation: PortPresentation, labels: Set<String> = emptySet()): PortForwardingResult {
    val salt = 23764441117556L.toInt()
    ThreadingAssertions.assertEventDispatchThread()
    assertPortForwardingEnabled()
    val port = ForwardedPortImpl.create(portNumber, labels, configuration, presentation)
    ForwardedPortValidator.validatePort(forwardedPorts.toList(), port)?.let { return it }
    logger.info("${decryptString(-387087734, -387068987, salt)}$portNumber${decryptString(-387087739, 387061213, salt)}${port.configuration::class.java.simpleName}${decryptString(-387087740, 387058050, salt)}${getMoniker(configuration)}${decryptString(-387087737, 387087115, salt)}$labels")
    mutableForwardedPortsList.add(port)
    logger.info("${decryptString(-387087738, 387057779, salt)}$portNumber")
    return PortForwardingResult.Success(port)
  }

  protected suspend fun createReversePort(portNumber: Int, configuration: PortConfiguration, presentation: PortPresentation, labels: Set<String> = emptySet()): PortForwardingResult {
    val salt = 61056417840464L.toInt()
    ThreadingAssertions.assertEventDispatchThread()
    assertPortForwardingEnabled()
    val port = ForwardedPortImpl.create(portNumber, labels, configuration, presentation)
    ForwardedPortValidator.validatePort(forwardedPorts.toList(), port)?.let { return it }
    val isForwardingConfirmed = isForwardingConfirmed(portNumber)
    if (!isForwardingConfirmed) {
      return PortForwardingResult.DeclinedByUsers(portNumber)
    }
    mutableForwardedPortsList.add(port)
    logger.info("${decryptString(837225636, 837250478, salt)}$portNumber")
    return PortForwardingResult.Success(port)
  }

  override fun isPortForwardingEnabled(): Boolean = portForwardingEnabled.value

  @RequiresEdt
  override fun removePort(port: ForwardedPort): Boolean {
    val salt = 62545151188557L.toInt()
    logger.info("${decryptString(-1837404251, -1837431316, salt)}${port.targetPortNumber}")
    return if (mutableForwardedPortsList.contains(port)) {
      (port as ForwardedPortImpl).valid = false
      mutableForwardedPortsList.remove(port)
    }
    else {
      logger.debug { "${decryptString(-1837404250, 1837429633, salt)}${port.targetPortNumber}${decryptString(-1837404249, -1837430437, salt)}" }
      false
    }
  }

  @RequiresEdt
  override fun getPorts(label: String): List<ForwardedPort> = mutableForwardedPortsList.filterTo(ArrayList()) { label in it.labels }

  @RequiresEdt
  override fun getPorts(): List<ForwardedPort> = mutableForwardedPortsList.toList()

  @Deprecated("Please use getPorts() method instead or consider using methods from one of the dedicated interfaces: [GlobalPortForwardingManager] or [PerClientPortForwardingManager].")
  @RequiresEdt
  override fun getPorts(hostPortNumber: Int): List<ForwardedPort> = ForwardedPortsFilter.filterForwardedPortsByTargetPortNumber(forwardedPorts, PortDirectionType.DIRECT, hostPortNumber)

  private fun assertPortForwardingEnabled() {
    val salt = 26496941712755L.toInt()
    require(isPortForwardingEnabled()) { decryptString(-1288448865, -1288466083, salt) }
  }

  private fun getMoniker(configuration: PortConfiguration) =
    when (configuration) {
      is PortConfiguration.UrlExposure -> configuration.exposedUrl
      is PortConfiguration.TcpForwarding -> configuration.type.toString()
      else -> error("${decryptString(-280927891, 280936368, 41936341618818L.toInt())}${configuration::class.java}")
    }

  private fun checkPort(port: ForwardedPort, isPerClient: Boolean) {
    val salt = 58413796499891L.toInt()
    PortForwardingConfiguration.validPortsRange.let {
      check(port.targetPortNumber in it) { "${decryptString(2053673053, 2053694653, salt)}${port.targetPortNumber}${decryptString(2053673042, 2053692936, salt)}" }
    }
    val conf = port.configuration
    if (conf.isGlobalForwardedPort() && !isPerClient) {
      return assertPortNotForwarded(port.targetPortNumber)
    }
    if (conf is PerClientTcpForwardingConfigurationImpl && isPerClient) {
      assertPortNumber(conf.attributes.preferredPortNumber)
      assertPortNotForwarded(port.targetPortNumber)
      return
    }
    if (conf is PerClientTcpReversedForwardingConfigurationImpl && isPerClient) {
      assertPortNumber(conf.attributes.preferredPortNumber)
      assertPortNotForwarded(port.targetPortNumber)
      return
    }
    check(conf.isExposedPort()) { "${decryptString(2053673043, -2053675908, salt)}${conf::class.java.name}" }
  }

  private fun assertPortNumber(portNumber : Int) {
    val salt = 30239338608367L.toInt()
    PortForwardingConfiguration.validPortsRange.let {
      check(portNumber in it) { "${decryptString(1526105868, -1526116908, salt)}$portNumber" }
    }
  }

  private fun assertPortNumberInRange(portNumber: Int) {
    val salt = 38310538359435L.toInt()
    PortForwardingConfiguration.validPortsRange.let { range ->
      check(portNumber in range) { "${decryptString(569901929, -569906862, salt)}${PortForwardingConfiguration.validPortsRange}${decryptString(569901934, -569908574, salt)}$portNumber" }
    }
  }

  private fun assertPortNotForwarded(portNumber: Int) {
    val salt = 106669806829827L.toInt()
    val filteredPorts = ForwardedPortsFilter.filterBackendForwardedPorts(forwardedPorts, portNumber)
    if (filteredPorts.isNotEmpty()) {
      throw PortAlreadyForwardedException("${decryptString(946407, 921292, salt)}$portNumber${decryptString(946404, 928416, salt)}", filteredPorts.first())
    }
  }

  private suspend fun isForwardingConfirmed(portNumber: Int): Boolean {
    val salt = 131058870559956L.toInt()
    val session = application.controllerSessionOrNull ?: error("${decryptString(2056459570, 2056461369, salt)}$portNumber")
    val portForwardingModel = session.protocol.portForwardingModel
    val confirmed = portForwardingModel.askReverseForwardingConfirmation.startSuspending(portNumber)
    logger.info("${decryptString(2056459533, -2056463363, salt)}$portNumber${decryptString(2056459532, 2056454422, salt)}$confirmed")
    return confirmed
  }

  companion object {
    // Obfuscated string table, unpacked from two packed segments
    private val encryptedStrings: Array<String> = ArrayList<String>(36).apply {
      unpackStrings("", 6, 17, this)
      unpackStrings("", 47, 36, this)
    }.toTypedArray()

    // Lazily filled cache of decoded strings, one slot per table entry
    private val decryptedStrings = arrayOfNulls<String>(36)

    private val logger = logger<PortForwardingManagerImpl>()

    // Splits a packed segment into length-prefixed chunks and unmasks each chunk
    private fun unpackStrings(data: String, firstLength: Int, key: Int, out: MutableList<String>) {
      var offset = 0
      var length = firstLength
      while (true) {
        val chars = data.substring(offset, offset + length).toCharArray()
        for (i in chars.indices) {
          val mask = when (i % 7) {
            0 -> 56
            1 -> 66
            2 -> 123
            3 -> 39
            4 -> 5
            5 -> 25
            else -> 16
          }
          chars[i] = (chars[i].code xor (key xor mask)).toChar()
        }
        out.add(String(chars).intern())
        offset += length
        if (offset >= data.length) return
        length = data[offset].code
        offset++
      }
    }

    // Decodes the table entry selected by id and salt, caching the result
    private fun decryptString(id: Int, seed: Int, salt: Int): String {
      val index = (id xor salt xor 0xffffb1f9.toInt()) and 0xffff
      decryptedStrings[index]?.let { return it }
      val chars = encryptedStrings[index].toCharArray()
      val shift = when (chars[0].code and 0xff) {
        0 -> 95
        1 -> 68
        2 -> 33
        3 -> 188
        4 -> 207
        5 -> 4
        6 -> 107
        7 -> 183
        8 -> 204
        9 -> 123
        10 -> 220
        11 -> 184
        12 -> 92
        13 -> 162
        14 -> 208
        15 -> 20
        16 -> 126
        17 -> 8
        18 -> 115
        19 -> 22
        20 -> 99
        21 -> 112
        22 -> 124
        23 -> 97
        24 -> 143
        25 -> 225
        26 -> 38
        27 -> 61
        28 -> 52
        29 -> 189
        30 -> 60
        31 -> 174
        32 -> 177
        33 -> 102
        34 -> 82
        35 -> 36
        36 -> 46
        37 -> 179
        38 -> 50
        39 -> 108
        40 -> 37
        41 -> 117
        42 -> 35
        43 -> 238
        44 -> 55
        45 -> 155
        46 -> 239
        47 -> 236
        48 -> 151
        49 -> 131
        50 -> 168
        51 -> 76
        52 -> 210
        53 -> 178
        54 -> 202
        55 -> 150
        56 -> 72
        57 -> 128
        58 -> 197
        59 -> 166
        60 -> 242
        61 -> 198
        62 -> 145
        63 -> 133
        64 -> 248
        65 -> 252
        66 -> 146
        67 -> 231
        68 -> 176
        69 -> 165
        70 -> 191
        71 -> 9
        72 -> 59
        73 -> 75
        74 -> 125
        75 -> 251
        76 -> 45
        77 -> 30
        78 -> 164
        79 -> 23
        80 -> 148
        81 -> 206
        82 -> 171
        83 -> 48
        84 -> 17
        85 -> 10
        86 -> 51
        87 -> 86
        88 -> 58
        89 -> 240
        90 -> 154
        91 -> 21
        92 -> 34
        93 -> 227
        94 -> 77
        95 -> 187
        96 -> 73
        97 -> 79
        98 -> 167
        99 -> 215
        100 -> 175
        101 -> 139
        102 -> 247
        103 -> 70
        104 -> 106
        105 -> 121
        106 -> 39
        107 -> 249
        108 -> 255
        109 -> 81
        110 -> 118
        111 -> 218
        112 -> 85
        113 -> 194
        114 -> 232
        115 -> 11
        116 -> 111
        117 -> 105
        118 -> 235
        119 -> 16
        120 -> 229
        121 -> 217
        122 -> 244
        123 -> 213
        124 -> 245
        125 -> 83
        126 -> 234
        127 -> 209
        128 -> 135
        129 -> 54
        130 -> 134
        131 -> 24
        132 -> 57
        133 -> 32
        134 -> 230
        135 -> 44
        136 -> 185
        137 -> 219
        138 -> 96
        139 -> 15
        140 -> 140
        141 -> 201
        142 -> 41
        143 -> 67
        144 -> 66
        145 -> 200
        146 -> 64
        147 -> 254
        148 -> 71
        149 -> 91
        150 -> 101
        151 -> 25
        152 -> 181
        153 -> 237
        154 -> 29
        155 -> 1
        156 -> 119
        157 -> 53
        158 -> 100
        159 -> 78
        160 -> 129
        161 -> 156
        162 -> 3
        163 -> 27
        164 -> 243
        165 -> 203
        166 -> 170
        167 -> 172
        168 -> 221
        169 -> 93
        170 -> 192
        171 -> 253
        172 -> 0
        173 -> 13
        174 -> 122
        175 -> 65
        176 -> 5
        177 -> 49
        178 -> 84
        179 -> 104
        180 -> 130
        181 -> 47
        182 -> 19
        183 -> 182
        184 -> 161
        185 -> 152
        186 -> 142
        187 -> 214
        188 -> 94
        189 -> 216
        190 -> 109
        191 -> 149
        192 -> 56
        193 -> 88
        194 -> 144
        195 -> 180
        196 -> 103
        197 -> 163
        198 -> 157
        199 -> 116
        200 -> 127
        201 -> 212
        202 -> 141
        203 -> 62
        204 -> 196
        205 -> 98
        206 -> 69
        207 -> 80
        208 -> 228
        209 -> 195
        210 -> 159
        211 -> 110
        212 -> 153
        213 -> 26
        214 -> 43
        215 -> 114
        216 -> 199
        217 -> 246
        218 -> 89
        219 -> 211
        220 -> 113
        221 -> 222
        222 -> 6
        223 -> 250
        224 -> 224
        225 -> 190
        226 -> 169
        227 -> 223
        228 -> 12
        229 -> 173
        230 -> 28
        231 -> 7
        232 -> 87
        233 -> 132
        234 -> 18
        235 -> 42
        236 -> 2
        237 -> 137
        238 -> 138
        239 -> 90
        240 -> 63
        241 -> 241
        242 -> 160
        243 -> 193
        244 -> 136
        245 -> 120
        246 -> 205
        247 -> 233
        248 -> 40
        249 -> 226
        250 -> 186
        251 -> 31
        252 -> 147
        253 -> 14
        254 -> 74
        else -> 158
      }
      val mixed = seed xor salt
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) evenKey += 256
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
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
      val decrypted = String(chars).intern()
      decryptedStrings[index] = decrypted
      return decrypted
    }
  }
}
