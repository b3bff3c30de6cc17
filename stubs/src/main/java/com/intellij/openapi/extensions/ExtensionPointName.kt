// Stand-in for the host (the IDE platform): extension points; extensions are those the loaded plug-ins registered.
package com.intellij.openapi.extensions

import com.intellij.openapi.components.ComponentManager
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

private val registered = ConcurrentHashMap<String, CopyOnWriteArrayList<Any>>()

private fun extensionsOf(name: String): MutableList<Any> = registered.computeIfAbsent(name) { CopyOnWriteArrayList() }

class ExtensionPointName<T : Any>(val name: String) {
  @Suppress("UNCHECKED_CAST")
  val extensionList: List<T> get() = extensionsOf(name).toList() as List<T>

  fun registerExtension(extension: T) {
    extensionsOf(name).add(extension)
  }

  /** The first extension matching [predicate]; one that throws is skipped. */
  fun findFirstSafe(predicate: (T) -> Boolean): T? = extensionList.firstOrNull { runCatching { predicate(it) }.getOrDefault(false) }

  companion object {
    @JvmStatic fun <T : Any> create(name: String): ExtensionPointName<T> = ExtensionPointName(name)
  }
}

/** A point whose extensions are registered per project area; here all projects share them. */
class ProjectExtensionPointName<T : Any>(val name: String) {
  @Suppress("UNCHECKED_CAST")
  fun getExtensions(project: ComponentManager): List<T> = extensionsOf(name).toList() as List<T>

  fun registerExtension(extension: T) {
    extensionsOf(name).add(extension)
  }
}
