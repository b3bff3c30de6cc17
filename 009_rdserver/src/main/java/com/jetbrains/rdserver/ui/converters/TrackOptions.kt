package com.jetbrains.rdserver.ui.converters

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.lux.util.createDirectTransferComponent
import com.jetbrains.rdserver.ui.converters.utils.ComponentConverterUtil.initDefaultProperties
import com.jetbrains.rdserver.ui.converters.utils.ComponentConverterUtil.withBorder
import com.jetbrains.rdserver.ui.converters.utils.ComponentConverterUtil.withSizeConstraints
import javax.swing.JComponent

/** What a conversion follows: the client session the control is shown in, and where the control is placed. */
class TrackOptions(val session: ClientAppSession, val conversionContext: BeConversionContext = BeConversionContext.DEFAULT)

/**
 * This component as a control of the client session, while [lifetime] lives: shown directly, as the backend paints it,
 * with the component's visibility, state, border and size constraints.
 */
fun JComponent.toBeModel(options: TrackOptions, lifetime: Lifetime): BeControl =
  createDirectTransferComponent(lifetime, options.session, this)
    .also { it.initDefaultProperties(this) }
    .withBorder(this, options.conversionContext)
    .withSizeConstraints(this, options.conversionContext)
