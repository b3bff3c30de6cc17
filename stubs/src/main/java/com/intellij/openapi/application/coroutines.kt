// Stand-in for the host (the IDE platform): the EDT coroutine dispatcher and modality of UI work.
@file:JvmName("CoroutinesKt")
package com.intellij.openapi.application

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executor
import javax.swing.SwingUtilities
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

private val edtDispatcher = Executor { SwingUtilities.invokeLater(it) }.asCoroutineDispatcher()

val Dispatchers.EDT: CoroutineContext
  get() = edtDispatcher

class ModalityState private constructor(private val name: String) {
  override fun toString(): String = name

  companion object {
    private val ANY = ModalityState("ANY")
    private val NON_MODAL = ModalityState("NON_MODAL")

    @JvmStatic fun any(): ModalityState = ANY
    @JvmStatic fun nonModal(): ModalityState = NON_MODAL
    @JvmStatic fun defaultModalityState(): ModalityState = NON_MODAL

    private val MODAL = ModalityState("MODAL")

    /** Modal while a modal dialog shows. */
    @JvmStatic fun current(): ModalityState =
      if (java.awt.Window.getWindows().any { it is java.awt.Dialog && it.isModal && it.isShowing }) MODAL else NON_MODAL
  }

  /** Whether code asked to run in [requested] may run now: any time outside a modal dialog, else only code asked for any or this state. */
  fun accepts(requested: ModalityState): Boolean = this === NON_MODAL || requested === ANY || requested === this
}

class ModalityStateElement(val modalityState: ModalityState) : AbstractCoroutineContextElement(ModalityStateElement) {
  companion object Key : CoroutineContext.Key<ModalityStateElement>
}

fun ModalityState.asContextElement(): CoroutineContext = ModalityStateElement(this)
