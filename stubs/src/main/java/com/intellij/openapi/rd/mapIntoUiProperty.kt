// Stand-in for the host (the IDE platform): a property for the UI that follows another, mapped, on the EDT.
@file:JvmName("MapIntoUiPropertyKt")
package com.intellij.openapi.rd

import com.intellij.util.ui.UIUtil
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.Property

fun <T, R> IPropertyView<T>.mapIntoUiProperty(lifetime: Lifetime, transform: (T) -> R): IPropertyView<R> {
  val result = Property(transform(value))
  change.advise(lifetime) { next -> UIUtil.invokeLaterIfNeeded { result.set(transform(next)) } }
  return result
}
