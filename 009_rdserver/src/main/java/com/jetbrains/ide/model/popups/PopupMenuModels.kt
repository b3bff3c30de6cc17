package com.jetbrains.ide.model.popups

import com.jetbrains.rd.framework.RdCall
import com.jetbrains.rd.ide.model.RdRichAttributedText
import com.jetbrains.rd.ui.icons.IconModel
import com.jetbrains.rd.util.reactive.Property

enum class RdPopupMenuItemKind { ErrorFix, InspectionFix, Intention, Gutter, Notification, Other }

enum class RdPopupMenuItemPriority { TOP, HIGH, NORMAL, LOW, BOTTOM }

class RdCustomizableIntentionActionProperties(val isShowIcon: Boolean, val isSelectable: Boolean, val isShowSubmenu: Boolean, val tooltipText: String?)

/** Where the client places a popup: by default, at its caret. */
class RdDefaultPopupWindowContext

/** A preview of an intention: HTML the client shows. */
class RdIntentionPreviewInfo(val html: String)

class RdPopupMenuModelItem(
  val id: Int,
  val icon: IconModel?,
  val selectedIcon: IconModel?,
  val text: RdRichAttributedText,
  val keyBinding: RdRichAttributedText?,
  val actionId: String?,
  val description: String?,
  val tooltip: String?,
  val refreshEachIteration: Boolean,
  val isEnabled: Boolean,
  val hasSubmenu: Boolean,
  val takeFocus: Boolean,
  val subItems: List<RdPopupMenuModelItem>,
  val kind: RdPopupMenuItemKind,
  val priority: RdPopupMenuItemPriority?,
  val customizableProperties: RdCustomizableIntentionActionProperties?,
)

class RdPopupMenuModelItems(val items: List<RdPopupMenuModelItem>, val selectedIndex: Int, val firstVisibleIndex: Int)

/** A submenu the client asked to expand; the backend answers by setting [submenu]. */
class RdPopupSubmenuExpandRequest(val expandedItem: Int) {
  val submenu = Property<RdPopupSubmenuModel?>(null)
}

class RdPopupSubmenuModel(val title: String?, val isSpeedSearchEnabled: Boolean, val closeOnExecute: Boolean) {
  val items = Property(RdPopupMenuModelItems(emptyList(), 0, 0))
  val executeItem = RdCall<Int, Boolean>()
  val isPrepared = Property(false)
}

/** A popup menu shown on a client; items run and preview on the backend. */
class RdPopupMenuModel(
  val advertisements: List<String>,
  val windowContext: RdDefaultPopupWindowContext,
  val title: String?,
  val isSpeedSearchEnabled: Boolean,
  val closeOnExecute: Boolean,
) {
  val items = Property(RdPopupMenuModelItems(emptyList(), 0, 0))
  val executeItem = RdCall<Int, Boolean>()
  val previewItem = RdCall<Int, RdIntentionPreviewInfo?>()
  val expandSubmenu = Property<RdPopupSubmenuExpandRequest?>(null)
  val isPrepared = Property(false)
}
