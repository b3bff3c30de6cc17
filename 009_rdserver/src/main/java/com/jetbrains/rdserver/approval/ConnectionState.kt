package com.jetbrains.rdserver.approval

/** What the host decided about a guest asking to join. */
enum class ConnectionState { USER_DECLINED, GUEST_LIMIT_REACHED, ACCEPTED, PASSWORD_REQUIRED }
