// Stand-in for the host (the IDE platform): deletes the modules selected in a view.
package com.intellij.openapi.roots.ui.configuration.actions

import com.intellij.ide.DeleteProvider
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.LangDataKeys

class ModuleDeleteProvider private constructor() : DeleteProvider {
  override fun canDeleteElement(dataContext: DataContext): Boolean = dataContext.getData(LangDataKeys.MODULE_CONTEXT_ARRAY)?.isNotEmpty() == true

  companion object {
    private val instance = ModuleDeleteProvider()

    @JvmStatic fun getInstance(): ModuleDeleteProvider = instance
  }
}
