package com.intellij.platform.split.connection.network.turn

import com.intellij.platform.split.connection.network.turn.message.request.CreatePermissionRequest
import org.ice4j.message.Message

/**
 * Handles the response to a create-permission request: records the peer's permission on the client
 * and passes the response message on unchanged.
 */
internal fun createPermissionContinuation(
  turnClient: TurnClient, permissionRequest: CreatePermissionRequest,
): suspend (Message) -> Message = { message ->
  turnClient.updatePeerPermissions(permissionRequest.transportPeerAddress)
  message
}
