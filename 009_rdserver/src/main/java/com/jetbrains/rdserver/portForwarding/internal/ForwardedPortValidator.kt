package com.jetbrains.rdserver.portForwarding.internal

import com.intellij.openapi.diagnostic.logger
import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortDirectionType
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortForwardingResult
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortForwardingResult.CyclicForwardingError
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortForwardingResult.PortAlreadyForwarded
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortForwardingResult.PortOutOfValidRange
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isExposedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isGlobalForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isPerClientDirectForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isPerClientReversedForwardedPort
import com.jetbrains.rdserver.portForwarding.PortForwardingConfiguration

internal object ForwardedPortValidator {
  // Per-character keys for unpacking the stored string table
  private val chunkKeys = intArrayOf(45, 108, 1, 98, 24, 127, 42)

  // Substitution table selected by the first character of an encrypted string
  private val keyTable = intArrayOf(
    245, 190, 100, 134, 156, 89, 225, 228, 19, 160, 81, 185, 8, 206, 69, 173,
    107, 175, 119, 127, 109, 229, 179, 128, 121, 246, 204, 142, 171, 212, 28, 52,
    235, 195, 105, 227, 152, 72, 20, 35, 6, 197, 164, 11, 207, 238, 43, 102,
    110, 113, 93, 187, 201, 176, 27, 137, 232, 133, 244, 251, 217, 168, 83, 103,
    154, 153, 29, 125, 211, 166, 223, 50, 182, 92, 117, 80, 26, 194, 0, 4,
    237, 38, 189, 12, 97, 231, 13, 88, 25, 213, 58, 9, 120, 177, 34, 148,
    3, 241, 54, 186, 123, 66, 205, 40, 138, 1, 111, 226, 196, 60, 136, 47,
    39, 104, 146, 249, 44, 32, 191, 255, 98, 233, 149, 10, 169, 55, 84, 65,
    130, 224, 158, 59, 16, 96, 188, 184, 101, 131, 99, 159, 214, 30, 91, 167,
    192, 116, 73, 172, 230, 62, 161, 126, 124, 203, 219, 41, 250, 77, 155, 221,
    236, 68, 243, 2, 145, 33, 202, 216, 90, 218, 198, 143, 165, 108, 94, 85,
    78, 79, 5, 181, 21, 157, 234, 178, 200, 46, 82, 51, 210, 14, 151, 57,
    162, 220, 183, 170, 240, 141, 129, 76, 49, 253, 56, 106, 7, 174, 67, 23,
    118, 209, 122, 24, 147, 22, 70, 254, 17, 135, 86, 139, 61, 64, 222, 215,
    132, 45, 140, 36, 95, 193, 42, 247, 163, 208, 87, 15, 248, 239, 48, 115,
    18, 37, 31, 75, 71, 180, 114, 242, 252, 150, 53, 74, 144, 199, 112, 63
  )

  private val encryptedStrings = arrayOfNulls<String>(8)
  private val decryptedStrings = arrayOfNulls<String>(8)

  // Strings are stored encrypted and decoded on first use
  init {
    var count = 0
    var data = ""
    var length = data.length
    var chunkLength = 5
    var position = -1
    var chunkKey = 106
    var secondPart = false
    while (true) {
      position++
      val chars = data.substring(position, position + chunkLength).toCharArray()
      for (j in chars.indices) {
        chars[j] = (chars[j].code xor (chunkKey xor chunkKeys[j % 7])).toChar()
      }
      encryptedStrings[count++] = String(chars).intern()
      position += chunkLength
      if (position < length) {
        chunkLength = data[position].code
        continue
      }
      if (secondPart) break
      data = ""
      length = data.length
      chunkLength = 'C'.code
      position = -1
      chunkKey = 64
      secondPart = true
    }
  }

  private val logger = logger<ForwardedPortValidator>()

  fun validatePort(
    ports: List<ForwardedPort>,
    port: ForwardedPort
  ): PortForwardingResult? {
    val configuration = port.configuration
    val result = when {
      configuration.isGlobalForwardedPort() ||
      configuration.isPerClientDirectForwardedPort() -> {
        validateDirectPort(ports, port)
      }

      configuration.isPerClientReversedForwardedPort() -> {
        validateReversePort(ports, port)
      }

      configuration.isExposedPort() -> {
        validateExposedPort(port)
      }

      else -> error(decryptString(-1905273184, 1905278230, 83599148741124L.toInt()) + configuration::class.simpleName)
    }

    if (logger.isDebugEnabled) {
      logger.debug(decryptString(-1905273183, 1905282151, 83599148741124L.toInt()) + result, null)
    }

    return result
  }

  fun validatePortInRange(portNumber: Int): PortForwardingResult? {
    if (portNumber !in PortForwardingConfiguration.validPortsRange) {
      return PortOutOfValidRange(portNumber, PortForwardingConfiguration.validPortsRange)
    }
    return null
  }

