package com.jetbrains.thinclient.lux.actions

import com.jetbrains.rd.ide.model.LxDrawOperation
import com.jetbrains.rd.ide.model.LxDrawTextCommand
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.lux.holders.LuxFrontendComponentHolder
import com.jetbrains.thinclient.lux.rendering.LuxRendererListener

import javax.swing.AbstractListModel

class TextListModel(holder: LuxFrontendComponentHolder) : AbstractListModel<String>() {
  private val allText = mutableListOf<String>()
  init {
    val luxRendererListener = object: LuxRendererListener {
      override fun afterDrawOperationAppliedOnBuffer(operation: LxDrawOperation) {
        val command = operation.command as? LxDrawTextCommand

        val text = command?.text?.trim() ?: return
        if (text.isEmpty()) return

        // Add to the list
        allText.add(text)
        fireIntervalAdded(this, allText.size - 1, allText.size - 1)
      }
    }
    val lt = LifetimeDefinition()
    holder.panel.addRendererListener(lt, luxRendererListener)
    holder.panel.forceHostToRepaint { lt.terminate() }
  }

  override fun getSize(): Int = allText.size
  override fun getElementAt(index: Int): String  = allText[index]
}
