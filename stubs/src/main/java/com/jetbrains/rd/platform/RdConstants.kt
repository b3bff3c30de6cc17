// Stand-in for the host (the IDE platform): constants of the remote protocol.
package com.jetbrains.rd.platform

object RdConstants {
  /** Characters a user name shown to others may not hold: control characters and line breaks. */
  val notAllowedNameCharactersRegex: Regex = Regex("[\\p{Cntrl}\\u2028\\u2029]")
}
