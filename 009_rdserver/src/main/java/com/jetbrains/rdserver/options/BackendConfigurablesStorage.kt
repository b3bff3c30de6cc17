package com.jetbrains.rdserver.options

import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.openapi.options.Configurable
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.ConfigurableGroupInfo
import com.jetbrains.codeWithMe.model.ConfigurableInfo
import java.util.concurrent.atomic.AtomicReference

/** The Settings pages the backend offers a client (the application's, and the project's when there is one), by id. */
class BackendConfigurablesStorage(project: Project?) {
  private val configurables: Map<String, Configurable> =
    (APPLICATION_CONFIGURABLES.extensionList + if (project != null) PROJECT_CONFIGURABLES.extensionList else emptyList())
      .associateBy { it.displayName }

  val configurablesInfos: List<ConfigurableInfo> = configurables.keys.map { ConfigurableInfo(it, it) }
  val groupInfos: List<ConfigurableGroupInfo> = emptyList()

  /** The page the client shows now. */
  val currentConfigurable = AtomicReference<Configurable?>()

  fun getConfigurable(id: String): Configurable? = configurables[id]

  companion object {
    val APPLICATION_CONFIGURABLES = ExtensionPointName.create<Configurable>("com.intellij.applicationConfigurable")
    val PROJECT_CONFIGURABLES = ExtensionPointName.create<Configurable>("com.intellij.projectConfigurable")
  }
}
