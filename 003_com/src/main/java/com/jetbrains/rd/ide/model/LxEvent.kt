package com.jetbrains.rd.ide.model

/** An input event the frontend sends to a lux panel of the host. */
open class LxEvent
