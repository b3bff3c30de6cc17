package com.jetbrains.thinclient.unattendedHost

import com.intellij.openapi.diagnostic.logger
import com.jetbrains.codeWithMe.model.RemoteControlSession
import com.jetbrains.rd.util.lifetime.Lifetime
import java.awt.Graphics2D

/** Sends the host the client's font metrics, so that text the host lays out fits when the client draws it. */
interface ThinClientFontMetricsReporterBase {
  fun initialize(lifetime: Lifetime, session: RemoteControlSession)

  /** Called when text drawn for [session] came out another size than the host measured. */
  fun onMisSizedTextRendering(session: RemoteControlSession, g: Graphics2D)
}

internal val logger = logger<ThinClientFontMetricsReporterBase>()
