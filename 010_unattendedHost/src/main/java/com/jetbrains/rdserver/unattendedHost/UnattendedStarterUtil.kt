package com.jetbrains.rdserver.unattendedHost

import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.PathManager
import com.intellij.openapi.application.asContextElement
import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.diagnostic.telemetry.TelemetryManager
import com.intellij.remoteDev.tracing.RDCT
import com.intellij.ui.ExperimentalUI
import com.intellij.ui.IconManager
import com.intellij.ui.NewUiValue
import com.intellij.util.Restarter
import com.intellij.util.application
import com.jetbrains.codeWithMe.model.ReflectiveInvoker
import com.jetbrains.rdserver.ports.FixedHostPort
import com.jetbrains.rdserver.ports.HostPort
import com.jetbrains.rdserver.unattendedHost.connection.UnattendedModeManagerImpl
import io.opentelemetry.api.trace.StatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.apache.commons.cli.DefaultParser
import org.apache.commons.cli.Option
import org.apache.commons.cli.Options
import java.lang.reflect.InvocationTargetException
import java.net.InetAddress
import java.nio.file.Files
import java.util.concurrent.CancellationException

/**
 * A shared util for starting the unattended mode
 */
object UnattendedStarterUtil {
  // Per-position masks applied while unpacking the string table
  private val chunkMasks = intArrayOf(66, 33, 119, 109, 20, 114, 57)

  // Maps the first character of an encrypted string to the shift subtracted from its keys
  private val keyShiftTable = intArrayOf(
    184, 22, 198, 24, 232, 109, 195, 149, 137, 152,
    148, 191, 68, 33, 128, 200, 122, 255, 108, 95,
    11, 28, 13, 118, 207, 73, 193, 83, 38, 146,
    32, 132, 100, 206, 120, 165, 135, 74, 189, 185,
    172, 43, 111, 237, 110, 215, 49, 176, 247, 216,
    236, 91, 41, 220, 186, 54, 16, 62, 70, 80,
    59, 250, 245, 213, 20, 12, 82, 61, 249, 162,
    107, 56, 53, 188, 65, 46, 124, 253, 219, 151,
    175, 194, 156, 192, 35, 15, 63, 6, 88, 115,
    238, 217, 183, 79, 52, 190, 199, 205, 134, 169,
    202, 69, 144, 171, 246, 233, 227, 71, 89, 75,
    36, 228, 94, 153, 39, 196, 78, 136, 125, 45,
    17, 221, 34, 150, 248, 3, 114, 138, 21, 139,
    166, 42, 30, 23, 212, 181, 154, 97, 51, 8,
    29, 235, 81, 157, 242, 161, 9, 234, 48, 155,
    180, 96, 133, 127, 130, 209, 99, 102, 77, 224,
    116, 129, 112, 92, 142, 197, 72, 170, 106, 18,
    101, 147, 57, 240, 141, 64, 203, 113, 163, 7,
    239, 93, 243, 231, 19, 214, 229, 104, 182, 4,
    145, 222, 25, 10, 159, 40, 84, 123, 117, 254,
    179, 223, 218, 47, 66, 14, 27, 174, 143, 251,
    44, 230, 244, 103, 160, 58, 60, 50, 164, 208,
    1, 86, 140, 67, 187, 98, 211, 252, 121, 26,
    55, 201, 167, 226, 0, 177, 76, 158, 31, 173,
    87, 210, 204, 131, 85, 241, 105, 168, 225, 90,
    37, 178, 119, 126, 2, 5
  )

  // Unpacks two blobs of length-prefixed chunks into the encrypted string table
  private val encoded: Array<String?> = run {
    val table = arrayOfNulls<String>(32)
    var count = 0
    var blob = ""
    var blobKey = 47
    var chunkLength = 25
    var position = -1
    var secondBlob = false
    while (true) {
      position++
      val chars = blob.substring(position, position + chunkLength).toCharArray()
      var j = 0
      do {
        chars[j] = (chars[j].code xor (blobKey xor chunkMasks[j % 7])).toChar()
        j++
      }
      while (j < chars.size)
      table[count++] = String(chars).intern()
      position += chunkLength
      if (position < blob.length) {
        chunkLength = blob[position].code
        continue
      }
      if (secondBlob) {
        break
      }
      secondBlob = true
      blob = ""
      chunkLength = 4
      position = -1
      blobKey = 101
    }
    table
  }
  private val cache = arrayOfNulls<String>(32)

