package com.jetbrains.thinclient.options

import com.intellij.openapi.options.Configurable
import com.intellij.openapi.options.ex.HierarchicalConfigurable
import javax.swing.BoxLayout
import javax.swing.JComponent
import javax.swing.JPanel

/** A host page shown together with the client's own pages registered under the same place. */
class ThinClientCompositeConfigurableWrapper(private val remote: HierarchicalConfigurable, child: Configurable) : HierarchicalConfigurable {
  private val children = mutableListOf(child)

  override fun getDisplayName(): String = remote.displayName

  override fun getParentId(): String? = remote.parentId

  override fun addChild(configurable: Configurable): HierarchicalConfigurable = apply { children.add(configurable) }

  override fun createComponent(): JComponent {
    val panel = JPanel()
    panel.layout = BoxLayout(panel, BoxLayout.Y_AXIS)
    (listOf(remote) + children).forEach { configurable -> configurable.createComponent()?.let { panel.add(it) } }
    return panel
  }

  override fun isModified(): Boolean = remote.isModified || children.any { it.isModified }

  override fun apply() {
    remote.apply()
    children.forEach { it.apply() }
  }

  override fun reset() {
    remote.reset()
    children.forEach { it.reset() }
  }

  override fun disposeUIResources() {
    remote.disposeUIResources()
    children.forEach { it.disposeUIResources() }
  }
}
