package com.intellij.cwm.connection.progress

import com.intellij.cwm.frontend.ui.CWMConnectionProgressDialog
import com.intellij.cwm.guest.session.connection.ConnectionListener
import com.intellij.cwm.guest.users.UserInfoConverter
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.asContextElement
import com.jetbrains.codeWithMe.model.ClientInfo
import com.jetbrains.codeWithMe.model.ConnectionResponse
import kotlinx.coroutines.launch

internal class ProgressDialogListener(private val dialog: CWMConnectionProgressDialog) : ConnectionListener {
  override fun onResponse(response: ConnectionResponse?) {}

  override fun onUserInfos(local: ClientInfo?, remote: ClientInfo?) {
    dialog.cs.launch(ModalityState.any().asContextElement()) {
      val localInfo = local?.let { UserInfoConverter.toUserInfo(it) }
      val remoteInfo = remote?.let { UserInfoConverter.toUserInfo(it) }
      dialog.consumeUserInfos(localInfo, remoteInfo)
    }
  }
}
