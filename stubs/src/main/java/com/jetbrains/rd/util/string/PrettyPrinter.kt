// Stand-in for the host (the IDE platform): prints an rd value for a log line.
package com.jetbrains.rd.util.string

fun Any?.printToString(): String = toString()
