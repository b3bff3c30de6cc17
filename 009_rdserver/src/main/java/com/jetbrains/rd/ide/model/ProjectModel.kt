package com.jetbrains.rd.ide.model

import kotlin.reflect.KClass

/** The part of the protocol that belongs to one project of a client; models are added to it as extensions. */
class ProjectModel {
  private val extensions = HashMap<KClass<*>, Any>()

  fun <T : Any> getOrCreateExtension(clazz: KClass<T>, create: () -> T): T =
    synchronized(extensions) { clazz.javaObjectType.cast(extensions.getOrPut(clazz, create)) }
}
