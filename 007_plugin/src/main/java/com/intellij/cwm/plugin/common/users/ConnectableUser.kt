package com.intellij.cwm.plugin.common.users

import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.rd.util.reactive.IProperty

/** A registered user and whether it is connected right now. */
data class ConnectableUser(val user: RdUserModel, val connected: IProperty<Boolean>)
