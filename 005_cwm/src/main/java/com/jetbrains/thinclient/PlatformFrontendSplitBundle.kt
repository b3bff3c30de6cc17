package com.jetbrains.thinclient

import java.text.MessageFormat
import java.util.ResourceBundle

/** The texts of the split frontend, from messages/PlatformFrontendSplitBundle.properties. */
object PlatformFrontendSplitBundle {
  fun message(key: String, vararg params: Any): String =
    MessageFormat.format(ResourceBundle.getBundle("messages.PlatformFrontendSplitBundle").getString(key), *params)
}
