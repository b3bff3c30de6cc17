package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.RdCall
import com.jetbrains.rd.util.reactive.Signal

/** Which console filters to run: the console's own, the stack-trace ones, or both. */
enum class FilterKind { Console, StackTrace, All }

data class RdTextAttributesKey(val externalName: String)

data class RdHighlighterProperties(val layer: Int, val greedyToLeft: Boolean, val greedyToRight: Boolean)

/** A range of console text that a filter highlights. */
abstract class FilterHighlighterModelBase {
  abstract val textAttributesKey: RdTextAttributesKey
  abstract val id: Long
  abstract val properties: RdHighlighterProperties
  abstract val start: Int
  abstract val end: Int
}

data class FilterHighlighterModel(
  override val textAttributesKey: RdTextAttributesKey,
  override val id: Long,
  override val properties: RdHighlighterProperties,
  override val start: Int,
  override val end: Int,
) : FilterHighlighterModelBase()

data class FilterHyperlinkModel(
  val includeInOccurenceNavigation: Boolean,
  override val textAttributesKey: RdTextAttributesKey,
  override val id: Long,
  override val properties: RdHighlighterProperties,
  override val start: Int,
  override val end: Int,
) : FilterHighlighterModelBase()

class FilterContext(val text: String, val filterKind: FilterKind)

class FilterNavigationContext(val text: String, val filterKind: FilterKind, val hyperlink: FilterHyperlinkModel)

/** Console filters a client asks its backend to run on text it shows, and hyperlinks it follows. */
class FilterProviderModel {
  val applyFilter = RdCall<FilterContext, List<FilterHighlighterModelBase>>()
  val navigate = Signal<FilterNavigationContext>()
}

val ProjectModel.filterProviderModel: FilterProviderModel get() = getOrCreateExtension(FilterProviderModel::class) { FilterProviderModel() }
