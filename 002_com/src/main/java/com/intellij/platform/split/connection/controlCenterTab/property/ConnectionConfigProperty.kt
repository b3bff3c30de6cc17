package com.intellij.platform.split.connection.controlCenterTab.property

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/** A connection setting of the control-centre tab, which can go back to its default. */
interface ConnectionConfigProperty<T> {
  val name: String

  /** The setting as typed in the tab. */
  val value: IProperty<String>

  /** Hands each change of the setting to [handler] while [lifetime] lives. */
  fun subscribeOnChange(lifetime: Lifetime, handler: (T) -> Unit)

  fun isDefault(): Boolean

  fun reset()
}

/** A duration as typed in the tab: its text and unit. */
data class ConnectionConfigDuration(val value: String, val unit: DurationUnit) {
  fun toKotlinDurationOrNull(): Duration? = value.toLongOrNull()?.toDuration(unit)
}

/** A duration setting: empty text in its default unit is the default; each change is handed to the listeners. */
class ConnectionConfigDurationProperty(
  lifetime: Lifetime,
  override val name: String,
  private val defaultUnit: DurationUnit,
  onChange: (ConnectionConfigDuration) -> Unit,
) : ConnectionConfigProperty<ConnectionConfigDuration> {
  override val value: IProperty<String> = Property("")
  val unit: IProperty<DurationUnit> = Property(defaultUnit)

  init {
    subscribeOnChange(lifetime, onChange)
  }

  override fun subscribeOnChange(lifetime: Lifetime, handler: (ConnectionConfigDuration) -> Unit) {
    value.change.advise(lifetime) { handler(current()) }
    unit.change.advise(lifetime) { handler(current()) }
  }

  private fun current() = ConnectionConfigDuration(value.value, unit.value)

  override fun isDefault(): Boolean = value.value.isEmpty() && unit.value == defaultUnit

  override fun reset() {
    value.set("")
    unit.set(defaultUnit)
  }
}

/** A whole-number setting shown with its [suffix]; empty text is the default. */
class ConnectionConfigIntProperty(override val name: String, val suffix: String) : ConnectionConfigProperty<Int?> {
  override val value: IProperty<String> = Property("")

  override fun subscribeOnChange(lifetime: Lifetime, handler: (Int?) -> Unit) {
    value.change.advise(lifetime) { handler(it.toIntOrNull()) }
  }

  override fun isDefault(): Boolean = value.value.isEmpty()

  override fun reset() = value.set("")
}

object ConnectionPropertyFactory {
  fun createDurationProperty(
    lifetime: Lifetime,
    name: String,
    unit: DurationUnit = DurationUnit.SECONDS,
    onChange: (ConnectionConfigDuration) -> Unit,
  ): ConnectionConfigDurationProperty = ConnectionConfigDurationProperty(lifetime, name, unit, onChange)
}
