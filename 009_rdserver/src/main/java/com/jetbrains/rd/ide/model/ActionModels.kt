package com.jetbrains.rd.ide.model

// Action requests and answers exchanged with the client

/** Asks for the action [actionId] (or its children) as shown at [place]. */
data class AsyncActionUpdateRequest(val actionId: String, val place: String)

/** Asks to order [childIds] of the group [groupId] as the backend orders them. */
data class AsyncActionRearrangeRequest(val groupId: String, val place: String, val childIds: List<String>)

data class PresentationModel(val text: String?, val description: String?, val enabled: Boolean, val visible: Boolean)

data class ActionRegistrationModel(val id: String, val presentation: PresentationModel)

data class AsyncActionGroupExpandResponse(val children: List<ActionRegistrationModel>)

data class ActionIdAndPresentationModel(val id: String, val presentation: PresentationModel)

data class GroupIdAndChildrenModel(val id: String, val children: List<ActionRegistrationModel>)
