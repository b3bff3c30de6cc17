package com.jetbrains.rdserver.approval

import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.split.connection.W.A
import com.intellij.platform.split.connection.W.E
import com.intellij.platform.split.connection.W.X
import com.intellij.platform.split.connection.W.m
import com.intellij.platform.split.connection.W.y
import com.jetbrains.rd.platform.util.delayFuture
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.connection.ConfirmationPrompter
import com.jetbrains.rdserver.connection.ConnectionInfo
import java.time.Duration
import java.util.concurrent.CompletableFuture
import java.util.concurrent.atomic.AtomicBoolean

internal class ConnectionGate(
  val approver: ConfirmationPrompter,
  val session: ConnectionInfo,
  private val autoAccept: Boolean,
) {
  val connectionId: String = session.connectionId
  val displayName: String = session.displayName

  private val lifetime = LifetimeDefinition()
  private val stateFuture = CompletableFuture<ConnectionState>().apply {
    thenAccept { state -> onStateUpdate(state) }
    lifetime.onTermination { onClosed() }
  }

  private val resultFuture = CompletableFuture<Pair<X?, ConnectionState?>>().apply {
    handle { wireToState, ex -> adviseWireFlow(wireToState, ex) }
  }
  private val wires = ArrayList<X>()
  private val confirmationStarted = AtomicBoolean(false)

  fun close() {
    lifetime.terminate()
  }

  private var pendingWire: X? = null

  private fun onStateUpdate(state: ConnectionState?) {
    when (state) {
      ConnectionState.USER_DECLINED, ConnectionState.GUEST_LIMIT_REACHED -> resultFuture.complete(null to state)
      // No wire has been picked yet: look again in two seconds
      else -> if (pendingWire == null) delayFuture(Duration.ofSeconds(2)).thenAccept { retryStateUpdate(state) }
      else onStateResolved(state!!)
    }
  }

  private fun retryStateUpdate(state: ConnectionState?) {
    onStateResolved(state!!)
  }

  private fun onStateResolved(
    state: ConnectionState,
  ) {
    if (resultFuture.isDone) return
    // Prefer the pending wire, otherwise the first submitted one.
    val targetWire = pendingWire ?: wires.first()
    val stringKey = 54285446839147L
    if (LOG.isDebugEnabled) {
      LOG.debug(
        decodeString(1355180184, 1355160375, stringKey.toInt()) + targetWire.W() +
          decodeString(1355180185, -1355176377, stringKey.toInt()) + connectionId,
        null
      )
    }
    resultFuture.complete(targetWire to state)
  }

  private fun requestConfirmation(
    connectionInfo: ConnectionInfo,
    wire: X,
  ) {
    if (!confirmationStarted.compareAndSet(false, true)) return
    approver.askForConfirmationIfNeeded(connectionId, connectionInfo, wire, stateFuture)
  }

  private fun isAuthenticated(wire: X): Boolean = wire.W()?.W()?.S() ?: false

  fun submitWire(
    wire: X,
    connectionInfo: ConnectionInfo,
  ): CompletableFuture<y> {
    val stringKey = 136937488999107L
    if (isAuthenticated(wire) && pendingWire == null) {
      if (LOG.isDebugEnabled) {
        LOG.debug(
          decodeString(1046704436, -1046677781, stringKey.toInt()) + wire.W() +
            decodeString(1046704437, 1046695315, stringKey.toInt()),
          null
        )
      }

      pendingWire = wire

      if (stateFuture.isDone) {
        if (LOG.isDebugEnabled) {
          LOG.debug(decodeString(1046704442, -1046703886, stringKey.toInt()) + stateFuture.get(), null)
        }
        onStateResolved(stateFuture.get())
      }
    }

    synchronized(wires) { wires += wire }

    if (LOG.isDebugEnabled) {
      LOG.debug(
        decodeString(1046704440, -1046688592, stringKey.toInt()) + wire.W() +
          decodeString(1046704441, 1046706596, stringKey.toInt()) + connectionId,
        null
      )
    }

    requestConfirmation(connectionInfo, wire)

    return resultFuture.handle { st, ex -> decide(wire, st, ex) }
  }

  private fun onClosed() {
    val stringKey = 115190340174963L
    if (LOG.isDebugEnabled) {
      LOG.debug(
        decodeString(-682698868, -682719451, stringKey.toInt()) + connectionId +
          decodeString(-682698867, 682715774, stringKey.toInt()),
        null
      )
    }
    approver.onGateClosed(this)
  }

  private fun onDecision(status: m) {
    if (status == A.q || status == E.q) return
    lifetime.terminate()
  }

  private fun adviseWireFlow(
    wireToState: Pair<X?, ConnectionState?>,
    @Suppress("UNUSED_PARAMETER") ex: Throwable?,
  ) {
    val wire = wireToState.first?.W()
    if (wire != null) wire.advise(lifetime.lifetime, ::onDecision)
    else lifetime.terminate()
  }

  private fun decide(
    requestingWire: X,
    pair: Pair<X?, ConnectionState?>,
    ex: Throwable?,
  ): y {
    val (chosenWire, state) = pair
    val stringKey = 56856228645040L
    if (LOG.isDebugEnabled) {
      LOG.debug(
        decodeString(-548414640, 548424132, stringKey.toInt()) + requestingWire.W() +
          decodeString(-548414637, -548412083, stringKey.toInt()) + chosenWire?.W() +
          decodeString(-548414638, -548416296, stringKey.toInt()) + state,
        null
      )
    }

    val isChosenWire = chosenWire == null || chosenWire === requestingWire

    if (LOG.isDebugEnabled) {
      LOG.debug(decodeString(-548414635, -548405385, stringKey.toInt()) + isChosenWire, null)
    }

    if (!isChosenWire) return y.DECLINED

    return when (state!!) {
      ConnectionState.USER_DECLINED -> y.USER_DECLINED
      ConnectionState.GUEST_LIMIT_REACHED -> y.GUEST_LIMIT_REACHED
      ConnectionState.ACCEPTED -> y.ACCEPTED
      ConnectionState.PASSWORD_REQUIRED -> y.PASSWORD_REQUIRED
    }
  }

  companion object {
    // Per-position masks applied while unpacking the string blobs
    private val CHUNK_MASKS = intArrayOf(56, 94, 13, 77, 96, 79, 90)

    // Offset chosen by the first character of an encoded string
    private val SEED_TABLE = intArrayOf(
      101, 84, 174, 70, 6, 254, 187, 72, 126, 138,
      221, 250, 134, 24, 196, 57, 43, 10, 44, 45,
      26, 56, 224, 73, 5, 141, 33, 168, 7, 3,
      30, 48, 125, 109, 2, 8, 67, 123, 179, 102,
      167, 108, 226, 164, 195, 220, 80, 38, 178, 247,
      29, 77, 231, 50, 209, 216, 238, 91, 143, 136,
      62, 32, 88, 172, 203, 47, 106, 95, 0, 194,
      232, 251, 132, 170, 11, 146, 154, 160, 82, 151,
      21, 65, 58, 173, 94, 177, 68, 46, 192, 90,
      83, 235, 23, 244, 175, 118, 240, 198, 225, 189,
      18, 248, 215, 218, 147, 15, 20, 34, 59, 13,
      75, 190, 121, 17, 180, 139, 135, 219, 112, 161,
      165, 115, 51, 79, 183, 52, 176, 37, 1, 103,
      25, 213, 61, 27, 155, 163, 148, 55, 105, 97,
      255, 14, 185, 197, 114, 191, 234, 12, 237, 113,
      131, 129, 212, 228, 142, 99, 128, 4, 207, 9,
      184, 188, 42, 144, 63, 64, 140, 205, 145, 242,
      41, 100, 117, 150, 71, 157, 53, 158, 171, 202,
      28, 210, 124, 130, 93, 116, 39, 223, 211, 36,
      98, 227, 66, 35, 110, 87, 159, 40, 152, 92,
      200, 208, 69, 156, 16, 133, 236, 78, 253, 252,
      122, 86, 137, 149, 60, 239, 243, 89, 120, 49,
      76, 245, 214, 81, 206, 166, 19, 104, 31, 85,
      230, 204, 153, 162, 181, 111, 127, 229, 199, 22,
      186, 119, 249, 222, 54, 182, 193, 241, 74, 201,
      169, 246, 217, 96, 233, 107,
    )

    private val encodedStrings: Array<String?> = unpackStrings()
    private val decodedStrings = arrayOfNulls<String>(22)

    private val LOG = Logger.getInstance(ConnectionGate::class.java)

    // Two packed blobs; after a first chunk of known length, every chunk is preceded by its length.
    private fun unpackStrings(): Array<String?> {
      val strings = arrayOfNulls<String>(22)
      val count = unpackBlob("", 17, 6, strings, 0)
      unpackBlob("", 36, 8, strings, count)
      return strings
    }

    private fun unpackBlob(blob: String, firstLength: Int, mask: Int, out: Array<String?>, start: Int): Int {
      var count = start
      var length = firstLength
      var pos = 0
      while (true) {
        val chars = blob.substring(pos, pos + length).toCharArray()
        var j = 0
        do {
          chars[j] = (chars[j].code xor (mask xor CHUNK_MASKS[j % 7])).toChar()
          j++
        } while (j < chars.size)
        out[count++] = String(chars).intern()
        pos += length
        if (pos >= blob.length) return count
        length = blob[pos++].code
      }
    }

    // Lazily decodes and caches one of the unpacked strings.
    private fun decodeString(index: Int, seed: Int, key: Int): String {
      val slot = (index xor key xor 0x13f1) and 0xffff
      if (decodedStrings[slot] == null) {
        val chars = encodedStrings[slot]!!.toCharArray()
        val offset = SEED_TABLE[chars[0].code and 0xff]
        val mixed = seed xor key
        var evenKey = (mixed and 0xff) - offset
        if (evenKey < 0) evenKey += 256
        var oddKey = ((mixed and 0xffff) ushr 8) - offset
        if (oddKey < 0) oddKey += 256
        for (j in chars.indices) {
          if (j % 2 == 0) {
            chars[j] = (chars[j].code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
          } else {
            chars[j] = (chars[j].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
          }
        }
        decodedStrings[slot] = String(chars).intern()
      }
      return decodedStrings[slot]!!
    }
  }
}
