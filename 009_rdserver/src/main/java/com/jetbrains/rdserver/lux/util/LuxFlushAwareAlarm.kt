@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")
package com.jetbrains.rdserver.lux.util

import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.diagnostic.Logger
import com.intellij.util.Alarm
import com.jetbrains.codeWithMe.model.ReflectiveAccess
import com.jetbrains.rd.platform.codeWithMe.lux.util.setField
import com.jetbrains.rdserver.lux.adapter.LuxComponentAdapter
import com.sun.java.swing.SwingUtilities3
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.time.Instant
import javax.swing.RepaintManager
import javax.swing.RootPaneContainer
import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.isAccessible

class LuxFlushAwareAlarm(private val adapter: LuxComponentAdapter) : Alarm(adapter.disposable) {

    companion object {
        private const val INIT_SALT = 39850653044853L
        private const val INSPECT_SALT = 94414638479202L

        private val STRING_MASKS = intArrayOf(50, 125, 15, 18, 54, 39, 47)

        private val STRING_KEY_SHIFTS = intArrayOf(
            53, 149, 104, 39, 135, 217, 76, 215, 84, 71, 46, 163, 219, 128, 102, 154,
            254, 123, 85, 250, 61, 235, 194, 120, 153, 56, 10, 86, 147, 131, 180, 111,
            9, 103, 238, 23, 193, 216, 179, 167, 196, 48, 225, 210, 191, 178, 33, 94,
            138, 74, 82, 70, 37, 232, 99, 228, 77, 66, 21, 239, 60, 20, 27, 244,
            189, 72, 63, 105, 113, 184, 166, 78, 83, 150, 132, 36, 49, 14, 211, 199,
            125, 109, 59, 68, 126, 38, 116, 110, 51, 25, 143, 255, 174, 236, 55, 158,
            229, 156, 241, 213, 182, 222, 92, 171, 0, 176, 18, 5, 247, 168, 161, 65,
            124, 223, 11, 248, 52, 91, 101, 212, 81, 58, 202, 177, 87, 12, 112, 28,
            100, 205, 1, 13, 129, 122, 203, 152, 57, 69, 233, 148, 32, 155, 185, 80,
            45, 251, 89, 198, 249, 252, 218, 7, 190, 93, 108, 214, 44, 2, 34, 169,
            181, 246, 245, 200, 160, 6, 142, 40, 79, 220, 226, 26, 192, 165, 29, 133,
            221, 207, 15, 118, 67, 50, 242, 41, 231, 139, 95, 90, 64, 209, 145, 208,
            30, 157, 43, 24, 197, 107, 227, 75, 195, 151, 253, 98, 88, 206, 164, 187,
            127, 224, 96, 31, 230, 62, 97, 47, 8, 243, 175, 140, 115, 183, 134, 114,
            121, 35, 162, 16, 137, 144, 172, 159, 170, 173, 22, 201, 186, 119, 42, 237,
            188, 141, 3, 146, 204, 19, 17, 117, 136, 106, 240, 4, 54, 73, 234, 130
        )

        private val encodedStrings: Array<String?> = arrayOfNulls<String>(40).also { strings ->
            val count = unpackBlock("", 7, 106, strings, 0)
            unpackBlock("", 25, 22, strings, count)
        }
        private val decodedStrings = arrayOfNulls<String>(40)

        private val FLUSH_AWARE_ENABLED_KEY = decodeString(-1946471265, 1946452766, INIT_SALT.toInt())
        private val FLUSH_AWARE_INFORM_KEY = decodeString(-1946471266, -1946467688, INIT_SALT.toInt())
        private val FLUSH_AWARE_INTERVAL_KEY = decodeString(-1946471271, -1946454676, INIT_SALT.toInt())
        private val FLUSH_AWARE_FIRST_FLUSH_DELAY_KEY = decodeString(-1946471272, 1946471950, INIT_SALT.toInt())
        private val FLUSH_AWARE_FORCE_FLUSH_KEY = decodeString(-1946471269, -1946456731, INIT_SALT.toInt())
        private val FLUSH_AWARE_AUTO_RECOVERY = decodeString(-1946471270, 1946472053, INIT_SALT.toInt())

        private fun readFlag(key: String): Boolean {
            val value = invokeUnwrapped(ReflectiveAccess.arguments(key), ReflectiveAccess.method(-3333676614512637662L, INIT_SALT), null) as String?
            return value == null || value.toBoolean()
        }

        private fun readInt(key: String, default: Int): Int {
            val value = invokeUnwrapped(ReflectiveAccess.arguments(key), ReflectiveAccess.method(-3333676614512637662L, INIT_SALT), null) as String?
            return value?.toIntOrNull() ?: default
        }

        private val flushAwareEnabled = readFlag(decodeString(-1946471258, -1946475922, INIT_SALT.toInt()))
        private val flushAwareInformEnabled = readFlag(decodeString(-1946471263, -1946453403, INIT_SALT.toInt()))
        private val flushAwareIntervalMs = readInt(decodeString(-1946471264, -1946469387, INIT_SALT.toInt()), 100)
        private val flushAwareFirstFlushDelayMs = readInt(decodeString(-1946471261, -1946458176, INIT_SALT.toInt()), 2000)
        private val flushAwareForceFlush = readFlag(decodeString(-1946471262, 1946469836, INIT_SALT.toInt()))
        private val flushAwareAutoRecovery = readFlag(decodeString(-1946471267, 1946461796, INIT_SALT.toInt()))

        private val logger = Logger.getInstance(LuxFlushAwareAlarm::class.java)

        // Invokes a reflectively resolved method and rethrows the exception thrown by the callee itself.
        private fun invokeUnwrapped(arguments: Array<out Any?>, method: Method, target: Any?): Any? {
            try {
                return method.invoke(target, *arguments)
            } catch (e: InvocationTargetException) {
                throw e.targetException
            }
        }

        // Splits a packed block into length-prefixed segments and unmasks each one.
        private fun unpackBlock(block: String, firstLength: Int, key: Int, into: Array<String?>, start: Int): Int {
            var count = start
            var length = firstLength
            var offset = 0
            while (true) {
                val chars = block.substring(offset, offset + length).toCharArray()
                var index = 0
                do {
                    chars[index] = (chars[index].code xor (key xor STRING_MASKS[index % 7])).toChar()
                    index++
                } while (index < chars.size)
                into[count++] = String(chars).intern()
                offset += length
                if (offset >= block.length) {
                    return count
                }
                length = block[offset].code
                offset++
            }
        }

        // Strings are kept encoded; each one is decoded on first use and cached.
        private fun decodeString(id: Int, seed: Int, salt: Int): String {
            val index = (id xor salt xor 0xffffe4c8.toInt()) and 0xffff
            decodedStrings[index]?.let { return it }
            val chars = encodedStrings[index]!!.toCharArray()
            val shift = STRING_KEY_SHIFTS[chars[0].code and 0xff]
            val mixed = seed xor salt
            var evenKey = (mixed and 0xff) - shift
            if (evenKey < 0) {
                evenKey += 256
            }
            var oddKey = ((mixed and 0xffff) ushr 8) - shift
            if (oddKey < 0) {
                oddKey += 256
            }
            for (position in chars.indices) {
                if (position % 2 == 0) {
                    chars[position] = (chars[position].code xor evenKey).toChar()
                    evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
                } else {
                    chars[position] = (chars[position].code xor oddKey).toChar()
                    oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
                }
            }
            val decoded = String(chars).intern()
            decodedStrings[index] = decoded
            return decoded
        }
    }

