// Stand-in for the host (the IDE platform): Kotlin access to a container's services.
@file:JvmName("Services")
package com.intellij.openapi.components

inline fun <reified T : Any> ComponentManager.service(): T = getService(T::class.java)
