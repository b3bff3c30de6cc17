// Stand-in for the host (the IDE platform): the telemetry scope of remote development.
@file:JvmName("RdctKt")
package com.intellij.remoteDev.tracing

import com.intellij.platform.diagnostic.telemetry.Scope

@JvmField
val RDCT: Scope = Scope("rdct")
