// Stand-in for the host (the IDE platform): builds the Swing view of a Be control, bound while a lifetime lives.
package com.jetbrains.rd.ui.bindable

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeLabel
import com.jetbrains.rd.util.lifetime.Lifetime
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JPanel

/** A label shows its text as it changes; other controls get an empty panel carrying their tooltip. */
fun BeControl.getView(lifetime: Lifetime): JComponent {
  val view = if (this is BeLabel) JLabel().also { label -> text.advise(lifetime) { label.text = it } } else JPanel()
  tooltip.advise(lifetime) { view.toolTipText = it }
  return view
}
