package com.jetbrains.thinclient.projectView

import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.AbstractRdProjectViewDndAction
import com.jetbrains.rd.ui.icons.IconModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.Signal

internal val LOG = logger<ThinClientProjectViewPane>()

/** A request to open the project view items [ids]. */
class ThinClientNavigateRequest(val ids: List<Int>, val requestFocus: Boolean, val openInRightSplit: Boolean)

/** A project view pane the host offers: its look, its popup menu and the requests the client sends back. */
class ThinClientProjectViewPaneModel(
  val id: String,
  val name: String,
  val weight: Int,
  val icon: IconModel?,
  val popupActionGroup: ActionGroup,
  val dndEnabled: Boolean,
) {
  val navigate = Signal<ThinClientNavigateRequest>()
  val dndAction = Signal<AbstractRdProjectViewDndAction>()
}

/** Binds a pane model to the client's project while [lifetime] lives. */
class ThinClientProjectViewPaneBinding(val project: Project, val model: ThinClientProjectViewPaneModel, val lifetime: Lifetime) {
  fun navigate(ids: List<Int>, requestFocus: Boolean, openInRightSplit: Boolean = false) {
    if (ids.isNotEmpty()) model.navigate.fire(ThinClientNavigateRequest(ids, requestFocus, openInRightSplit))
  }
}
