package com.jetbrains.thinclient.quickDoc

import com.intellij.model.Pointer
import com.intellij.openapi.editor.markup.TextAttributes
import com.intellij.platform.backend.documentation.DocumentationResult
import com.intellij.platform.backend.documentation.DocumentationTarget
import com.intellij.platform.backend.documentation.LinkResolveResult
import com.intellij.platform.backend.presentation.TargetPresentation
import com.jetbrains.rd.ide.model.QuickDocElementInfo
import com.jetbrains.rd.ide.model.QuickDocSession
import com.jetbrains.rd.ide.model.SessionRequest
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.ide.model.quickDocHostModel
import com.jetbrains.rd.ui.icons.fromModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isNotAlive
import com.jetbrains.rdclient.client.frontendProjectSession
import com.jetbrains.rdclient.client.protocolModel
import com.jetbrains.rdclient.ui.RichTextHtmlUtils
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import java.awt.Color
import javax.swing.Icon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class ThinClientDocumentationTarget(
    private val provider: ThinClientEditorDocumentationTargetProvider,
    private val editorId: TextControlId,
    private val offset: Int,
    private val initialLifetime: Lifetime? = null,
    private val initialSession: QuickDocSession? = null,
    private val initialElementInfo: QuickDocElementInfo? = null
) : DocumentationTarget, Pointer<ThinClientDocumentationTarget> {
    val lifetime: Lifetime
        get() = initialLifetime ?: newLifetime

    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    private val newLifetime: Lifetime by lazy { provider.nextLifetime }

    private val quickDocSessionAsync = scope.async(start = CoroutineStart.LAZY) {
        val request = SessionRequest(editorId, offset)
        val quickDocSession =
            provider.project.frontendProjectSession.protocolModel.quickDocHostModel.startQuickDocSession.startSuspending(lifetime, request)
        computedQuickDocInfo = quickDocSession?.initialInfo
        quickDocSession
    }

    override fun createPointer(): Pointer<out DocumentationTarget?> {
        return this
    }

    override fun dereference() = this

    private suspend fun tryGetOrCreateQuickDocSession(): QuickDocSession? {
        if (lifetime.isNotAlive) {
            return null
        }
        return initialSession ?: quickDocSessionAsync.await()
    }

    private var computedQuickDocInfo: QuickDocElementInfo? = null

    private suspend fun tryGetOrCreateQuickDocElementInfo(): QuickDocElementInfo? {
        // Try to get the info that was already calculated.
        // Then try to get the info from the initial session or from the async session.
        return initialElementInfo ?: (tryGetOrCreateQuickDocSession())?.initialInfo
    }

    override fun computePresentation(): TargetPresentation {
        return object : TargetPresentation {
            override fun getBackgroundColor(): Color? = null
            override fun getIcon(): Icon? = null
            override fun getPresentableText(): String = PlatformFrontendSplitBundle.message("")
            override fun getPresentableTextAttributes(): TextAttributes? = null
            override fun getContainerText(): String? = null
            override fun getContainerTextAttributes(): TextAttributes? = null
            override fun getLocationText(): String? = (initialElementInfo ?: computedQuickDocInfo)?.locationText
            override fun getLocationIcon(): Icon? = (initialElementInfo ?: computedQuickDocInfo)?.locationIcon?.fromModel()
        }
    }

    override fun computeDocumentation(): DocumentationResult {
        return DocumentationResult.asyncDocumentation {
            val quickDocInfo = tryGetOrCreateQuickDocElementInfo() ?: return@asyncDocumentation null
            val html = quickDocInfo.descriptionHtml ?: return@asyncDocumentation null
            DocumentationResult.documentation(
                RichTextHtmlUtils.highlightAttributedParts(html) ?: return@asyncDocumentation null
            )
        }
    }

    suspend fun resolveLink(url: String): LinkResolveResult? {
        val session = tryGetOrCreateQuickDocSession() ?: return null
        val newInfo = session.fetchInfoByLink.startSuspending(lifetime, url)
        return LinkResolveResult.resolvedTarget(
            ThinClientDocumentationTarget(
                provider = provider,
                editorId = editorId,
                offset = offset,
                initialLifetime = lifetime,
                initialSession = session,
                initialElementInfo = newInfo
            )
        )
    }
}
