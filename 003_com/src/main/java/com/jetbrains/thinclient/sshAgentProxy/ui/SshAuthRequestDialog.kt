package com.jetbrains.thinclient.sshAgentProxy.ui

import com.intellij.openapi.ui.DialogWrapper
import com.jetbrains.codeWithMe.model.SshRequesterProcessInfo
import com.jetbrains.thinclient.sshAgentProxy.ForwardingType
import com.jetbrains.thinclient.sshAgentProxy.ProvideAccessType
import com.jetbrains.thinclient.sshAgentProxy.state.AuthDialogState
import javax.swing.JCheckBox
import javax.swing.JComboBox
import javax.swing.JOptionPane
import javax.swing.JPanel
import javax.swing.JTextField
import kotlinx.coroutines.CoroutineScope

/** Asks the user whether the host may use an ssh key of this machine, and which. */
class SshAuthRequestDialog(coroutineScope: CoroutineScope,
                           private val state: AuthDialogState,
                           requesterProcess: SshRequesterProcessInfo?) {
  private val forwardingType = JComboBox(ForwardingType.values()).apply { selectedItem = state.connectionParams.forwardingType }
  private val keyPath = JTextField(state.connectionParams.filePath.orEmpty(), 30)
  private val forSession = JCheckBox("Allow for this session", state.accessType == ProvideAccessType.AllowForSession)

  fun show(): Int {
    val panel = JPanel().apply { add(forwardingType); add(keyPath); add(forSession) }
    val answer = JOptionPane.showConfirmDialog(null, panel, "SSH agent request", JOptionPane.OK_CANCEL_OPTION)
    return if (answer == JOptionPane.OK_OPTION) DialogWrapper.OK_EXIT_CODE else DialogWrapper.CANCEL_EXIT_CODE
  }

  fun applyChangesToState() {
    state.connectionParams.forwardingType = forwardingType.selectedItem as ForwardingType
    state.connectionParams.filePath = keyPath.text
    state.accessType = if (forSession.isSelected) ProvideAccessType.AllowForSession else ProvideAccessType.AllowForThisRequest
  }
}
