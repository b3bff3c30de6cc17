package com.jetbrains.rdserver.ui.converters

/** Where a Swing component is being converted to a client control. */
enum class BeConversionContext { DEFAULT, LUX, SCROLL_PANE, POPUP, TREE_GRID }
