package com.intellij.cwm.plugin

import java.text.MessageFormat
import java.util.ResourceBundle

/** The host's texts, from messages/CodeWithMeBackendBundle.properties. */
object CodeWithMeBackendBundle {
  fun message(key: String, vararg params: Any): String =
    MessageFormat.format(ResourceBundle.getBundle("messages.CodeWithMeBackendBundle").getString(key), *params)
}
