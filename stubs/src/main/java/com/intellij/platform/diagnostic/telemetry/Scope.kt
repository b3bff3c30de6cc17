// Stand-in for the host (the IDE platform): a named telemetry scope.
package com.intellij.platform.diagnostic.telemetry

data class Scope(val name: String, val parent: Scope? = null)
