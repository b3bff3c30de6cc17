// Stand-in for the host (the IDE platform): messages of the platform's split-mode bundle,
// looked up in messages/PlatformSplitBundle.properties and formatted with their parameters.
package com.jetbrains.rd.platform.codeWithMe

import java.text.MessageFormat
import java.util.ResourceBundle

object PlatformSplitBundle {
  fun message(key: String, vararg params: Any?): String =
    MessageFormat.format(ResourceBundle.getBundle("messages.PlatformSplitBundle").getString(key), *params)
}
