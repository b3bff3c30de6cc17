package com.jetbrains.rdserver.ui.intentions

import com.intellij.codeInsight.hint.HintManager
import com.intellij.codeInsight.intention.CustomizableIntentionAction
import com.intellij.codeInsight.intention.IntentionAction
import com.intellij.codeInsight.intention.IntentionActionDelegate
import com.intellij.codeInsight.intention.PriorityAction
import com.intellij.codeInsight.intention.impl.CachedIntentions
import com.intellij.codeInsight.intention.impl.IntentionActionWithTextCaching
import com.intellij.codeInsight.intention.impl.ShowIntentionActionsHandler
import com.intellij.codeInsight.intention.impl.preview.IntentionPreviewComputable
import com.intellij.codeInspection.actions.RunInspectionIntention
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.application.ReadConstraint
import com.intellij.openapi.application.constrainedReadAction
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.progress.Cancellation
import com.intellij.openapi.project.DumbService
import com.intellij.openapi.rd.util.setSuspendPreserveClientId
import com.intellij.openapi.util.Iconable
import com.intellij.psi.util.PsiUtilBase
import com.jetbrains.ide.model.popups.RdCustomizableIntentionActionProperties
import com.jetbrains.ide.model.popups.RdDefaultPopupWindowContext
import com.jetbrains.ide.model.popups.RdIntentionPreviewInfo
import com.jetbrains.ide.model.popups.RdPopupMenuItemKind
import com.jetbrains.ide.model.popups.RdPopupMenuItemPriority
import com.jetbrains.ide.model.popups.RdPopupMenuModel
import com.jetbrains.ide.model.popups.RdPopupMenuModelItem
import com.jetbrains.ide.model.popups.RdPopupMenuModelItems
import com.jetbrains.ide.model.popups.RdPopupSubmenuModel
import com.jetbrains.rd.ui.icons.toModel
import com.jetbrains.rd.ui.util.getStringPresentation
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isNotAlive
import com.jetbrains.rd.util.reactive.viewNotNull
import com.jetbrains.rdserver.toRichAttributedText
import com.jetbrains.rdserver.ui.feelLuckUi.BackendFeelLuckyUiHelper
import javax.swing.Icon

class AltEnterMenu(private val session: ClientProjectSession, private val editor: Editor) {
  private val itemsById = mutableMapOf<Int, IntentionActionWithTextCaching>()
  private val actionsById = mutableMapOf<Int, IntentionAction>()

  fun createModel(lifetime: Lifetime, cachedIntentions: CachedIntentions): RdPopupMenuModel {
    val model = RdPopupMenuModel(emptyList(), RdDefaultPopupWindowContext(), null, true, true)
    val itemModel = convertItems(cachedIntentions, session)
    model.items.set(RdPopupMenuModelItems(itemModel, 0, 0))

    model.executeItem.setSuspendPreserveClientId { lt, itemId -> executeItem(lt, itemId) }
    model.previewItem.setSuspendPreserveClientId { lt, itemId -> previewItem(lt, itemId) }
    model.expandSubmenu.viewNotNull(lifetime) { _, expandRequest ->
      val parentItem = itemsById[expandRequest.expandedItem]
      if (parentItem != null) {
        LOG.debug(decryptString(-1260762330 - -(-17637).toChar().code, -1260762330 - -(-1083).toChar().code,
                                64921464955883L.toInt()) + expandRequest.expandedItem)
        val submenu = RdPopupSubmenuModel(null, true, true)
        submenu.items.set(RdPopupMenuModelItems(convertItems(parentItem.optionActions, session), 0, 0))
        submenu.executeItem.setSuspendPreserveClientId { lt, itemId -> executeItem(lt, itemId) }
        submenu.isPrepared.set(true)
        expandRequest.submenu.set(submenu)
      }
      else {
        LOG.debug(decryptString(-1260762330 - -(-17607).toChar().code, 1260762330 - (-10154).toChar().code,
                                64921464955883L.toInt()) + expandRequest.expandedItem)
      }
    }
    model.isPrepared.set(true)

    return model
  }

  private suspend fun executeItem(lifetime: Lifetime, itemId: Int): Boolean {
    val action = actionsById[itemId] ?: return true

    HintManager.getInstance().hideAllHints()

    if (lifetime.isNotAlive) {
      return true
    }

    if (session.project.isDisposed || editor.isDisposed) {
      return true
    }

    val dumbService = DumbService.getInstance(session.project)
    if (!dumbService.isUsableInCurrentContext(action)) {
      return false
    }

    val psiFile = constrainedReadAction(ReadConstraint.withDocumentsCommitted(session.project)) {
      PsiUtilBase.getPsiFileInEditor(editor, session.project)
    }
    ?: return false

    return BackendFeelLuckyUiHelper.getInstance(session.appSession).executeWithUiInteractionMarker(
      IntentionActionFeelLuckyUiMarker.createToken(action)
    ) {
      Cancellation.withNonCancelableSection().use {
        ShowIntentionActionsHandler.chooseActionAndInvoke(psiFile, editor, action, action.text)
      }
    }
  }

