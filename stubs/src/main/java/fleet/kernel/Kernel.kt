// Stand-in for the host (the IDE platform): the kernel's database as a vector clock that advances with each
// transaction, and waiting until it has caught up with a clock that came from elsewhere.
package fleet.kernel

import com.jetbrains.rhizomedb.DbContext
import fleet.util.CompressedVectorClock
import fleet.util.VectorClock
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.CoroutineContext

/** A database snapshot: the clock it stands at. */
class DB(val clock: VectorClock?)

/** The database of the bound context. */
fun db(): DB = DbContext.current().impl as DB

interface Transactor : CoroutineContext.Element {
  val dbState: MutableStateFlow<DB>

  companion object Key : CoroutineContext.Key<Transactor>
}

class TimedOutWaitingForClockException(message: String) : RuntimeException(message)

/** Suspends until the transactor of the coroutine has seen [clock]; times out after 30 s. */
suspend fun await(clock: CompressedVectorClock) {
  val transactor = kotlin.coroutines.coroutineContext[Transactor] ?: return
  withTimeoutOrNull(30_000) {
    transactor.dbState.first { it.clock?.covers(clock.clock) ?: clock.clock.isEmpty() }
  } ?: throw TimedOutWaitingForClockException("Timed out waiting for $clock")
}
