package com.jetbrains.thinclient.quickDoc

import com.intellij.openapi.project.impl.ProjectImpl
import com.intellij.platform.backend.documentation.DocumentationResult
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.ide.model.QuickDocElementInfo
import com.jetbrains.rd.ide.model.QuickDocSession
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.ide.model.quickDocHostModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdclient.client.FrontendProjectSession
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import java.nio.file.Path

class ThinClientDocumentationTargetTest {
  @Test
  fun `documentation comes from the host session and links resolve to targets of the same session`(): Unit = runBlocking {
    val protocol = Protocol()
    val project = ProjectImpl(Path.of("demo")).apply { registerService(FrontendProjectSession::class.java, FrontendProjectSession(protocol)) }
    val session = QuickDocSession(QuickDocElementInfo("<b>foo</b>", "Demo.kt", null))
    session.fetchInfoByLink.set { url -> QuickDocElementInfo("doc of $url", null, null) }
    protocol.quickDocHostModel.startQuickDocSession.set { request -> session.takeIf { request.offset == 7 } }
    val lifetime = Lifetime.Eternal.createNested()
    val provider = ThinClientEditorDocumentationTargetProvider(project, lifetime)

    val target = ThinClientDocumentationTarget(provider, TextControlId("editor"), 7)
    val doc = (target.computeDocumentation() as DocumentationResult.AsyncDocumentation).supplier()
    assertEquals("<b>foo</b>", doc?.html)
    assertEquals("Demo.kt", target.computePresentation().locationText)

    val linked = target.resolveLink("psi_element://bar")!!.target as ThinClientDocumentationTarget
    assertEquals("doc of psi_element://bar", (linked.computeDocumentation() as DocumentationResult.AsyncDocumentation).supplier()?.html)

    val elsewhere = ThinClientDocumentationTarget(provider, TextControlId("editor"), 1)
    assertNull((elsewhere.computeDocumentation() as DocumentationResult.AsyncDocumentation).supplier())
    lifetime.terminate()
  }
}
