// Stand-in for the host (the IDE platform): the contents of a tool window.
package com.intellij.ui.content

interface ContentManager
