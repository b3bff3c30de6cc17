package com.jetbrains.rdserver.unattendedHost

import com.intellij.featureStatistics.fusCollectors.LifecycleUsageTriggerCollector
import com.intellij.ide.AppLifecycleListener
import com.intellij.ide.CliResult
import com.intellij.idea.IdeStarter
import com.intellij.openapi.application.Application
import com.intellij.openapi.application.PathManager
import com.intellij.openapi.diagnostic.ControlFlowException
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.progress.ProcessCanceledException
import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.util.lifetime
import com.intellij.openapi.ui.messages.MessagesService
import com.intellij.platform.diagnostic.telemetry.TelemetryManager
import com.intellij.platform.diagnostic.telemetry.impl.span
import com.intellij.remoteDev.tracing.RDCT
import com.intellij.remoteDev.util.RemoteDevProtocolUtil
import com.intellij.remoteDev.util.SshLinkConnectionDetails
import com.intellij.util.application
import com.jetbrains.codeWithMe.model.ReflectiveCalls
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.artifacts.ArtifactsPathService
import com.jetbrains.rdserver.ports.DefaultPortBinding
import com.jetbrains.rdserver.ports.FixedPortBinding
import com.jetbrains.rdserver.ports.PortBinding
import com.jetbrains.rdserver.lux.services.LuxHostService
import com.jetbrains.rdserver.unattendedHost.connection.DirectConnectionDetails
import com.jetbrains.rdserver.unattendedHost.connection.UnattendedModeManagerImpl
import com.jetbrains.rdserver.unattendedHost.status.UnattendedHostRecentTrackingHelper
import io.opentelemetry.api.trace.StatusCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.apache.commons.cli.CommandLine
import org.apache.commons.cli.DefaultParser
import org.apache.commons.cli.Options
import org.apache.commons.cli.ParseException
import java.lang.reflect.InvocationTargetException
import java.net.InetAddress
import java.nio.file.Paths
import java.util.concurrent.CancellationException

open class UnattendedHostStarter : IdeStarter() {

  companion object {
    // Strings are stored encrypted and decrypted on first use
    private val encryptedStrings: Array<String?> = unpackStrings()
    private val decryptedStrings = arrayOfNulls<String>(62)
    private val substitution = intArrayOf(
      242, 10, 178, 206, 254, 157, 155, 1, 227, 193,
      116, 214, 25, 217, 45, 228, 147, 163, 208, 195,
      65, 249, 42, 61, 41, 72, 78, 97, 14, 13,
      26, 43, 230, 211, 220, 243, 19, 199, 96, 154,
      239, 159, 133, 57, 229, 244, 236, 7, 189, 3,
      35, 75, 125, 200, 86, 120, 98, 34, 144, 99,
      222, 221, 32, 102, 219, 226, 203, 198, 241, 50,
      148, 37, 119, 187, 46, 197, 253, 223, 55, 180,
      67, 188, 2, 186, 85, 108, 132, 82, 58, 124,
      202, 80, 27, 215, 246, 127, 117, 233, 113, 248,
      135, 149, 137, 225, 196, 90, 28, 122, 142, 71,
      194, 129, 212, 173, 237, 94, 210, 111, 84, 74,
      53, 105, 69, 114, 70, 145, 128, 224, 39, 168,
      115, 18, 21, 184, 156, 158, 4, 118, 175, 66,
      112, 30, 101, 192, 141, 172, 218, 59, 81, 134,
      190, 103, 110, 238, 6, 73, 152, 47, 201, 15,
      54, 106, 51, 164, 121, 89, 171, 9, 16, 100,
      31, 130, 140, 83, 234, 22, 88, 161, 87, 139,
      182, 29, 138, 174, 93, 91, 0, 109, 44, 131,
      251, 79, 33, 20, 153, 52, 240, 40, 179, 136,
      104, 231, 23, 166, 38, 36, 250, 169, 235, 63,
      68, 181, 191, 205, 216, 123, 8, 76, 5, 247,
      62, 126, 64, 77, 150, 56, 162, 48, 146, 245,
      49, 107, 160, 177, 232, 17, 213, 92, 95, 151,
      176, 185, 60, 165, 209, 143, 204, 11, 12, 252,
      170, 183, 24, 255, 167, 207
    )

    @JvmField
    val canonicalCommandName: String = decrypt(1202134498, -1202133985, 61917450666772L.toInt())
    @JvmField
    val cliPrefix: String = decrypt(1202134499, 1202151403, 61917450666772L.toInt())

    @JvmStatic
    protected val logger = logger<UnattendedHostStarter>()
    val cliOptions: Options = buildNoLobbyStarterCliOptions()

    private fun String?.ensureAbsolutePath() = this?.let { Paths.get(it).toAbsolutePath().toString() }

    // Each block holds length-prefixed segments masked with a per-block seed
    private fun unpackStrings(): Array<String?> {
      val strings = arrayOfNulls<String>(62)
      val mask = intArrayOf(33, 123, 72, 18, 19, 94, 85)
      var count = 0
      for ((data, firstLength, seed) in listOf(Triple("", 4, 30), Triple("", 43, 52))) {
        var start = 0
        var length = firstLength
        while (true) {
          val chars = data.substring(start, start + length).toCharArray()
          for (j in chars.indices) {
            chars[j] = (chars[j].code xor (seed xor mask[j % 7])).toChar()
          }
          strings[count++] = String(chars).intern()
          start += length
          if (start >= data.length) break
          length = data[start].code
          start++
        }
      }
      return strings
    }

    private fun decrypt(id: Int, salt: Int, key: Int): String {
      val index = (id xor key xor 0x1ecb) and 0xffff
      decryptedStrings[index]?.let { return it }
      val chars = encryptedStrings[index]!!.toCharArray()
      val shift = substitution[chars[0].code and 0xff]
      val mixed = salt xor key
      var evenMask = (mixed and 0xff) - shift
      if (evenMask < 0) evenMask += 256
      var oddMask = ((mixed and 0xffff) ushr 8) - shift
      if (oddMask < 0) oddMask += 256
      for (j in chars.indices) {
        if (j % 2 == 0) {
          chars[j] = (chars[j].code xor evenMask).toChar()
          evenMask = (((evenMask ushr 3) or (evenMask shl 5)) xor chars[j].code) and 0xff
        }
        else {
          chars[j] = (chars[j].code xor oddMask).toChar()
          oddMask = (((oddMask ushr 3) or (oddMask shl 5)) xor chars[j].code) and 0xff
        }
      }
      val result = String(chars).intern()
      decryptedStrings[index] = result
      return result
    }
  }

