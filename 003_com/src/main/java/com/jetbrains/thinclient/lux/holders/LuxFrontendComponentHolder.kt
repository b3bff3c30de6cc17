package com.jetbrains.thinclient.lux.holders

import com.jetbrains.thinclient.lux.adapter.LuxFrontendPanelAdapter

/** Holds a lux component's client side: the adapter of its panel. */
class LuxFrontendComponentHolder(val panel: LuxFrontendPanelAdapter)
