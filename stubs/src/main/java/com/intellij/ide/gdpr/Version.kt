// Stand-in for the host (the IDE platform): the version of an accepted user agreement.
package com.intellij.ide.gdpr

class Version(private val major: Int, private val minor: Int) {
  override fun toString(): String = "$major.$minor"
}
