// Stand-in for the host (the IDE platform): links and buttons of the client-control DSL.
package com.jetbrains.rd.ui.bedsl

import com.jetbrains.ide.model.uiautomation.BeButton
import com.jetbrains.ide.model.uiautomation.BeLink
import com.jetbrains.rd.util.lifetime.Lifetime

/** A link to [url], shown as this text. */
fun String.link(lifetime: Lifetime, url: String): BeLink = BeLink(this, url)

/** A link that runs [callback] each time it is clicked while [lifetime] lives. */
fun String.link(lifetime: Lifetime, callback: () -> Unit): BeLink =
  BeLink(this, null).also { link -> link.clicked.advise(lifetime) { callback() } }

@JvmName("linkOf")
fun link(text: String, lifetime: Lifetime, callback: () -> Unit): BeLink = text.link(lifetime, callback)

/** A button that runs [callback] each time it is clicked while [lifetime] lives. */
fun button(text: String, lifetime: Lifetime, callback: () -> Unit): BeButton =
  BeButton(text).also { button -> button.clicked.advise(lifetime) { callback() } }