  private val logger = Logger.getInstance(UnattendedStarterUtil::class.java)

  private var needsToStoreNewUiInStart = false

  internal fun premain() {
    val seed = 123993327022765L
    val isNewUIFromProperty = UnattendedHostRemoteControlHandler.getRemDevNewUiProperty()
    var isNewUIFromArgs: Boolean? = UnattendedModeManagerImpl.toBooleanWithNumerics(
      invokeViaReflection(3479068481471396674L, seed, decryptString(-1916171492, -1916158021, seed.toInt())) as String?
    )
    if (isNewUIFromProperty != null && isNewUIFromArgs != null) {
      logger.info(decryptString(-1916171491, 1916156098, seed.toInt()) + isNewUIFromArgs +
                  decryptString(-1916171490, -1916152269, seed.toInt()))
    }
    else {
      val fileExist = Files.exists(
        PathManager.getConfigDir().resolve(decryptString(-1916171489, -1916165635, seed.toInt())))
      if (isNewUIFromProperty == null) {
        isNewUIFromArgs = fileExist
      }
      else if (!fileExist) {
        logger.info(decryptString(-1916171495, -1916167174, seed.toInt()))
        isNewUIFromArgs = true
      }
    }

    if (isNewUIFromProperty == null) {
      needsToStoreNewUiInStart = isNewUIFromArgs == ExperimentalUI.isNewUI()
    }
    else if (isNewUIFromArgs != null) {
      val hasNewUiChangedFromStartUp = isNewUIFromArgs != ExperimentalUI.isNewUI()
      if (hasNewUiChangedFromStartUp) {
        NewUiValue.overrideNewUiForOneRemDevSession(isNewUIFromArgs)
        needsToStoreNewUiInStart = true
      }
    }

    UnattendedModeManagerImpl.getInstance().setUnattendedMode(true)
  }

  private fun setupInitialConfiguration() {
    val seed = 13740894161729L
    val isNewUIFromProperty = UnattendedHostRemoteControlHandler.getRemDevNewUiProperty()
    logger.info(decryptString(-1293798666, 1293780768, seed.toInt()))
    if (isNewUIFromProperty == null) {
      return
    }

    if (UnattendedModeManagerImpl.shouldTrustAllProjects) {
      invokeViaReflection(-8212924522830270176L, seed,
                          decryptString(-1293798665, 1293799434, seed.toInt()),
                          decryptString(-1293798664, -1293780017, seed.toInt()))
    }

    invokeViaReflection(-8212924522830270176L, seed,
                        decryptString(-1293798663, 1293798063, seed.toInt()),
                        decryptString(-1293798662, -1293804639, seed.toInt()))

    invokeViaReflection(-8212924522830270176L, seed,
                        decryptString(-1293798661, -1293797160, seed.toInt()),
                        decryptString(-1293798660, -1293788033, seed.toInt()))
  }

  // Packs the arguments, resolves the target method and invokes it statically
  private fun invokeViaReflection(methodId: Long, seed: Long, vararg arguments: Any?): Any? {
    val packed = ReflectiveInvoker.packArguments(*arguments)
    val method = ReflectiveInvoker.resolveMethod(methodId, seed)
    try {
      return method.invoke(null, *packed)
    }
    catch (e: InvocationTargetException) {
      throw e.targetException
    }
  }

  /**
   * Strips the remote development arguments and returns the remaining ones.
   */
  internal fun stripRemoteDevArguments(args: List<String>): Array<String> {
    val parser = DefaultParser()
    val options = buildCommonRemoteModeCliOptions()

    return parser.parse(options, args.toTypedArray(), true).args
  }

