package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.util.reactive.Property

/** The id of a user in the session: the value of its client id. */
data class RdUserId(val clientIdValue: String)

/** A user of the session, shown under [name] in the colour of [colorBucket]. */
data class RdUserModel(val userId: RdUserId, val name: String, val colorBucket: Int)

/** What is known of a user while it stays registered. */
class RdUserProperties {
  val connected: Property<Boolean> = Property(false)
}
