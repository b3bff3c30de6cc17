package com.jetbrains.rdserver.options

import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.options.Configurable
import com.intellij.openapi.options.UnnamedConfigurable
import com.intellij.openapi.options.ex.Settings

/** The Settings dialog as pages see it while a client, not a dialog on the backend, shows them. */
open class MockSettings(private val storages: List<BackendConfigurablesStorage>) : Settings() {
  override fun getCurrentConfigurable(): Configurable? = storages.firstNotNullOfOrNull { it.currentConfigurable.get() }

  open fun getActionDataContext(): DataContext = DataContext.EMPTY_CONTEXT

  /** Whether [configurable] will be checked for changes later; here it is checked at once. */
  open fun isModifiedLaterAsync(configurable: UnnamedConfigurable): Boolean = false
}
