package com.intellij.platform.split.connection.wire

import com.intellij.openapi.rd.IPropertyViewWithFlow
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.ISource
import com.jetbrains.rd.util.reactive.Signal
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class ObservableProperty : IProperty<ConnectionState>, IPropertyViewWithFlow<ConnectionState> {

  private val lock = ReentrantLock()

  /** Guarded by [lock]. */
  private var currentValue: ConnectionState = ConnectionStatus

  private val changeSignal = Signal<ConnectionState>()

  companion object {
    /** True until the state has ended: not connected yet, or connected. */
    fun isActive(property: ObservableProperty): Boolean = property.value == ConnectionStatus || property.value == ConnectedState

    fun isConnected(property: ObservableProperty): Boolean = property.value == ConnectedState
  }

  override fun set(newValue: ConnectionState) {
    value = newValue
  }

  /**
   * Applies [newValue] only while the property is still in its initial or idle state,
   * and fires the change signal when the value was actually replaced.
   */
  fun setIfChanged(newValue: ConnectionState): Boolean {
    val changed = lock.withLock {
      if (value == ConnectionStatus || value == IdleState) updateValue(newValue) else false
    }
    if (changed) {
      changeSignal.fire(newValue)
    }
    return changed
  }

  /** Sets [newValue] unless the current state rejects it; false when rejected. */
  fun trySet(newValue: ConnectionState): Boolean = runCatching { value = newValue }.isSuccess

  fun setIfChangedThen(newValue: ConnectionState, block: () -> Unit) {
    if (setIfChanged(newValue)) {
      block()
    }
  }

  override fun asFlow(): Flow<ConnectionState> {
    return ConnectionStateFlow(this)
  }

  override var value: ConnectionState
    get() = currentValue
    set(value) {
      if (updateValue(value)) {
        changeSignal.fire(value)
      }
    }

  // Once a closed, failed or terminated state is reached, further changes are either ignored or rejected.
  private fun updateValue(newValue: ConnectionState): Boolean {
    lock.withLock {
      if (currentValue == newValue) return false
      check(newValue != ConnectionStatus) { decodeString(3, 0x0308) + currentValue + decodeString(4, 0x664E) }
      when (currentValue) {
        is ClosedState -> {
          when (newValue) {
            is ConnectionStatus -> error(decodeString(5, 0x7FC7))
            is ClosedState, is TerminatedState -> Unit
            is FailedState -> error(decodeString(6, 0x0754) + currentValue + decodeString(7, 0xC432) + newValue)
            is IdleState -> error(decodeString(8, 0xD7E7) + currentValue + decodeString(9, 0xF5EE) + newValue)
          }
          return false
        }
        is FailedState -> {
          when (newValue) {
            is ConnectionStatus -> error(decodeString(10, 0x818D))
            is ClosedState -> error(decodeString(8, 0xD7E7) + currentValue + decodeString(9, 0xF5EE) + newValue)
            is TerminatedState, is FailedState -> Unit
            is IdleState -> error(decodeString(8, 0xD7E7) + currentValue + decodeString(9, 0xF5EE) + newValue)
          }
          return false
        }
        is TerminatedState -> {
          when (newValue) {
            is ConnectionStatus -> error(decodeString(10, 0x818D))
            is ClosedState, is IdleState, is FailedState ->
              error(decodeString(8, 0xD7E7) + currentValue + decodeString(9, 0xF5EE) + newValue)
            is TerminatedState -> Unit
          }
          return false
        }
        else -> {}
      }
      currentValue = newValue
      return true
    }
  }

  override fun advise(lifetime: Lifetime, handler: (ConnectionState) -> Unit) {
    if (!lifetime.isAlive) return
    lock.withLock {
      handler(value)
      change.advise(lifetime, handler)
    }
  }

  override val change: ISource<ConnectionState>
    get() = changeSignal

  fun reset() {
    lock.withLock {
      currentValue = ConnectionStatus
    }
  }
}

// Per-position masks applied to the packed string chunks.
private val chunkMasks = intArrayOf(110, 110, 12, 91, 35, 11, 6)

// Each source holds length-prefixed chunks; the first chunk has a fixed length of 8.
private val encodedStrings: Array<String?> = arrayOfNulls<String>(13).also { strings ->
  var count = 0
  for ((source, key) in listOf("" to 27, "" to 92)) {
    var offset = 0
    var length = 8
    while (true) {
      val chars = source.substring(offset, offset + length).toCharArray()
      for (i in chars.indices) {
        chars[i] = (chars[i].code xor (key xor chunkMasks[i % chunkMasks.size])).toChar()
      }
      strings[count++] = String(chars).intern()
      offset += length
      if (offset >= source.length) break
      length = source[offset].code
      offset++
    }
  }
}

private val decodedStrings = arrayOfNulls<String>(13)

