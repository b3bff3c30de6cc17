package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.Presentation
import com.jetbrains.rd.ide.model.ActionRegistrationModel
import com.jetbrains.rd.ide.model.AsyncActionGroupExpandResponse
import com.jetbrains.rd.ide.model.AsyncActionRearrangeRequest
import com.jetbrains.rd.ide.model.AsyncActionUpdateRequest
import com.jetbrains.rd.ide.model.PresentationModel

/**
 * Answers the client's action requests: updates backend actions and lists the children of groups.
 */
class BackendAsyncActionHost(private val actionManager: ActionManager = ActionManager.getInstance()) {
  fun updateAction(request: AsyncActionUpdateRequest): PresentationModel =
    update(action(request.actionId), request.place).toModel()

  fun getChildren(request: AsyncActionUpdateRequest): List<ActionRegistrationModel> =
    children(request.actionId, request.place).map { registration(it, request.place) }

  /** The children of the group that are visible after their update. */
  fun expandGroup(request: AsyncActionUpdateRequest): AsyncActionGroupExpandResponse =
    AsyncActionGroupExpandResponse(getChildren(request).filter { it.presentation.visible })

  fun rearrangeActions(request: AsyncActionRearrangeRequest): AsyncActionGroupExpandResponse {
    val requested = request.childIds.toSet()
    val ordered = children(request.groupId, request.place).filter { actionManager.getId(it) in requested }
    return AsyncActionGroupExpandResponse(ordered.map { registration(it, request.place) })
  }

  private fun action(id: String): AnAction = actionManager.getAction(id) ?: throw IllegalStateException("No action with id $id")

  private fun children(groupId: String, place: String): List<AnAction> {
    val group = action(groupId) as? ActionGroup ?: throw IllegalStateException("Action $groupId is not a group")
    return group.getChildren(AnActionEvent(group.templatePresentation.clone(), place)).toList()
  }

  private fun update(action: AnAction, place: String): Presentation =
    action.templatePresentation.clone().also { action.update(AnActionEvent(it, place)) }

  private fun registration(action: AnAction, place: String): ActionRegistrationModel {
    val id = actionManager.getId(action) ?: throw IllegalStateException("Action $action is not registered")
    return ActionRegistrationModel(id, update(action, place).toModel())
  }

  private fun Presentation.toModel() = PresentationModel(text, description, isEnabled, isVisible)
}