  protected open val legacyCommandName: String?
    get() = null

  final override val isHeadless: Boolean
    get() = false

  override fun premain(args: List<String>) {
    UnattendedStarterUtil.premain()
    super.premain(args)
  }

  override suspend fun start(args: List<String>) {
    val key = 98477580365618L.toInt()
    if (legacyCommandName != null) {
      logger.warn("${decrypt(-1724750130 - 13526, -1724750130 - 13376, key)}$legacyCommandName${decrypt(-1724750130 - 13523, -1724750130 - 1853, key)}")
    }

    UnattendedStarterUtil.start(defaultPort, args, cliOptions)
    super.start(args)
  }

  override suspend fun openProjectIfNeeded(
    args: List<String>,
    app: Application,
    coroutineScope: CoroutineScope,
    publisher: AppLifecycleListener
  ) {
    span(decrypt(-2113765890 + 61129, 2113765890 - 65449, 102948252381704L.toInt())) {
      publisher.appFrameCreated(args)
    }

    coroutineScope.launch {
      LifecycleUsageTriggerCollector.onIdeStart()
    }

    val cliResult = processExternalCommandLine(args, null)

    val tcpLink = UnattendedModeManagerImpl.getInstance().remoteDevDirectLink()
    if (cliResult.exitCode() == 0) {
      onConnectionInitialized(application.lifetime, tcpLink!!)
    }

    val message = cliResult.message()
    if (message != null) {
      logger.info(message)
      println(message)
    }

    if (cliResult.exitCode() != 0) {
      application.invokeLater { application.exit(true, true, false) }
    }
  }

  override fun canProcessExternalCommandLine(): Boolean = true

  open val defaultPort: PortBinding
    get() = DefaultPortBinding