  private suspend fun previewItem(lifetime: Lifetime, itemId: Int): RdIntentionPreviewInfo? {
    val action = actionsById[itemId] ?: return null

    HintManager.getInstance().hideAllHints()

    if (lifetime.isNotAlive) {
      return null
    }

    if (session.project.isDisposed || editor.isDisposed) {
      return null
    }

    val dumbService = DumbService.getInstance(session.project)
    if (!dumbService.isUsableInCurrentContext(action)) {
      return null
    }

    return constrainedReadAction(ReadConstraint.withDocumentsCommitted(session.project)) {
      val psiFile = PsiUtilBase.getPsiFileInEditor(editor, session.project)
      if (psiFile == null) {
        return@constrainedReadAction null
      }

      val item = itemsById[itemId]
      val offset = item?.fixOffset ?: -1
      val info = IntentionPreviewComputable(session.project, action, psiFile, editor, offset).call()
      val result = info.toRd()
      if (result == null && LOG.isTraceEnabled) {
        LOG.trace(decryptString(1191033090 + 9291, -1191033090 - 14868, 121522995706107L.toInt()) + info.javaClass.simpleName +
                  decryptString(1191033090 + 9290, 1191033090 - 7906, 121522995706107L.toInt()) + info)
      }
      result
    }
  }

  private fun convertItems(prepared: CachedIntentions, session: ClientProjectSession): List<RdPopupMenuModelItem> {
    return prepared.allActions
      .filter { it.action.isSupported(session) }
      .map { convertItem(it, prepared.getIcon(it), getKind(prepared, it), session) }
  }

  private fun convertItem(item: IntentionActionWithTextCaching, icon: Icon?, kind: RdPopupMenuItemKind, session: ClientProjectSession): RdPopupMenuModelItem {
    val itemId = idCounter.incrementAndGet()
    itemsById[itemId] = item
    val action = item.action
    actionsById[itemId] = action
    return action.doConvertItem(itemId, icon, item.optionActions, kind, session)
  }

  private fun getKind(prepared: CachedIntentions, item: IntentionActionWithTextCaching): RdPopupMenuItemKind {
    return when (item) {
      in prepared.errorFixes -> RdPopupMenuItemKind.ErrorFix
      in prepared.inspectionFixes -> RdPopupMenuItemKind.InspectionFix
      in prepared.intentions -> RdPopupMenuItemKind.Intention
      in prepared.gutters -> RdPopupMenuItemKind.Gutter
      in prepared.notifications -> RdPopupMenuItemKind.Notification
      else -> RdPopupMenuItemKind.Other
    }
  }

  private fun getPriority(intention: IntentionAction): RdPopupMenuItemPriority? {
    val unwrapped = IntentionActionDelegate.unwrap(intention)
    if (unwrapped is PriorityAction) {
      return when (unwrapped.priority) {
        PriorityAction.Priority.TOP -> RdPopupMenuItemPriority.TOP
        PriorityAction.Priority.HIGH -> RdPopupMenuItemPriority.HIGH
        PriorityAction.Priority.NORMAL -> RdPopupMenuItemPriority.NORMAL
        PriorityAction.Priority.LOW -> RdPopupMenuItemPriority.LOW
        PriorityAction.Priority.BOTTOM -> RdPopupMenuItemPriority.BOTTOM
      }
    }
    return null
  }

  private fun IntentionAction.tryGetActionId(): String? {
    return if (this is AnAction) ActionManager.getInstance().getId(this) else null
  }

  private fun IntentionAction.isSupported(projectSession: ClientProjectSession): Boolean {
    // Hide inspection intention if it's not invoked from controller.
    return !(!projectSession.isController && this is RunInspectionIntention)
  }

  private fun convertItems(options: List<IntentionAction>, session: ClientProjectSession): List<RdPopupMenuModelItem> {
    return options.filter { it.isSupported(session) }.map { convertItem(it, emptyList(), session) }
  }

  private fun convertItem(action: IntentionAction, optionIntentions: List<IntentionAction>, session: ClientProjectSession): RdPopupMenuModelItem {
    val icon = (action as? Iconable)?.getIcon(0)
    val itemId = idCounter.incrementAndGet()
    actionsById[itemId] = action
    return action.doConvertItem(itemId, icon, optionIntentions, RdPopupMenuItemKind.Other, session)
  }

