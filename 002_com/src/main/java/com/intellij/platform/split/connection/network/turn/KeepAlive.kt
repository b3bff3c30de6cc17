package com.intellij.platform.split.connection.network.turn

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rd.util.lifetime.isNotAlive
import java.util.concurrent.CancellationException
import kotlin.time.Duration
import kotlinx.coroutines.delay
import org.ice4j.Transport
import org.ice4j.TransportAddress

private suspend fun TurnClient.keepAlive(lifetime: Lifetime, refreshDelay: Duration) {
  val seed = 14025488100188L.toInt()
  isKeepAliveThreadRunning.set(true)
  TurnClient.logger.info(KeepAliveStrings.decodeString(1875087420 + 725, 1875087420 + 6993, seed))
  try {
    while (lifetime.isAlive) {
      delay(refreshDelay)
      if (TurnClient.logger.isDebugEnabled) {
        TurnClient.logger.debug(KeepAliveStrings.decodeString(1875087420 + 724, -1875087420 - 15247, seed))
      }
      val activeAllocation = getActiveAllocationOrNull()
      if (TurnClient.logger.isDebugEnabled) {
        TurnClient.logger.debug(KeepAliveStrings.decodeString(1875087420 + 727, -1875087420 + 3993, seed) + activeAllocation?.relayedAddress)
      }

      if (activeAllocation == null) {
        TurnClient.logger.info(KeepAliveStrings.decodeString(1875087420 + 726, -1875087420 - 11721, seed))
        continue
      }

      if (activeAllocation.lifetime.isNotAlive) {
        TurnClient.logger.info(KeepAliveStrings.decodeString(1875087420 + 729, 1875087420 + 2557, seed))
        continue
      }

      try {
        if (activeAllocation.isRefreshRequired) {
          refreshAllocation()
        }

        if (TurnClient.logger.isDebugEnabled) {
          TurnClient.logger.debug(KeepAliveStrings.decodeString(1875087420 + 728, -1875087420 - 10452, seed))
        }
        for (peer in socket.peersByChannel.values) {
          if (peer.isRefreshRequired) {
            channelBind(peer.channelNumber, TransportAddress(peer.peerAddress, Transport.UDP))
          }
        }
      } catch (e: TurnError) {
        TurnClient.logger.error(KeepAliveStrings.decodeString(1875087420 + 730, -1875087420 - 3323, seed) + e.message, e)
      }
      catch (e: Throwable) {
        TurnClient.logger.error(KeepAliveStrings.decodeString(1875087420 + 733, 1875087420 + 17714, seed) + e.message, e)
      }
    }
    TurnClient.logger.info(KeepAliveStrings.decodeString(1875087420 + 732, -1875087420 - 15609, seed))
  }
  catch (e: InterruptedException) {
    TurnClient.logger.info(KeepAliveStrings.decodeString(1875087420 + 735, -1875087420 + 877, seed))
  }
  catch (e: CancellationException) {
    TurnClient.logger.info(KeepAliveStrings.decodeString(1875087420 + 734, 1875087420 + 20936, seed))
  }
  catch (e: Throwable) {
    TurnClient.logger.error(KeepAliveStrings.decodeString(1875087420 + 737, -1875087420 - 11827, seed) + e.message, e)
  }
}
