// Stand-in for the host (the IDE platform): the embedded browser; its panel is what Swing trees hold.
package com.intellij.ui.jcef

class JBCefBrowser {
  class MyPanel : javax.swing.JPanel()
}
