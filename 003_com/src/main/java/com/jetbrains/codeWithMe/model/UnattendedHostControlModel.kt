package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.reactive.OptProperty
import com.jetbrains.rd.util.reactive.Property

/**
 * The control of an unattended host, between the host and its controlling client: the remote-control session, the
 * client's licensing facade (as JSON) and what the host allows: opening projects, and the plug-ins enabled on it (ids).
 */
class UnattendedHostControlModel {
  val session: Property<RemoteControlSession?>? = Property(null)
  val licensingFacadeJson = OptProperty<String>()
  val projectOpenAllowed = OptProperty<Boolean>()
  val enabledPlugins = OptProperty<List<String>>()
}

val IProtocol.codeWithMeUnattendedHostControlModel: UnattendedHostControlModel
  get() = getOrCreateExtension(UnattendedHostControlModel::class) { UnattendedHostControlModel() }
