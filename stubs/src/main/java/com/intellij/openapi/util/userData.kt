// Stand-in for the host (the IDE platform): taking a value out of a user data holder.
@file:JvmName("UserDataKt")
package com.intellij.openapi.util

/** Removes the value of [key] from this holder and returns it (null if there was none). */
fun <T> UserDataHolder.removeUserData(key: Key<T>): T? = getUserData(key).also { putUserData(key, null) }
