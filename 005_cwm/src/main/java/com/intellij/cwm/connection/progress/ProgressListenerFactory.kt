package com.intellij.cwm.connection.progress

import com.intellij.cwm.frontend.ui.CWMConnectionProgressDialog
import com.intellij.cwm.guest.session.connection.ConnectionListener
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.logger

internal val LOG: Logger = logger<ConnectionProgress>()

fun create(dialog: CWMConnectionProgressDialog): ConnectionListener {
  return createListener(dialog)
}

private fun createListener(connectionDialog: CWMConnectionProgressDialog): ConnectionListener = ProgressDialogListener(connectionDialog)
