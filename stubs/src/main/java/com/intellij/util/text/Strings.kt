// Stand-in for the host (the IDE platform): string helpers.
package com.intellij.util.text

/** Null for a null or empty string, and with [nullizeSpaces] also for one of spaces only. */
fun String?.nullize(nullizeSpaces: Boolean = false): String? =
  if (this == null || isEmpty() || (nullizeSpaces && isBlank())) null else this