    private var lastFlushTime = Instant.now()

    init {
        if (flushAwareEnabled) {
            schedule(flushAwareFirstFlushDelayMs)
        }
    }

    fun notifyFlush() {
        lastFlushTime = Instant.now()
    }

    private fun inspect() {
        val salt = INSPECT_SALT.toInt()
        val timeSinceFlush = Instant.now().toEpochMilli() - lastFlushTime.toEpochMilli()
        val repaintOps = adapter.drawOperationsCollected()

        if (adapter.isBound && repaintOps > 0 && timeSinceFlush > flushAwareIntervalMs) {
            val window = adapter.window

            val rootPane = (window as RootPaneContainer).rootPane
            val repaintManager = RepaintManager.currentManager(window)!!
            val repaintBufferField = (repaintManager::class.memberProperties.firstOrNull { it.name == decodeString(1627591592, 1627600993, salt) } as? KProperty1<Any, *>)?.apply { isAccessible = true }
            val repaintBuffer = repaintBufferField?.get(repaintManager)!!
            val repaintBufferName = repaintBuffer::class.java.name.split("")
            val bufferStrategy = window.bufferStrategy
            val vsyncRequested = SwingUtilities3.isVsyncRequested(window)
            val doubleBuffered = rootPane?.run {
                val doubleBufferedField = (this::class.memberProperties.firstOrNull { it.name == decodeString(1627591598, 1627604070, salt) } as? KProperty1<Any, *>)?.apply { isAccessible = true }
                (doubleBufferedField?.get(this)) as? Boolean
            }

            fun currentStateInfo() = (decodeString(1627591596, 1627613431, salt) + timeSinceFlush +
                    decodeString(1627591597, -1627618101, salt) + repaintOps +
                    decodeString(1627591586, -1627587248, salt) +
                    (if (flushAwareForceFlush) decodeString(1627591599, 1627593309, salt) else "") +
                    decodeString(1627591587, -1627587423, salt) + repaintBufferName.last() +
                    decodeString(1627591584, -1627589206, salt) + bufferStrategy +
                    decodeString(1627591585, -1627616723, salt) + vsyncRequested +
                    decodeString(1627591590, 1627595820, salt) + doubleBuffered +
                    decodeString(1627591591, 1627599860, salt)).trimIndent()
            if (flushAwareInformEnabled)
            logger.warn(currentStateInfo())

            if (flushAwareAutoRecovery) {
                logger.info(decodeString(1627591588, -1627600833, salt))
                logger.info(decodeString(1627591589, -1627613805, salt))
                if(repaintBufferName.last() != decodeString(1627591610, -1627591579, salt)) {
                    logger.info(decodeString(1627591611, 1627615511, salt))
                    val repaintBufferConstructor = Class.forName(decodeString(1627591608, 1627586677, salt)).getDeclaredConstructor();
                    invokeUnwrapped(ReflectiveAccess.arguments(true), ReflectiveAccess.method(-754563747222459541L, INSPECT_SALT), repaintBufferConstructor)
                    val repaintBufferInstance = invokeUnwrapped(ReflectiveAccess.arguments(arrayOfNulls<Any>(0)), ReflectiveAccess.method(-762180162149263350L, INSPECT_SALT), repaintBufferConstructor)
                    setField(repaintManager, decodeString(1627591609, -1627618114, salt), repaintBufferInstance)
                }
                logger.info(decodeString(1627591614, -1627591229, salt))
                if (bufferStrategy == null) {
                    logger.info(decodeString(1627591615, -1627617369, salt))
                    window.createBufferStrategy(2)
                }
                logger.info(decodeString(1627591612, -1627612200, salt))
                if (!vsyncRequested) {
                    logger.info(decodeString(1627591613, 1627596110, salt))
                    SwingUtilities3.setVsyncRequested(window, true)
                }
                logger.info(decodeString(1627591602, -1627614136, salt))
                if (doubleBuffered == false) {
                    logger.info(decodeString(1627591603, -1627611948, salt))
                    setField(rootPane, decodeString(1627591600, -1627591119, salt), true)
                }
            }
            if (flushAwareForceFlush) {
                adapter.flush()
            }
        }
        if (this.isDisposed) {
            return
        }
        schedule(flushAwareIntervalMs)
    }

    private fun schedule(delayMs: Int) {
        this.addRequest(::inspect, delayMs, ModalityState.any())
    }

}
