// Stand-in for the host (the IDE platform): the version of an accepted user agreement.
package com.intellij.ide.gdpr

class Version(private val major: Int, private val minor: Int) {
  val isUnknown: Boolean get() = major < 0 || minor < 0

  override fun toString(): String = "$major.$minor"

  companion object {
    @JvmField val UNKNOWN: Version = Version(-1, -1)
  }
}