// Substitution table indexed by the low byte of a string's first character.
private val decodeTable = intArrayOf(
  0x59, 0xa9, 0xac, 0x48, 0x88, 0x2c, 0x5d, 0xb7, 0x99, 0xce, 0x8d, 0xd1, 0xb9, 0x2d, 0x07, 0xf9,
  0xf8, 0xaa, 0xcd, 0x3b, 0xcc, 0x87, 0x22, 0x23, 0x2e, 0xd6, 0xea, 0x1a, 0xe5, 0xd7, 0xbd, 0xf0,
  0xbc, 0x01, 0x7a, 0x94, 0x8f, 0x82, 0xc1, 0x09, 0xa5, 0x5e, 0x96, 0x04, 0x69, 0x41, 0x7f, 0xdd,
  0x1f, 0x0b, 0x7c, 0x0f, 0xc6, 0x0c, 0xe2, 0x29, 0x58, 0x16, 0xe4, 0x28, 0x47, 0xfa, 0xf6, 0xba,
  0x93, 0xd0, 0x78, 0xdc, 0x45, 0xe3, 0xd5, 0x8c, 0x37, 0x15, 0x84, 0x9a, 0xa3, 0xa1, 0x2f, 0xfe,
  0x60, 0x6e, 0xbe, 0xb3, 0x13, 0x24, 0x49, 0xa7, 0x1d, 0x4b, 0xe0, 0x74, 0xeb, 0x67, 0xb1, 0xd4,
  0x3d, 0x5f, 0xe7, 0x35, 0x80, 0x68, 0xf1, 0x43, 0x75, 0x4a, 0x8b, 0x52, 0x33, 0x61, 0xa6, 0x19,
  0x05, 0x6d, 0x72, 0x56, 0xaf, 0x14, 0x5b, 0xf4, 0xf2, 0x31, 0x3e, 0x98, 0x7b, 0x9d, 0x1e, 0x11,
  0x5c, 0xdf, 0x7e, 0xc2, 0xda, 0xd8, 0xb6, 0xff, 0x7d, 0xfd, 0xc3, 0x76, 0x4f, 0x1c, 0x40, 0xc8,
  0xab, 0x4c, 0x9f, 0xe9, 0xc5, 0x6f, 0x2a, 0xcb, 0x53, 0x3a, 0xed, 0x85, 0x1b, 0xd3, 0xb8, 0x9b,
  0x0d, 0xb2, 0x21, 0x08, 0x25, 0x77, 0x10, 0x66, 0xa0, 0x36, 0x32, 0xfc, 0xdb, 0x8e, 0xd9, 0xbb,
  0x30, 0xe1, 0x63, 0xbf, 0xf5, 0x6b, 0x97, 0x55, 0xe8, 0xc7, 0xb4, 0x89, 0x20, 0x92, 0xc4, 0xfb,
  0xe6, 0x54, 0xef, 0x38, 0xf7, 0x90, 0xa8, 0x50, 0x17, 0x39, 0x65, 0x03, 0xc9, 0x02, 0x4d, 0xde,
  0x27, 0x4e, 0x2b, 0x86, 0xd2, 0x46, 0x3c, 0x91, 0x83, 0x9c, 0xae, 0xf3, 0x9e, 0x6a, 0x79, 0xcf,
  0xec, 0x06, 0x3f, 0xca, 0x44, 0x18, 0x81, 0x42, 0x57, 0x6c, 0x12, 0xb0, 0xad, 0xee, 0x51, 0xb5,
  0x5a, 0x70, 0x64, 0x0e, 0x95, 0xa4, 0x0a, 0x34, 0x26, 0x71, 0xc0, 0x8a, 0x00, 0x73, 0x62, 0xa2
)

private fun decodeString(index: Int, key: Int): String {
  decodedStrings[index]?.let { return it }
  val chars = encodedStrings[index]!!.toCharArray()
  val shift = decodeTable[chars[0].code and 0xFF]
  var reg1 = (key and 0xFF) - shift
  if (reg1 < 0) {
    reg1 += 256
  }
  var reg2 = ((key and 0xFFFF) ushr 8) - shift
  if (reg2 < 0) {
    reg2 += 256
  }

  // The actual decoding
  for (index2 in chars.indices) {
    if (index2 % 2 == 0) {
      chars[index2] = (chars[index2].code xor reg1).toChar()
      reg1 = (((reg1 ushr 3) or (reg1 shl 5)) xor chars[index2].code) and 0xff
    } else {
      chars[index2] = (chars[index2].code xor reg2).toChar()
      reg2 = (((reg2 ushr 3) or (reg2 shl 5)) xor chars[index2].code) and 0xff
    }
  }
  val decoded = String(chars).intern()
  decodedStrings[index] = decoded
  return decoded
}
