package com.jetbrains.rdserver.ui.intentions

import com.intellij.codeInsight.intention.IntentionAction
import com.intellij.codeInsight.intention.preview.IntentionPreviewInfo
import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.ide.model.popups.RdIntentionPreviewInfo
import java.util.concurrent.atomic.AtomicInteger

internal val LOG: Logger = Logger.getInstance(AltEnterMenu::class.java)

/** Ids of Alt+Enter menu items, unique across menus. */
internal val idCounter = AtomicInteger()

/** A preview the client can show, if the info has one. */
internal fun IntentionPreviewInfo.toRd(): RdIntentionPreviewInfo? = (this as? IntentionPreviewInfo.Html)?.let { RdIntentionPreviewInfo(it.content) }

/** Marks UI that an intention opens while it runs, so the helper knows which action it belongs to. */
internal object IntentionActionFeelLuckyUiMarker {
  fun createToken(action: IntentionAction): String = "intention:" + action.javaClass.name
}