  override suspend fun processExternalCommandLine(args: List<String>, currentDirectory: String?): CliResult {
    val key = 64479858027126L.toInt()

    val parser = DefaultParser()
    val cliResult: CommandLine
    try {
      cliResult = parser.parse(cliOptions, args.toTypedArray())
    } catch (e: ParseException) {
      return printHelpAndExitWithError(decrypt(-486007560 + 22467, -486007560 + 2076, key), cliOptions)
    }

    if (cliResult.hasOption(decrypt(-486007560 + 22466, 486007560 - 7860, key))) {
      return printHelpAndExitWithError(decrypt(-486007560 + 22461, 486007560 - 23030, key), cliOptions)
    }

    logger.info(decrypt(-486007560 + 22460, -486007560 + 24296, key))
    val unattendedModeManager = UnattendedModeManagerImpl.getInstance()

    val port: PortBinding = cliResult.getOptionValue('p')?.let { FixedPortBinding(it.toInt()) } ?: defaultPort
    val localHosts: InetAddress? = cliResult.getOptionValue('l')?.let { InetAddress.getByName(it) }

    val diagnostics = mutableListOf<String>()

    val sshLinkHost = getSshLinkHost(cliResult)
    sshLinkHost.error?.let { diagnostics.add(it) }
    val sshLinkUser = getSshLinkUser(cliResult)
    sshLinkUser.error?.let { diagnostics.add(it) }

    val sshLinkPort = cliResult.getOptionValue(decrypt(-486007560 + 22463, -486007560 - 6916, key))?.toInt()
    val sshPort = if (sshLinkPort == null) {
      val message = decrypt(-486007560 + 22462, 486007560 + 2777, key)
      logger.trace(message)
      diagnostics.add(message)
      22
    } else {
      cliResult.getOptionValue(decrypt(-486007560 + 22457, -486007560 - 3816, key))?.toInt()!!
    }

    val executeProjectAtStartup = !(cliResult.hasOption(decrypt(-486007560 + 22456, -486007560 + 11481, key)) || cliResult.args.size <= 1)

    if (cliResult.args.size > 3)
      error(decrypt(-486007560 + 22459, 486007560 - 14870, key))
    val projectToOpen = cliResult.args.getOrNull(1).ensureAbsolutePath()
    val pathToRunSlh = cliResult.args.getOrNull(2).ensureAbsolutePath()

    val span = TelemetryManager.getTracer(RDCT).spanBuilder(decrypt(-486007560 + 22452, 486007560 - 19418, key)).startSpan()
    try {
      span.makeCurrent().use {
        val details: DirectConnectionDetails = try {
          unattendedModeManager.initUnattendedMode(localHosts, port)
        } catch (t: Throwable) {
          return reportStartupException(t)
        }

        val processId = ProcessHandle.current().pid()
        println(decrypt(-486007560 + 22449, -486007560 - 3629, key) + processId)

        logger.info(decrypt(-486007560 + 22448, -486007560 + 15504, key) + processId)
        logger.info(decrypt(-486007560 + 22451, -486007560 + 6480, key) + details.address.second)
        logger.info(decrypt(-486007560 + 22450, 486007560 - 24305, key) + "***")

        val unattendedHostPort = unattendedModeManager.remoteDevDirectLink()!!
        logger.info(decrypt(-486007560 + 22445, 486007560 - 5879, key) + unattendedHostPort)

        val basePath: String = PathManager.getHomePath()
        logger.info("${decrypt(-486007560 + 22447, 486007560 + 5623, key)}$basePath")

        if (projectToOpen != null) {
          logger.info("${decrypt(-486007560 + 22446, -486007560 + 3994, key)}$projectToOpen")

          val linkDetails = SshLinkConnectionDetails(basePath, projectToOpen, sshLinkHost.value, sshPort, sshLinkUser.value)
          val link = RemoteDevProtocolUtil.createHttpUrl(linkDetails.toParams())
          logger.info(decrypt(-486007560 + 22441, -486007560 + 13831, key) + link)
          val gatewayLink = RemoteDevProtocolUtil.createGatewayUrl(linkDetails.toParams())
          logger.info(decrypt(-486007560 + 22440, 486007560 + 4233, key) + gatewayLink)

          ArtifactsPathService.getInstance().setSshClientPaths(link, gatewayLink)
          prettyPrintLinks(unattendedHostPort, link, gatewayLink, diagnostics)
        }
        else {
          logger.info(decrypt(-486007560 + 22443, -486007560 + 1216, key))
          prettyPrintLinks(unattendedHostPort, null, null, diagnostics)
        }
      }
    } catch (e: CancellationException) {
      throw e
    } catch (e: Throwable) {
      span.setStatus(StatusCode.ERROR)
      throw e
    } finally {
      span.end()
    }

    try {
      // the property lookup is resolved indirectly through reflection
      val propertyArguments = ReflectiveCalls.packArguments(decrypt(-486007560 + 22442, 486007560 - 15567, key))
      val propertyGetter = ReflectiveCalls.resolveMethod(7535481192496391065L, 64479858027126L)
      val propertyValue = try {
        propertyGetter.invoke(null, *propertyArguments) as String?
      } catch (e: InvocationTargetException) {
        throw e.targetException
      }
      if (UnattendedModeManagerImpl.toBooleanWithNumerics(propertyValue) == true) {
        application.invokeAndWait {
          val dialogKey = 28249307463948L.toInt()
          MessagesService.getInstance().showMessageDialog(
            project = null,
            message = decrypt(1307554320 + 11758, 1307554320 + 3057, dialogKey),
            title = decrypt(1307554320 + 11757, -1307554320 - 12535, dialogKey),
            options = arrayOf(decrypt(1307554320 + 11759, 1307554320 + 16678, dialogKey)),
            icon = null,
            doNotAskOption = null
          )
        }
      }

      if (!executeProjectAtStartup || projectToOpen == null) {
        application.invokeLater { LuxHostService.getInstance().postponeWelcomeFrameShowing() }
        return CliResult.OK
      }

      UnattendedHostRecentTrackingHelper.startCommonStatusRenewal()
      val project: Project = unattendedModeManager.openProject(projectToOpen)

      project.putUserData(UnattendedModeManagerImpl.UNATTENDED_HOST_PROJECT_LINK_KEY, pathToRunSlh)
      logger.info("${decrypt(-486007560 + 22437, -486007560 + 1169, key)}$projectToOpen${decrypt(-486007560 + 22436, 486007560 - 10571, key)}${project.basePath}")
    }
    catch (t: Throwable){
      return reportStartupException(t)
    }
    return CliResult.OK
  }