  private fun IntentionAction.doConvertItem(itemId: Int, iconable: Icon?, optionActions: List<IntentionAction>, kind: RdPopupMenuItemKind, session: ClientProjectSession): RdPopupMenuModelItem {
    val props = if (this is CustomizableIntentionAction) {
      RdCustomizableIntentionActionProperties(isShowIcon, isSelectable, isShowSubmenu, tooltipText)
    }
    else {
      null
    }

    val refreshEachIteration = false
    val icon = iconable?.toModel()
    val text = text.toRichAttributedText()
    val keyBinding = IntentionActionWithTextCaching.getShortcutSet(this)?.getStringPresentation()?.firstOrNull()?.toRichAttributedText()
    val actionId = tryGetActionId()
    val isEnabled = true
    val takeFocus = false
    return RdPopupMenuModelItem(itemId, icon, null, text, keyBinding, actionId, null, null, refreshEachIteration, isEnabled, optionActions.any(), takeFocus,
                                convertItems(optionActions, session), kind, getPriority(this), props)
  }

  companion object {
    private val XOR_KEYS = intArrayOf(41, 1, 81, 53, 58, 77, 112)

    private val KEY_TABLE = intArrayOf(
      42, 112, 108, 117, 118, 162, 13, 48, 186, 164,
      45, 225, 211, 89, 37, 110, 190, 33, 104, 208,
      171, 173, 54, 109, 143, 83, 75, 92, 126, 5,
      66, 98, 124, 205, 120, 239, 72, 243, 255, 226,
      147, 78, 60, 9, 149, 26, 188, 121, 81, 93,
      184, 36, 231, 56, 234, 160, 29, 68, 215, 43,
      8, 133, 49, 195, 46, 229, 182, 210, 139, 15,
      202, 90, 3, 213, 144, 154, 176, 227, 76, 129,
      233, 166, 178, 161, 252, 38, 165, 100, 128, 99,
      52, 152, 30, 203, 58, 197, 82, 170, 201, 156,
      123, 19, 20, 180, 79, 216, 0, 103, 247, 34,
      70, 209, 222, 7, 125, 192, 223, 135, 40, 107,
      87, 95, 59, 246, 212, 17, 86, 64, 114, 111,
      134, 31, 217, 204, 155, 241, 32, 35, 181, 14,
      113, 85, 62, 94, 230, 163, 44, 63, 51, 228,
      57, 214, 91, 194, 145, 4, 96, 97, 55, 11,
      168, 10, 39, 105, 127, 130, 254, 189, 24, 253,
      69, 50, 132, 193, 232, 250, 172, 198, 159, 74,
      179, 224, 136, 158, 67, 248, 21, 101, 219, 140,
      141, 151, 150, 88, 41, 245, 106, 249, 2, 47,
      53, 196, 169, 12, 146, 157, 187, 6, 65, 240,
      119, 22, 77, 116, 137, 175, 200, 23, 167, 218,
      220, 183, 221, 207, 153, 142, 138, 251, 185, 27,
      71, 236, 244, 25, 238, 102, 84, 122, 199, 1,
      115, 235, 206, 73, 242, 28, 18, 16, 131, 177,
      148, 174, 237, 61, 191, 80
    )

    // Strings are stored encoded and decoded on first use
    private val packedStrings: Array<String?>
    private val stringCache: Array<String?>

    init {
      val strings = arrayOfNulls<String>(20)
      val count = unpackStrings("", 7, 22, strings, 0)
      unpackStrings("", 31, 15, strings, count)
      packedStrings = strings
      stringCache = arrayOfNulls(20)
    }

    // Splits length-prefixed chunks out of the data and applies the first decoding stage
    private fun unpackStrings(data: String, firstLength: Int, key: Int, target: Array<String?>, offset: Int): Int {
      var count = offset
      var length = firstLength
      var pos = -1
      while (true) {
        pos++
        val chars = data.substring(pos, pos + length).toCharArray()
        for (i in chars.indices) {
          chars[i] = (chars[i].code xor (key xor XOR_KEYS[i % 7])).toChar()
        }
        target[count++] = String(chars).intern()
        pos += length
        if (pos >= data.length) {
          return count
        }
        length = data[pos].code
      }
    }

    private fun decryptString(seed: Int, salt: Int, key: Int): String {
      val index = (seed xor key xor 0x65a4) and 0xffff
      if (stringCache[index] == null) {
        val chars = packedStrings[index]!!.toCharArray()
        val shift = KEY_TABLE[chars[0].code and 0xff]
        val mixed = salt xor key
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        stringCache[index] = String(chars).intern()
      }
      return stringCache[index]!!
    }
  }
}
