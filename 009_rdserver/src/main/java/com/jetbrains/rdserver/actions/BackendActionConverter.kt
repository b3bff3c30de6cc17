package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.actions.toModel
import com.jetbrains.rd.ide.model.ActionRegistrationModel

/** Turns the backend's actions into the models a client registers; actions without an id are left out. */
class BackendActionConverter(private val session: ClientAppSession) {
  class Options

  fun createModel(action: AnAction, options: Options): ActionRegistrationModel? =
    BackendActionIdProvider.getId(action, session)?.let { ActionRegistrationModel(it, action.templatePresentation.toModel(action)) }
}

object BackendActionIdProvider {
  /** The id a client knows [action] by: its registered id. */
  fun getId(action: AnAction, session: ClientAppSession): String? = com.intellij.openapi.actionSystem.ActionManager.getInstance().getId(action)
}

/** A group standing for several actions sent under one [id]. */
class CompositeIdWrapperGroup(val id: String?, val actions: List<AnAction>) : com.intellij.openapi.actionSystem.ActionGroup() {
  override fun getChildren(e: com.intellij.openapi.actionSystem.AnActionEvent?): Array<AnAction> = actions.toTypedArray()
}
