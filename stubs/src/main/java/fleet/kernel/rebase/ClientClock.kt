// Stand-in for the host (the IDE platform): the client's clock in a database snapshot.
package fleet.kernel.rebase

import fleet.kernel.DB
import fleet.util.VectorClock

fun getClientClock(db: DB): VectorClock? = db.clock