  private fun validateDirectPort(
    ports: List<ForwardedPort>,
    forwardedPort: ForwardedPort,
  ): PortForwardingResult? {
    require(
      forwardedPort.configuration.isGlobalForwardedPort() ||
      forwardedPort.configuration.isPerClientDirectForwardedPort()
    ) { decryptString(-398118869, -398099496, 104518427251849L.toInt()) + forwardedPort.configuration.javaClass.simpleName }
    val targetPortNumber = forwardedPort.targetPortNumber

    validatePortInRange(targetPortNumber)?.let { return it }

    val filteredPorts = ForwardedPortsFilter.filterBackendForwardedPorts(ports, targetPortNumber)
    if (filteredPorts.isNotEmpty()) {
      return PortAlreadyForwarded(targetPortNumber)
    }

    if (isBackendCyclicForwarding(ports, targetPortNumber)) {
      return CyclicForwardingError(targetPortNumber)
    }
    return null
  }

  private fun validateReversePort(
    ports: List<ForwardedPort>,
    forwardedPort: ForwardedPort,
  ): PortForwardingResult? {
    require(forwardedPort.configuration.isPerClientReversedForwardedPort()) {
      decryptString(76926439, -76908272, 30803428534596L.toInt()) + forwardedPort.configuration.javaClass.simpleName
    }
    val targetPortNumber = forwardedPort.targetPortNumber

    validatePortInRange(targetPortNumber)?.let { return it }

    val filteredPorts = ForwardedPortsFilter.filterFrontendForwardedPorts(ports, targetPortNumber)
    if (filteredPorts.isNotEmpty()) {
      return PortAlreadyForwarded(targetPortNumber)
    }

    if (isFrontendCyclicForwarding(ports, targetPortNumber)) {
      return CyclicForwardingError(targetPortNumber)
    }
    return null
  }

  private fun validateExposedPort(forwardedPort: ForwardedPort): PortForwardingResult? {
    require(forwardedPort.configuration.isExposedPort()) {
      decryptString(-565630892, 565614198, 128209634364660L.toInt()) + forwardedPort.configuration::class.simpleName
    }

    val targetPortNumber = forwardedPort.targetPortNumber
    return validatePortInRange(targetPortNumber)
  }

  private fun isCyclicForwarding(ports: List<ForwardedPort>, portNumber: Int): Boolean {
    return isBackendCyclicForwarding(ports, portNumber) || isFrontendCyclicForwarding(ports, portNumber)
  }

  private fun isBackendCyclicForwarding(ports: List<ForwardedPort>, portNumber: Int): Boolean {
    val directPorts = ForwardedPortsFilter.filterForwardedPortsByTargetPortNumber(ports, PortDirectionType.DIRECT, portNumber)
    if (directPorts.isEmpty()) {
      return false
    }

    val reversePorts = ForwardedPortsFilter.filterForwardedPortsByCounterpartPortNumber(ports, PortDirectionType.REVERSED, portNumber)
    if (reversePorts.isEmpty()) {
      return false
    }

    return directPorts.any { directPort ->
      reversePorts.any { reversePort ->
        isPortsCauseCyclicForwarding(directPort, reversePort)
      }
    }
  }

  private fun isFrontendCyclicForwarding(ports: List<ForwardedPort>, portNumber: Int): Boolean {
    val directPorts = ForwardedPortsFilter.filterForwardedPortsByCounterpartPortNumber(ports, PortDirectionType.DIRECT, portNumber)
    if (directPorts.isEmpty()) {
      return false
    }

    val reversePorts = ForwardedPortsFilter.filterForwardedPortsByTargetPortNumber(ports, PortDirectionType.REVERSED, portNumber)
    if (reversePorts.isEmpty()) {
      return false
    }

    return directPorts.any { directPort ->
      reversePorts.any { reversePort ->
        isPortsCauseCyclicForwarding(directPort, reversePort)
      }
    }
  }

  private fun isPortsCauseCyclicForwarding(directPort: ForwardedPort, reversePort: ForwardedPort): Boolean {
    if (directPort.targetPortNumber != reversePort.targetPortNumber) {
      return false
    }
    if (directPort.counterpartPortNumber != reversePort.counterpartPortNumber) {
      return false
    }
    return true
  }

  private fun decryptString(id: Int, seed: Int, key: Int): String {
    val index = (id xor key xor 0xffffa4a6.toInt()) and 0xffff
    decryptedStrings[index]?.let { return it }
    val chars = encryptedStrings[index]!!.toCharArray()
    val offset = keyTable[chars[0].code and 0xff]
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
        evenKey = ((evenKey ushr 3 or (evenKey shl 5)) xor chars[j].code) and 0xff
      } else {
        chars[j] = (chars[j].code xor oddKey).toChar()
        oddKey = ((oddKey ushr 3 or (oddKey shl 5)) xor chars[j].code) and 0xff
      }
    }
    val decrypted = String(chars).intern()
    decryptedStrings[index] = decrypted
    return decrypted
  }
}
