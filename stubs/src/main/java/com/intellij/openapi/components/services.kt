// Stand-in for the host (the IDE platform): Kotlin access to a container's services.
@file:JvmName("Services")
package com.intellij.openapi.components

inline fun <reified T : Any> ComponentManager.service(): T = getService(T::class.java)

/** The application's service of the type. */
inline fun <reified T : Any> service(): T = com.intellij.openapi.application.ApplicationManager.getApplication().service<T>()
