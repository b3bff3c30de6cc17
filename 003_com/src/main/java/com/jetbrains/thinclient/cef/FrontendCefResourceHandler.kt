package com.jetbrains.thinclient.cef

import com.intellij.openapi.util.registry.Registry
import com.jetbrains.rd.framework.RdTaskResult
import com.jetbrains.rd.ide.model.RdCefBrowser
import com.jetbrains.rd.ide.model.RdCefFrame
import com.jetbrains.rd.ide.model.RdCefResourceRequest
import com.jetbrains.rd.ide.model.RdCefResponse
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.IScheduler
import com.jetbrains.rd.util.string.printToString
import org.cef.callback.CefCallback
import org.cef.handler.CefLoadHandler
import org.cef.handler.CefResourceHandler
import org.cef.misc.IntRef
import org.cef.misc.StringRef
import org.cef.network.CefRequest
import org.cef.network.CefResponse
import java.nio.ByteBuffer

@Suppress("EXPERIMENTAL_API_USAGE", "UnstableApiUsage", "NOTHING_TO_INLINE")
class FrontendCefResourceHandler(private val browserId: Int,
                                 private val model: RdCefBrowser,
                                 private val frame: RdCefFrame?,
                                 private val requestId: Long,
                                 private val callbackScheduler : IScheduler) : CefResourceHandler {
    private val lifetime = LifetimeDefinition()
    private lateinit var responseModel : RdCefResponse
    private val packetSize = Registry.intValue(decryptString(-1787051196, -1787043095, 10683370733540L.toInt()), 16, 1, 1024) * 1024
    private val buffer = ByteBuffer.allocate(packetSize).flip()
    private var eof = false

    override fun processRequest(request: CefRequest,
                                callback: CefCallback): Boolean {
        log { "${decryptString(584485475, -584503946, 38563926849233L.toInt())}$request" }
        val requestModel = RdCefResourceRequest(request.toModel(), frame)
        model.resourceRequest.startAndAdviseOn(lifetime, callbackScheduler, requestModel) { result ->
            when (result) {
                is RdTaskResult.Success -> {
                    responseModel = result.value
                    log { "${decryptString(994198645, -994202085, 76853150611653L.toInt())}${responseModel.printToString()}" }
                    if (responseModel.status < 0) {
                        callback.cancel()
                    } else {
                        callback.Continue()
                    }
                }
                is RdTaskResult.Cancelled -> {
                    log { decryptString(134462633, 134460864, 119915352424472L.toInt()) }
                    callback.cancel()
                }
                is RdTaskResult.Fault -> {
                    log { decryptString(759567412, -759582108, 109658345416834L.toInt()) }
                    callback.cancel()
                }
            }
        }
        return true
    }

    override fun getResponseHeaders(response: CefResponse,
                                    responseLengthRef: IntRef,
                                    redirectUrlRef: StringRef) {
        log { decryptString(520239261, 520250301, 49576287241258L.toInt()) }
        response.setError(CefLoadHandler.ErrorCode.findByCode(responseModel.errorCode))
        response.setStatus(responseModel.status)
        response.setStatusText(responseModel.statusText)
        response.setMimeType(responseModel.mimeType)
        response.setHeaderMap(responseModel.headers.associate { it.name to it.value })
        responseLengthRef.set(responseModel.length)
        redirectUrlRef.set(responseModel.redirectUrl)
    }

    override fun readResponse(dataOut: ByteArray,
                              bytesToRead: Int,
                              bytesRead: IntRef,
                              callback: CefCallback): Boolean {
        val remaining = buffer.remaining()
        if (remaining > 0) {
            val toRead = minOf(bytesToRead, remaining)
            buffer.get(dataOut, 0, toRead)
            bytesRead.set(toRead)
            log { "${decryptString(-1422130950, -1422117290, 113959789378638L.toInt())}$toRead${decryptString(-1422130949, 1422110401, 113959789378638L.toInt())}" }
            return true
        }

        // The buffer is fully consumed; unless the end was reached, the next chunk is requested from the thin client
        bytesRead.set(0)
        if (eof) {
            log { decryptString(67179586, -67187324, 41549446424824L.toInt()) }
            return false
        }
        buffer.clear()
        log { decryptString(1880288113, -1880276681, 104838271424458L.toInt()) }
        responseModel.nextDataChunk.startAndAdviseOn(lifetime, callbackScheduler, buffer.capacity()){ chunkResult ->
            when (chunkResult) {
                is RdTaskResult.Success -> {
                    buffer.put(chunkResult.value)
                    eof = buffer.hasRemaining()
                    buffer.flip()
                    log { "${decryptString(1518284001, 1518282491, 99031837610072L.toInt())}$eof" }
                    callback.Continue()
                }
                is RdTaskResult.Cancelled -> {
                    log { decryptString(852865952, 852856513, 41900848058142L.toInt()) }
                    callback.cancel()
                }
                is RdTaskResult.Fault -> {
                    log { decryptString(-1061272453, -1061271391, 29700760139972L.toInt()) }
                    callback.cancel()
                }
            }
        }
        return true
    }

    override fun cancel() {
        log { decryptString(1936012976, 1936022633, 83853005457932L.toInt()) }
        lifetime.terminate()
    }

    private fun log(messageProvider: () -> String) {
        if (!LOG.isDebugEnabled) return
        val message = messageProvider()
        LOG.debug("${decryptString(-1533798967, -1533789840, 6731747535206L.toInt())}$browserId${decryptString(-1533798966, -1533796112, 6731747535206L.toInt())}$requestId${decryptString(-1533798965, -1533775529, 6731747535206L.toInt())}$message")
    }

    companion object {
        private val CHUNK_MASKS = intArrayOf(118, 97, 44, 44, 26, 47, 63)

        private val KEY_TABLE = intArrayOf(
            34, 177, 115, 225, 226, 118, 198, 238, 171, 163,
            160, 139, 172, 182, 100, 218, 57, 81, 109, 142,
            90, 183, 67, 45, 46, 249, 255, 111, 121, 21,
            68, 211, 149, 180, 25, 220, 80, 166, 16, 152,
            18, 30, 51, 134, 103, 23, 56, 73, 86, 113,
            78, 74, 231, 39, 236, 98, 66, 184, 190, 154,
            1, 52, 135, 7, 3, 9, 159, 169, 137, 175,
            148, 0, 96, 10, 84, 44, 99, 53, 150, 110,
            232, 143, 27, 153, 87, 158, 167, 114, 252, 189,
            77, 133, 40, 54, 235, 104, 120, 204, 246, 125,
            196, 61, 106, 253, 206, 170, 214, 64, 122, 108,
            194, 222, 210, 41, 89, 202, 213, 254, 201, 250,
            141, 243, 94, 20, 12, 107, 49, 5, 42, 191,
            221, 31, 123, 157, 209, 205, 138, 212, 136, 93,
            131, 164, 2, 244, 26, 140, 71, 228, 193, 242,
            162, 178, 17, 208, 127, 251, 15, 168, 105, 230,
            248, 33, 60, 227, 58, 197, 82, 145, 195, 233,
            37, 55, 112, 85, 187, 19, 4, 24, 13, 102,
            48, 79, 69, 161, 129, 147, 59, 92, 28, 245,
            88, 65, 241, 119, 14, 203, 116, 224, 237, 234,
            176, 62, 215, 239, 117, 35, 247, 186, 219, 185,
            216, 43, 155, 146, 229, 50, 217, 156, 70, 6,
            91, 199, 97, 174, 63, 83, 124, 200, 126, 181,
            29, 151, 36, 8, 223, 11, 72, 188, 38, 47,
            75, 32, 173, 128, 95, 22, 101, 165, 240, 192,
            207, 132, 179, 144, 76, 130
        )

        private val encryptedStrings: Array<String?> = loadEncryptedStrings()
        private val decryptedStrings = arrayOfNulls<String>(31)

        private fun loadEncryptedStrings(): Array<String?> {
            val strings = arrayOfNulls<String>(31)
            var count = unpackChunks("", 5, 11, strings, 0)
            count = unpackChunks("", 19, 92, strings, count)
            return strings
        }

        // Splits a packed literal into length-prefixed chunks and removes their first masking layer
        private fun unpackChunks(packed: String, firstLength: Int, key: Int, target: Array<String?>, start: Int): Int {
            var count = start
            var offset = 0
            var length = firstLength
            while (true) {
                val chars = packed.substring(offset, offset + length).toCharArray()
                var position = 0
                do {
                    chars[position] = (chars[position].code xor (key xor CHUNK_MASKS[position % 7])).toChar()
                    position++
                } while (position < chars.size)
                target[count++] = String(chars).intern()
                offset += length
                if (offset >= packed.length) return count
                length = packed[offset].code
                offset++
            }
        }

        // Decodes an obfuscated string constant; results are cached per index
        private fun decryptString(id: Int, seed: Int, salt: Int): String {
            val index = (id xor salt xor 0xffffbca2.toInt()) and 0xffff
            val cached = decryptedStrings[index]
            if (cached != null) return cached
            val chars = encryptedStrings[index]!!.toCharArray()
            val base = KEY_TABLE[chars[0].code and 0xff]
            val mixed = seed xor salt
            var evenKey = (mixed and 0xff) - base
            if (evenKey < 0) evenKey += 256
            var oddKey = ((mixed and 0xffff) ushr 8) - base
            if (oddKey < 0) oddKey += 256
            for (i in chars.indices) {
                if (i % 2 == 0) {
                    chars[i] = (chars[i].code xor evenKey).toChar()
                    evenKey = ((evenKey ushr 3) or (evenKey shl 5) xor chars[i].code) and 0xff
                } else {
                    chars[i] = (chars[i].code xor oddKey).toChar()
                    oddKey = ((oddKey ushr 3) or (oddKey shl 5) xor chars[i].code) and 0xff
                }
            }
            val decrypted = String(chars).intern()
            decryptedStrings[index] = decrypted
            return decrypted
        }
    }
}
