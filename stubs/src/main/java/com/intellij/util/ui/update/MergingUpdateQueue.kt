// Stand-in for the host (the IDE platform): a queue that runs its updates on the EDT once no new one came for its
// merging time span; an update that another can eat is dropped.
package com.intellij.util.ui.update

import javax.swing.JComponent
import javax.swing.JPanel
import javax.swing.Timer

abstract class Update(val identity: Any) : Runnable {
  /** Whether this update makes [update] needless. */
  open fun canEat(update: Update): Boolean = false
}

open class MergingUpdateQueue(private val name: String, mergingTimeSpan: Int, private val isActive: Boolean,
                              modalityStateComponent: JComponent?) {
  private val pending = ArrayList<Update>()
  private val timer = Timer(mergingTimeSpan) { flush() }.apply { isRepeats = false }

  fun setMergingTimeSpan(timeSpan: Int) {
    timer.initialDelay = timeSpan
  }

  fun queue(update: Update) {
    synchronized(pending) {
      if (pending.any { it.canEat(update) }) return
      pending.removeAll { update.canEat(it) }
      pending.add(update)
    }
    if (isActive) timer.restart()
  }

  private fun flush() {
    val updates = synchronized(pending) { pending.toList().also { pending.clear() } }
    updates.forEach { it.run() }
  }

  override fun toString(): String = name

  companion object {
    /** Any component: the updates run whatever the modality. */
    @JvmField
    val ANY_COMPONENT: JComponent = JPanel()
  }
}
