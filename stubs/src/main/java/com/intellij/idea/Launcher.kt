// Stands in for the IDE's own start (the host, the IDE platform): creates the stand-in application,
// its services and a project from a folder, calls the plug-in's starters and startup activities and
// registers its extensions as the IDE would, prints what each returns or throws, and exits.
package com.intellij.idea

import com.intellij.codeWithMe.ClientId
import com.intellij.cwm.frontend.users.ThinClientUserManager
import com.intellij.cwm.guest.GuestConnectionTracker
import com.intellij.cwm.guest.session.connection.GuestConnectionNotifier
import com.intellij.cwm.lobby.LobbyServerStartupActivity
import com.intellij.cwm.plugin.toolWindow.BackendToolwindowUnsupportedNotificationTracker
import com.intellij.cwm.transport.ConnectionConfig
import com.intellij.cwm.transport.RpcSource
import com.intellij.cwm.transport.UriRpcClient
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.ApplicationStarter
import com.intellij.openapi.application.impl.ApplicationImpl
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.components.ServiceContainer
import com.intellij.openapi.project.Project
import com.intellij.openapi.project.impl.ProjectImpl
import com.intellij.openapi.startup.ProjectActivity
import com.jetbrains.codeWithMe.model.RemoteControlSession
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.lux.local.LuxBackendLocalBeControlBinder
import com.jetbrains.rdserver.lux.local.LuxBackendLocalBinder
import com.jetbrains.rdserver.unattendedHost.ShowDialogStarter
import com.jetbrains.rdserver.unattendedHost.UnattendedHostStarter
import com.jetbrains.rdserver.unattendedHost.UnattendedHostUniversalStarter
import com.jetbrains.thinclient.sshAgentProxy.SshAgentProxyEndPoint
import com.jetbrains.thinclient.unattendedHost.ThinClientFontMetricsReporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.nio.file.Path
import kotlin.system.exitProcess

object Launcher {
  private const val UNIVERSAL_COMMAND = "remoteDevHost"
  private val RPC_SERVER = System.getProperty("cwm.rpc.server", "http://localhost:8080/")

  @JvmStatic
  fun main(args: Array<String>) {
    val folder = Path.of(args.firstOrNull() ?: ".")
    val application = ApplicationImpl()
    ApplicationManager.setApplication(application)
    println("application: ${application.javaClass.name} (headless=${application.isHeadlessEnvironment})")
    val project = ProjectImpl(folder)
    println("project: ${project.name} at ${project.basePath}")

    step("create UnattendedHostStarter") { UnattendedHostStarter() }?.let {
      ApplicationStarter.register(UnattendedHostStarter.canonicalCommandName, it)
    }
    ApplicationStarter.register(ShowDialogStarter.COMMAND_NAME, ShowDialogStarter())
    val starterArgs = listOf(UNIVERSAL_COMMAND) + args.toList()
    val starter = step("create UnattendedHostUniversalStarter") { UnattendedHostUniversalStarter() }
    if (starter != null) {
      ApplicationStarter.register(UNIVERSAL_COMMAND, starter)
      step("UnattendedHostUniversalStarter.premain($starterArgs)") { starter.premain(starterArgs) }
      step("UnattendedHostUniversalStarter.start($starterArgs)") { runBlocking { starter.start(starterArgs) } }
    }
    runActivity("LobbyServerStartupActivity", project) { LobbyServerStartupActivity() }
    step("create LuxBackendLocalBeControlBinder") { LuxBackendLocalBeControlBinder() }?.let { LuxBackendLocalBinder.EP_NAME.registerExtension(it) }
    val session = LocalSession(project).also { ClientSessionsManager.registerAppSession(it.clientId, it) }
    step("create GuestConnectionTracker(${session.clientId.value})") { GuestConnectionTracker(session, CoroutineScope(Dispatchers.Default)) }
    step("create ThinClientUserManager(${project.name})") { ThinClientUserManager(project) }
    step("create GuestConnectionNotifier") { GuestConnectionNotifier(CoroutineScope(Dispatchers.Default)) }
    step("create BackendToolwindowUnsupportedNotificationTracker(${project.name})") {
      BackendToolwindowUnsupportedNotificationTracker(project)
    }
    step("create UriRpcClient($RPC_SERVER)") { UriRpcClient(LocalRpcServer) }
    step("create SshAgentProxyEndPoint") { SshAgentProxyEndPoint(CoroutineScope(Dispatchers.Default)) }
      ?.let { endPoint -> step("SshAgentProxyEndPoint.appSessionInitialized") { endPoint.appSessionInitialized(Lifetime.Eternal, session) } }
    step("create ThinClientFontMetricsReporter") { ThinClientFontMetricsReporter() }
      ?.let { reporter -> step("ThinClientFontMetricsReporter.initialize") { reporter.initialize(Lifetime.Eternal, RemoteControlSession()) } }
    println("launcher: done")
    exitProcess(0)
  }

  private fun runActivity(name: String, project: Project, create: () -> ProjectActivity) {
    val activity = step("create $name", create) ?: return
    step("$name.execute(${project.name})") { runBlocking { activity.execute(project) } }
  }

  private fun <T> step(what: String, body: () -> T): T? {
    println("start: $what")
    return try {
      body().also { println("  returned: ${if (it == Unit) "(nothing)" else it}") }
    }
    catch (e: Throwable) {
      println("  threw: $e")
      var cause = e.cause
      while (cause != null) {
        println("    caused by: $cause")
        cause = cause.cause
      }
      null
    }
  }

  /** The session server the RPC client is given: on this machine unless the property says otherwise. */
  private object LocalRpcServer : ConnectionConfig, RpcSource {
    override fun serverUri(): String = RPC_SERVER
  }

  /** The local client's sessions, of the application and of the project, with their services. */
  private class LocalSession(override val project: Project) : ServiceContainer(), ClientAppSession, ClientProjectSession {
    override val clientId: ClientId get() = ClientId.localId
    override val appSession: ClientAppSession get() = this
    override val projectSessions: List<ClientProjectSession> get() = listOf(this)
    override val isController: Boolean get() = true
    override val isGuest: Boolean get() = false
  }
}
