// Stand-in for the host (the IDE platform): vector clocks of the kernel's replicas, and the coroutine mark
// that turns causality off.
package fleet.util

import kotlinx.serialization.Serializable
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** A clock as it is sent: one counter per replica. */
@Serializable
data class CompressedVectorClock(val clock: Map<String, Long>)

data class VectorClock(val clock: Map<String, Long>) {
  fun compressed(): CompressedVectorClock = CompressedVectorClock(clock)

  /** Whether this clock has seen everything [other] has. */
  fun covers(other: Map<String, Long>): Boolean = other.all { (replica, time) -> (clock[replica] ?: 0) >= time }
}

class WithoutCausalityContextElement : AbstractCoroutineContextElement(WithoutCausalityContextElement) {
  companion object : CoroutineContext.Key<WithoutCausalityContextElement>
}
