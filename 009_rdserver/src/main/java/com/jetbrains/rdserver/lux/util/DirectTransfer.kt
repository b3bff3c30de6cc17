package com.jetbrains.rdserver.lux.util

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeDirectTransferControl
import com.jetbrains.rd.util.lifetime.Lifetime
import javax.swing.JComponent

/** The backend components a client session is shown directly, by id, with the component giving their data context. */
class DirectTransferComponents {
  class Entry(val component: JComponent, val dataContextComponent: JComponent)

  private val entries = HashMap<Int, Entry>()
  private var nextId = 0

  fun get(id: Int): Entry? = synchronized(entries) { entries[id] }

  internal fun add(lifetime: Lifetime, entry: Entry): Int {
    val id = synchronized(entries) { (++nextId).also { entries[it] = entry } }
    lifetime.onTermination { synchronized(entries) { entries.remove(id) } }
    return id
  }
}

/** As below, for a page's top component, which Swing hands over as a plain Component. */
fun createDirectTransferComponent(lifetime: Lifetime, session: ClientAppSession, component: java.awt.Component): BeControl =
  createDirectTransferComponent(lifetime, session, component as JComponent)

fun createDirectTransferComponent(lifetime: Lifetime, session: ClientAppSession, component: JComponent, dataContextComponent: JComponent = component): BeControl =
  BeDirectTransferControl(session.service<DirectTransferComponents>().add(lifetime, DirectTransferComponents.Entry(component, dataContextComponent)))
