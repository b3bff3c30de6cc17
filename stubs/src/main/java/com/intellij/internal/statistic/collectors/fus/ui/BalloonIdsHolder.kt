// Stand-in for the host (the IDE platform): an extension naming the balloon ids a plug-in may report.
package com.intellij.internal.statistic.collectors.fus.ui

interface BalloonIdsHolder {
  fun getBalloonIds(): List<String>
}
