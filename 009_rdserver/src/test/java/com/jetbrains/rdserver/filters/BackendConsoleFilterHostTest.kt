package com.jetbrains.rdserver.filters

import com.intellij.execution.filters.ConsoleFilterProvider
import com.intellij.execution.filters.Filter
import com.intellij.execution.filters.HyperlinkInfo
import com.intellij.openapi.editor.colors.EditorColorsManager
import com.intellij.openapi.editor.colors.TextAttributesKey
import com.intellij.openapi.editor.markup.TextAttributes
import com.intellij.openapi.project.Project
import com.intellij.openapi.project.impl.ProjectImpl
import com.jetbrains.rd.ide.model.FilterContext
import com.jetbrains.rd.ide.model.FilterHighlighterModel
import com.jetbrains.rd.ide.model.FilterHyperlinkModel
import com.jetbrains.rd.ide.model.FilterKind
import com.jetbrains.rd.ide.model.FilterNavigationContext
import com.jetbrains.rd.ide.model.ProjectModel
import com.jetbrains.rd.ide.model.filterProviderModel
import com.jetbrains.rdserver.core.RemoteAppSessionImpl
import com.jetbrains.rdserver.core.RemoteProjectSessionImpl
import com.jetbrains.rd.framework.Protocol
import java.nio.file.Path
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import javax.swing.SwingUtilities
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class BackendConsoleFilterHostTest {
  private val warning = TextAttributes()
  private val navigated = CompletableFuture<Project>()

  // finds "link" (a hyperlink), "warn" (highlighted with the scheme's WARN attributes) and "odd" (attributes no key has)
  private val wordFilter = Filter { line, entireLength ->
    val lineStart = entireLength - line.length
    val items = listOf("link", "warn", "odd").filter { it in line }.map { word ->
      val start = lineStart + line.indexOf(word)
      when (word) {
        "link" -> Filter.ResultItem(start, start + 4, HyperlinkInfo { navigated.complete(it) }, null, null)
        "warn" -> Filter.ResultItem(start, start + 4, null, warning, null)
        else -> Filter.ResultItem(start, start + 3, null, TextAttributes(), null)
      }
    }
    Filter.Result(items)
  }

  @Test
  fun `console filters highlight client text and its hyperlinks navigate on the backend`() {
    EditorColorsManager.getInstance().globalScheme.setAttributes(TextAttributesKey.createTextAttributesKey("WARN"), warning)
    ConsoleFilterProvider.FILTER_PROVIDERS.registerExtension(object : ConsoleFilterProvider {
      override fun getDefaultFilters(project: Project) = arrayOf(wordFilter)
    })
    val project = ProjectImpl(Path.of("."))
    val model = ProjectModel()
    BackendConsoleFilterHost(RemoteProjectSessionImpl(project, model, RemoteAppSessionImpl(Protocol())))
    SwingUtilities.invokeAndWait {}
    val client = model.filterProviderModel

    val text = "first line\nsee link, warn and odd\n"
    val items = runBlocking { client.applyFilter.startSuspending(FilterContext(text, FilterKind.Console)) }
    assertEquals(2, items.size)
    val link = items[0] as FilterHyperlinkModel
    assertEquals("link", text.substring(link.start, link.end))
    assertEquals("HYPERLINK_ATTRIBUTES", link.textAttributesKey.externalName)
    val warn = items[1] as FilterHighlighterModel
    assertEquals("warn", text.substring(warn.start, warn.end))
    assertEquals("WARN", warn.textAttributesKey.externalName)

    assertTrue(runBlocking { client.applyFilter.startSuspending(FilterContext(text, FilterKind.StackTrace)) }.isEmpty())

    client.navigate.fire(FilterNavigationContext(text, FilterKind.All, link))
    assertSame(project, navigated.get(5, TimeUnit.SECONDS))
  }
}
