// Stand-in for the host (the IDE platform): a language console, its history editor above the editor typed in.
package com.intellij.execution.console

import com.intellij.execution.impl.ConsoleViewImpl
import com.intellij.openapi.editor.Editor

class LanguageConsoleImpl(historyEditor: Editor, val consoleEditor: Editor) : ConsoleViewImpl(historyEditor)
