// Stand-in for the host (the IDE platform): a thread or queue that runs actions handed to it.
package com.jetbrains.rd.util.reactive

interface IScheduler {
  fun queue(action: () -> Unit)
}
