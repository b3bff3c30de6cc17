package com.jetbrains.rdserver.ui.converters

/** Where a Swing component is being converted to a client control. */
enum class BeConversionContext { DEFAULT, SCROLL_PANE, POPUP, TREE_GRID }
