// Stand-in for the host (the IDE platform): opens the navigatable items of a data context.
package com.intellij.util

import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.DataContext

object OpenSourceUtil {
  @JvmStatic
  fun openSourcesFrom(context: DataContext, requestFocus: Boolean) {
    context.getData(CommonDataKeys.NAVIGATABLE_ARRAY)?.forEach { it.navigate(requestFocus) }
  }
}
