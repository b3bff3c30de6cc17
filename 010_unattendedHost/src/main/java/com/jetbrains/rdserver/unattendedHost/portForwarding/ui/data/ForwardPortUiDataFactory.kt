package com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeGrid
import com.jetbrains.ide.model.uiautomation.BeTextBox
import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortConfiguration
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isPerClientReversedForwardedPort
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IProperty

object ForwardPortUiDataFactory {
  fun createUiDataFromForwardedPort(lifetime: Lifetime, port: ForwardedPort): ForwardedPortUiData =
    ForwardedPortRowUiData(lifetime, port).also { it.reset() }
}

/**
 * A row for a port that is already forwarded: its target port (on the backend, or on the client when reversed)
 * in the text box, the other side's port (or the exposed URL) beside it.
 */
private class ForwardedPortRowUiData(lifetime: Lifetime, port: ForwardedPort) : ForwardedPortUiData(lifetime, port) {
  private val reversed get() = forwardedPortProperty.value?.configuration?.isPerClientReversedForwardedPort() == true

  override fun getName(): String = nameProperty.value
  override fun getTargetPortPrefix(): String = if (reversed) "client" else "host"
  override fun getTargetPortValueProperty(): IProperty<String> = remotePortValueProperty
  override fun getCounterpartPortPrefix(): String = if (reversed) "host" else "client"
  override fun getCounterpartPortValueProperty(): IProperty<String> = localPortValueProperty
  override fun isReadOnly(): Boolean = isReadOnlyProperty.value
  override fun getTargetPortControl(localPortUrl: BeGrid, remotePortTextBox: BeTextBox): BeControl = remotePortTextBox
  override fun getCounterpartPortControl(localPortUrl: BeGrid, remotePortTextBox: BeTextBox): BeControl = localPortUrl
  override fun getPortToForwardOrNull(): Int? = getValidPortNumberOrNull(remotePortValueProperty.value)
  override fun getPreferedServerSocketPortNumberOrNull(): Int? = getValidPortNumberOrNull(localPortValueProperty.value)

  override fun onReset(forwardedPort: ForwardedPort) {
    val configuration = forwardedPort.configuration
    localPortValueProperty.set(if (configuration is PortConfiguration.UrlExposure) configuration.exposedUrl else forwardedPort.counterpartPortNumber.toString())
  }
}
