package com.intellij.cwm.plugin.common

import java.text.MessageFormat
import java.util.ResourceBundle

/** The texts shared by the host and the guest, from messages/CodeWithMeCommonBundle.properties. */
object CodeWithMeCommonBundle {
  fun message(key: String, vararg params: Any): String =
    MessageFormat.format(ResourceBundle.getBundle("messages.CodeWithMeCommonBundle").getString(key), *params)
}
