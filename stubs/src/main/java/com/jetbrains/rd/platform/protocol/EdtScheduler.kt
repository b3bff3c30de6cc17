// Stand-in for the host (the IDE platform): the scheduler that runs protocol work on the event dispatch thread.
package com.jetbrains.rd.platform.protocol

import javax.swing.SwingUtilities

object EdtScheduler {
  fun queue(action: () -> Unit) = SwingUtilities.invokeLater(action)
}
