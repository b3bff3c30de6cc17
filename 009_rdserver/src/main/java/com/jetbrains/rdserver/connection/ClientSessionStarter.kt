package com.jetbrains.rdserver.connection

import com.intellij.codeWithMe.asContextElement
import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.asContextElement
import com.intellij.platform.diagnostic.telemetry.TelemetryManager
import com.intellij.remoteDev.tracing.RDCT
import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.core.RemoteAppSessionImpl
import com.jetbrains.rdserver.core.RemoteClientSessionListener
import com.jetbrains.rdserver.core.RemoteProjectSessionImpl
import com.jetbrains.rdserver.protocol.PerClientProtocolExtListenerManager
import io.opentelemetry.api.trace.StatusCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

internal class ClientSessionStarter(
    private val appSession: RemoteAppSessionImpl,
    private val listenerManager: PerClientProtocolExtListenerManager,
    private val projectSession: RemoteProjectSessionImpl,
    private val solution: Solution,
    private val listener: RemoteClientSessionListener,
    private val lifetimeDefinition: LifetimeDefinition
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val tracer = TelemetryManager.getTracer(RDCT)
        val span = tracer.spanBuilder(decryptString(494099836, -494082675, STRING_SALT)).startSpan()

        try {
            span.makeCurrent().use {
                withContext(Dispatchers.EDT + appSession.clientId.asContextElement() + ModalityState.any().asContextElement()) {
                    listener.beforeStarted(lifetimeDefinition, projectSession)
                }
                span.addEvent(decryptString(494099832, -494105173, STRING_SALT))

                listenerManager.startDeliveringMessages(projectSession, solution)
                withContext(Dispatchers.EDT + ModalityState.any().asContextElement()) {
                    solution.isLoaded.set(true)
                }
                span.addEvent(decryptString(494099834, 494102628, STRING_SALT))

                projectSession.preloadServices(scope)
                withContext(Dispatchers.EDT + appSession.clientId.asContextElement() + ModalityState.any().asContextElement()) {
                    listener.onStarted(lifetimeDefinition, projectSession, solution)
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            span.setStatus(StatusCode.ERROR)
            throw t
        } finally {
            span.end()
        }
    }

    private companion object {
        // Per-position key used to unpack the stored string chunks
        private val CHUNK_KEY = intArrayOf(124, 5, 35, 86, 104, 27, 59)

        // Maps the first character of a stored string to its key offset
        private val SUBSTITUTION = intArrayOf(
            192, 237, 160, 149, 123, 112, 35, 38, 106, 75, 243, 173, 178, 223, 71, 145,
            9, 234, 29, 66, 240, 5, 176, 174, 43, 60, 13, 70, 92, 153, 102, 69,
            10, 80, 214, 211, 95, 61, 251, 90, 105, 168, 241, 116, 205, 36, 150, 39,
            252, 132, 44, 166, 158, 193, 63, 26, 217, 137, 239, 212, 195, 88, 93, 16,
            128, 3, 196, 20, 163, 15, 191, 188, 56, 127, 139, 23, 233, 33, 118, 99,
            159, 167, 131, 57, 110, 204, 227, 142, 83, 96, 12, 107, 65, 235, 94, 53,
            198, 103, 54, 124, 161, 154, 248, 138, 152, 143, 175, 184, 45, 17, 221, 100,
            129, 209, 179, 140, 231, 222, 162, 238, 86, 14, 68, 172, 246, 247, 22, 164,
            216, 87, 136, 104, 242, 25, 126, 52, 6, 245, 254, 187, 244, 19, 224, 0,
            30, 203, 194, 121, 165, 37, 111, 64, 232, 41, 250, 171, 11, 48, 74, 236,
            219, 125, 21, 42, 117, 109, 55, 108, 182, 197, 84, 62, 147, 157, 170, 47,
            229, 49, 183, 77, 76, 46, 220, 113, 148, 82, 73, 181, 67, 72, 91, 50,
            27, 4, 186, 120, 78, 40, 206, 133, 34, 199, 18, 151, 213, 141, 200, 189,
            253, 208, 115, 144, 155, 230, 28, 8, 79, 97, 201, 2, 98, 202, 1, 135,
            207, 255, 7, 210, 226, 185, 81, 130, 114, 156, 190, 249, 59, 228, 89, 215,
            225, 101, 58, 218, 122, 119, 32, 146, 169, 51, 24, 85, 177, 134, 31, 180
        )

        private val STRING_SALT = 9707120191017L.toInt()

        private val encryptedStrings = arrayOfNulls<String>(8)
        private val decryptedStrings = arrayOfNulls<String>(8)

        init {
            val next = unpackChunks("", 31, 73, 0)
            unpackChunks("", 37, 9, next)
        }

        // The first chunk has a known length; every following chunk is prefixed by its length character
        private fun unpackChunks(packed: String, firstLength: Int, salt: Int, start: Int): Int {
            var count = start
            var length = firstLength
            var offset = 0
            while (true) {
                val chars = packed.substring(offset, offset + length).toCharArray()
                for (i in chars.indices) {
                    chars[i] = (chars[i].code xor (salt xor CHUNK_KEY[i % 7])).toChar()
                }
                encryptedStrings[count++] = String(chars).intern()
                offset += length
                if (offset >= packed.length) {
                    return count
                }
                length = packed[offset].code
                offset++
            }
        }

        private fun decryptString(id: Int, seed: Int, salt: Int): String {
            val index = (id xor salt xor 0x3b55) and 0xffff
            decryptedStrings[index]?.let { return it }
            val chars = encryptedStrings[index]!!.toCharArray()
            val shift = SUBSTITUTION[chars[0].code and 0xff]
            val mixed = seed xor salt
            var evenKey = (mixed and 0xff) - shift
            if (evenKey < 0) {
                evenKey += 256
            }
            var oddKey = ((mixed and 0xffff) ushr 8) - shift
            if (oddKey < 0) {
                oddKey += 256
            }
            for (i in chars.indices) {
                if (i % 2 == 0) {
                    chars[i] = (chars[i].code xor evenKey).toChar()
                    evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
                } else {
                    chars[i] = (chars[i].code xor oddKey).toChar()
                    oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
                }
            }
            val result = String(chars).intern()
            decryptedStrings[index] = result
            return result
        }
    }
}
