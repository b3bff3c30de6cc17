// Stand-in for the host (the IDE platform): the platform's common messages (titles, buttons), from
// messages/CommonBundle.properties, formatted with their parameters.
package com.intellij

import java.text.MessageFormat
import java.util.ResourceBundle

object CommonBundle {
  fun message(key: String, vararg params: Any?): String =
    MessageFormat.format(ResourceBundle.getBundle("messages.CommonBundle").getString(key), *params)
}