  protected open fun onConnectionInitialized(lifetime: Lifetime, tcpLink: String) {}

  private fun getSshLinkHost(cliResult: CommandLine): OptionWithError {
    val key = 21746045626964L.toInt()
    var host: String? = cliResult.getOptionValue(decrypt(626252460 - 42482, 626252460 - 44667, key))
    if (host != null) {
      return OptionWithError(host)
    }

    var message: String? = null
    try {
      host = sshHostAddress
      message = decrypt(626252460 - 42483, 626252460 - 46940, key) + host + decrypt(626252460 - 42484, -626252460 + 48595, key)
      logger.trace(message)
    } catch (error: IllegalStateException) {
      logger.warn(decrypt(626252460 - 42485, -626252460 + 54451, key) + error.message)
    } catch (error: Throwable) {
      logger.error(decrypt(626252460 - 42486, -626252460 + 31281, key), error)
    }
    return OptionWithError(host ?: decrypt(626252460 - 42487, 626252460 - 51278, key), message)
  }

  private fun getSshLinkUser(cliResult: CommandLine): OptionWithError {
    val key = 29590798233310L.toInt()
    var user: String? = cliResult.getOptionValue(decrypt(-1526441220 + 5442, -1526441220 - 13274, key))
    if (user != null) {
      return OptionWithError(user)
    }

    var message: String? = null
    try {
      user = userName
      message = decrypt(-1526441220 + 5437, -1526441220 - 13785, key) + user + decrypt(-1526441220 + 5436, 1526441220 + 14949, key)
      logger.trace(message)
    } catch (error: IllegalStateException) {
      logger.warn(decrypt(-1526441220 + 5439, 1526441220 - 7884, key) + error.message)
    } catch (error: Throwable) {
      logger.error(decrypt(-1526441220 + 5438, 1526441220 + 19246, key), error)
    }
    return OptionWithError(user ?: decrypt(-1526441220 + 5417, 1526441220 + 19441, key), message)
  }

  private fun logStartupException(t: Throwable) {
    val key = 96498001569532L.toInt()
    when (t) {
      is ProcessCanceledException -> logger.error(decrypt(-1323675930 + 43296, -1323675930 + 33536, key))
      is ControlFlowException -> logger.error(decrypt(-1323675930 + 43295, -1323675930 + 20587, key))
      else -> logger.error(decrypt(-1323675930 + 43294, 1323675930 - 32353, key), t)
    }
  }

  private fun reportStartupException(e: Throwable) : CliResult{
    val key = 91584713887882L.toInt()
    val message = e.message
    val stackTrace = e.stackTraceToString()
    val statusMessage = decrypt(-1168751190 + 18635, -1168751190 + 38525, key) + message +
            decrypt(-1168751190 + 18634, 1168751190 - 34570, key) + stackTrace
    System.err.println(decrypt(-1168751190 + 18637, -1168751190 + 33937, key))
    System.err.println(statusMessage)
    System.err.println(decrypt(-1168751190 + 18636, 1168751190 - 18673, key))
    logStartupException(e)
    return CliResult(3, statusMessage)
  }

}
