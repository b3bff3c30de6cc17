package com.jetbrains.rdserver.filters

import com.intellij.execution.filters.CompositeFilter
import com.intellij.execution.filters.ConsoleFilterProvider
import com.intellij.execution.filters.Filter
import com.intellij.execution.impl.EditorHyperlinkSupport
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.ReadAction
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.getOrLogException
import com.intellij.openapi.editor.colors.CodeInsightColors
import com.intellij.openapi.editor.colors.EditorColorsManager
import com.intellij.openapi.editor.impl.DocumentImpl
import com.intellij.openapi.rd.util.launchOnUi
import com.intellij.unscramble.AnalyzeStacktraceUtil
import com.intellij.util.concurrency.AppExecutorUtil
import com.jetbrains.rd.framework.impl.RdTask
import com.jetbrains.rd.ide.model.FilterHighlighterModel
import com.jetbrains.rd.ide.model.FilterHighlighterModelBase
import com.jetbrains.rd.ide.model.FilterHyperlinkModel
import com.jetbrains.rd.ide.model.FilterKind
import com.jetbrains.rd.ide.model.filterProviderModel
import com.jetbrains.rd.platform.util.idea.LifetimedService
import com.jetbrains.rd.util.lifetime.isNotAlive
import com.jetbrains.rdserver.core.protocolModel
import com.jetbrains.rdserver.daemon.BackendHighlighterRegistrationsHost
import com.jetbrains.rdserver.daemon.toModel
import java.util.concurrent.Callable

class BackendConsoleFilterHost(private val session: ClientProjectSession) :
  LifetimedService() {
  companion object {
    private val LOG = Logger.getInstance(BackendConsoleFilterHost::class.java)
  }

  private var idCounter = 0L

  init {
    serviceLifetime.launchOnUi {
      bindWithModel()
    }
  }

  private fun bindWithModel() {
    val model = session.protocolModel.filterProviderModel
    model.navigate.advise(serviceLifetime) { ctx ->
      ReadAction.nonBlocking(Callable {
        val items = calculateItems(ctx.text, ctx.filterKind)
        items.firstOrNull { item -> createModel(item, ctx.hyperlink.id) == ctx.hyperlink }
      })
        .expireWhen { serviceLifetime.isNotAlive }
        .withDocumentsCommitted(session.project)
        .finishOnUiThread(ModalityState.any()) {
          it?.hyperlinkInfo?.navigate(session.project)
        }
        .submit(AppExecutorUtil.getAppExecutorService())
    }

    model.applyFilter.set { _, ctx ->
      val response = RdTask<List<FilterHighlighterModelBase>>()
      ReadAction.nonBlocking(Runnable {
        val result = runCatching {
          calculateItems(ctx.text, ctx.filterKind).mapNotNull {
            val id = idCounter++
            createModel(it, id)
          }
        }.getOrLogException(LOG) ?: emptyList()

        response.set(result)
      })
        .expireWhen { serviceLifetime.isNotAlive }
        .withDocumentsCommitted(session.project)
        .submit(AppExecutorUtil.getAppExecutorService())

      response
    }
  }

  private fun calculateItems(text: String, filterKind: FilterKind): List<Filter.ResultItem> {
    val document = DocumentImpl(text, true).apply {
      setReadOnly(true)
    }
    val filter = createFilter(filterKind)
    val items = mutableListOf<Filter.ResultItem>()
    for (lineNumber in 0 until document.lineCount) {
      val lineStart = document.getLineStartOffset(lineNumber)
      val lineText = EditorHyperlinkSupport.getLineText(document, lineNumber, true)
      val result = filter.applyFilter(lineText, lineStart + lineText.length)
      result?.let {
        items.addAll(it.resultItems)
      }
    }
    if (!filter.shouldRunHeavy()) {
      return items
    }

    filter.applyHeavyFilter(document, 0, 0) {
      items.addAll(it.resultItems)
    }
    return items
  }

  private fun createFilter(filterKind: FilterKind) = with(session) {
    val isStack = filterKind == FilterKind.StackTrace || filterKind == FilterKind.All
    val isConsole = filterKind == FilterKind.Console || filterKind == FilterKind.All
    val analyzeAndConsole = buildList {
      if (isStack) addAll(AnalyzeStacktraceUtil.EP_NAME.getExtensions(project))
      if (isConsole) {
        ConsoleFilterProvider.FILTER_PROVIDERS.extensionList.forEach { it.getDefaultFilters(project).forEach(::add) }
      }
    }

    CompositeFilter(project, analyzeAndConsole)
  }

  private fun createModel(item: Filter.ResultItem, id: Long): FilterHighlighterModelBase? {
    val editorColorsScheme = EditorColorsManager.getInstance().globalScheme

    val followedAttributes = item.followedHyperlinkAttributes
    val key = if (followedAttributes != null) CodeInsightColors.FOLLOWED_HYPERLINK_ATTRIBUTES
    else editorColorsScheme.tryRecoverKey(item.highlightAttributes)

    val updatedHyperlinkAttrs = item.hyperlinkInfo ?: run {
      key ?: run {
        LOG.warn("Can't fetch hyperlink info by key: ${item.highlightAttributes}")
        return null
      }

      val properties = BackendHighlighterRegistrationsHost.createDefaultProperties(key)
      return FilterHighlighterModel(key.toModel(), id, properties, item.highlightStartOffset, item.highlightEndOffset)
    }

    val includeInOccurenceNavigation = updatedHyperlinkAttrs.includeInOccurenceNavigation()

    val useKey = key ?: CodeInsightColors.HYPERLINK_ATTRIBUTES
    val properties = BackendHighlighterRegistrationsHost.createDefaultProperties(useKey)
    return FilterHyperlinkModel(includeInOccurenceNavigation, useKey.toModel(), id, properties, item.highlightStartOffset, item.highlightEndOffset)
  }
}
