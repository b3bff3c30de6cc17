// Stand-in for the host (the IDE platform): hears of a change of the look and feel.
package com.intellij.ide.ui

import com.intellij.util.messages.Topic

fun interface LafManagerListener {
  fun lookAndFeelChanged(source: Any)

  companion object {
    @JvmField
    val TOPIC = Topic("look and feel changed", LafManagerListener::class.java)
  }
}
