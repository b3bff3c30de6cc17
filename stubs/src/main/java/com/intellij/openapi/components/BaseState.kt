// Stand-in for the host (the IDE platform): a persisted state whose properties count their modifications
// and can tell whether they still hold their defaults.
package com.intellij.openapi.components

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class BaseState {
  var modificationCount: Long = 0
    internal set

  internal val properties = ArrayList<StoredProperty<Any?>>()

  /** The stored properties, in the order they are declared. */
  fun __getProperties(): List<StoredProperty<Any?>> = properties

  protected fun string(defaultValue: String? = null): StoredProperty<String?> = property(defaultValue)

  /** A value starting at [defaultValue]; a nested state counts as default while all its properties are. */
  protected fun <T> property(defaultValue: T): StoredProperty<T> = StoredProperty(defaultValue)
}

/** A property of a [BaseState], registered under its [name] when it is declared. */
class StoredProperty<T> internal constructor(private val defaultValue: T) : ReadWriteProperty<BaseState, T> {
  lateinit var name: String
    private set
  private var value = defaultValue

  @Suppress("UNCHECKED_CAST")
  operator fun provideDelegate(thisRef: BaseState, property: KProperty<*>): StoredProperty<T> = apply {
    name = property.name
    thisRef.properties.add(this as StoredProperty<Any?>)
  }

  override fun getValue(thisRef: BaseState, property: KProperty<*>): T = value

  override fun setValue(thisRef: BaseState, property: KProperty<*>, value: T) {
    if (this.value != value) {
      this.value = value
      thisRef.modificationCount++
    }
  }

  fun isEqualToDefault(): Boolean =
    (value as? BaseState)?.__getProperties()?.all { it.isEqualToDefault() } ?: (value == defaultValue)
}