  /**
   * @param args command line arguments which must be supported by [buildCommonRemoteModeCliOptions]
   * @param overrideOptionSet options for the command line parser used instead of the common ones
   */
  internal suspend fun start(defaultPort: HostPort, args: List<String>, overrideOptionSet: Options? = null) {
    val seed = 100062847422761L
    val isNewUIFromProperty = UnattendedHostRemoteControlHandler.getRemDevNewUiProperty()

    val isHeadless = application.isHeadlessEnvironment
    var switchToEdt = isHeadless
    if (isNewUIFromProperty != null) {
      if (isHeadless) {
        IconManager.activate(null)
      }

      setupInitialConfiguration()

      CustomInstallPathHelper.checkPath()

      switchToEdt = needsToStoreNewUiInStart
    }

    if (switchToEdt) {
      withContext(Dispatchers.EDT + ModalityState.any().asContextElement()) {
        NewUiValue.getState()
        ShowNewUiSettingsValidation.getState()
      }
      if (isNewUIFromProperty == null) {
        return
      }
    }

    val parser = DefaultParser()
    val options = if (isNewUIFromProperty != null) overrideOptionSet ?: buildCommonRemoteModeCliOptions()
    else buildCommonRemoteModeCliOptions()
    val commandLineArgs = parser.parse(options, args.toTypedArray(), /* stopAtNonOption = */ overrideOptionSet == null)

    val port = (if (isNewUIFromProperty != null) commandLineArgs.getOptionValue('p')?.toInt()?.let { FixedHostPort(it) as HostPort } else null)
               ?: defaultPort
    val address = if (isNewUIFromProperty != null) commandLineArgs.getOptionValue('l')?.let { InetAddress.getByName(it) } else null

    val additionalRestartArgs = mutableListOf(decryptString(1300654216, 1300627783, seed.toInt()))
    if (isNewUIFromProperty != null) {
      commandLineArgs.getOptionValue('l')?.also {
        additionalRestartArgs.addAll(listOf(decryptString(1300654217, -1300653141, seed.toInt()), it))
      }
    }
    commandLineArgs.getOptionValue('p')?.also {
      additionalRestartArgs.addAll(listOf(decryptString(1300654218, -1300649386, seed.toInt()), it))
    }
    Restarter.setMainAppArgs(additionalRestartArgs)

    val spanBuilder = TelemetryManager.getTracer(RDCT).spanBuilder(decryptString(1300654219, 1300655237, seed.toInt()))
    val span = spanBuilder.startSpan()
    try {
      span.makeCurrent().use {
        UnattendedModeManagerImpl.getInstance().initUnattendedMode(address, port)
        val link = UnattendedModeManagerImpl.getInstance().remoteDevDirectLink()!!
        val linkText = decryptString(1300654222, -1300646356, seed.toInt()) + link
        println(linkText)
        logger.info(decryptString(1300654223, -1300641292, seed.toInt()) + link)
      }
    }
    catch (e: CancellationException) {
      throw e
    }
    catch (e: Throwable) {
      span.setStatus(StatusCode.ERROR)
      throw e
    }
    finally {
      span.end()
    }
  }

  /**
   * Builds the command line options shared by the remote development modes.
   */
  internal fun buildCommonRemoteModeCliOptions(): Options {
    val seed = 93778286916162L
    return Options().apply {
      addOption(Option.builder("p").longOpt(decryptString(-1970992150, 1970985475, seed.toInt()))
                  .desc(decryptString(-1970992151, -1970993464, seed.toInt())).hasArg()
                  .argName(decryptString(-1970992152, 1970973524, seed.toInt())).build())
      addOption(Option.builder("l").longOpt(decryptString(-1970992145, 1970967648, seed.toInt()))
                  .desc(decryptString(-1970992146, 1970981328, seed.toInt())).hasArg()
                  .argName(decryptString(-1970992147, -1970984431, seed.toInt())).build())
    }
  }

  // Decrypts the table entry selected by the arguments and caches the result
  private fun decryptString(id: Int, key: Int, seed: Int): String {
    val index = (id xor seed xor 0xffffb9b1.toInt()) and 0xffff

    if (cache[index] == null) {
      val chars = encoded[index]!!.toCharArray()
      val shift = keyShiftTable[chars[0].code and 0xff]
      val mixed = key xor seed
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

      cache[index] = String(chars).intern()
    }
    return cache[index]!!
  }
}
