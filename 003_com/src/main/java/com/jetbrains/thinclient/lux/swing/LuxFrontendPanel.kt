package com.jetbrains.thinclient.lux.swing

/** The client panel a backend window's LUX content is painted in. */
open class LuxFrontendPanel : javax.swing.JPanel()
