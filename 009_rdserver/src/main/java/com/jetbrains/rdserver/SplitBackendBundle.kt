package com.jetbrains.rdserver

import java.text.MessageFormat
import java.util.ResourceBundle

/** Messages of the backend, from messages/SplitBackendBundle.properties. */
object SplitBackendBundle {
  private const val BUNDLE = "messages.SplitBackendBundle"

  fun message(key: String, vararg params: Any?): String =
    MessageFormat.format(ResourceBundle.getBundle(BUNDLE).getString(key), *params)
}
