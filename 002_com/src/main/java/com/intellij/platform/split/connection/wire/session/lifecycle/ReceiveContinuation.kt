package com.intellij.platform.split.connection.wire.session.lifecycle

import com.intellij.platform.split.connection.TransportType
import com.intellij.platform.split.connection.app.AppScopes
import com.intellij.platform.split.connection.app.config.locator.ConnectionServiceLocator
import com.intellij.platform.split.connection.wire.protocol.heartbeat.ConnectionSocket
import com.intellij.platform.split.connection.wire.protocol.heartbeat.FrameFactory
import com.intellij.platform.split.connection.wire.protocol.heartbeat.SendContinuation
import com.intellij.platform.split.connection.wire.session.errors.TransportTimeoutException
import com.intellij.util.containers.ConcurrentList
import com.intellij.util.containers.ContainerUtil
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import kotlinx.coroutines.future.await
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.CompletableFuture
import java.util.concurrent.atomic.AtomicInteger

internal class ReceiveContinuation(private val lifetime: Lifetime) : TransportRegistry {
    private val creators: ConcurrentList<TransportCreator> = ContainerUtil.createConcurrentList()

    val connectAttempts: Int
        get() = counter.get()

    override fun getCreators(): List<TransportCreator> = creators.toList()

    override fun addCreator(creator: TransportCreator) {
        creators.add(creator)
    }

    override fun addCreators(creators: List<TransportCreator>) {
        for (creator in creators) {
            addCreator(creator)
        }
    }

    override fun findCreators(transportType: TransportType): List<TransportCreator> {
        val result = ArrayList<TransportCreator>()
        for (creator in creators) {
            if (creator.type == transportType) {
                result.add(creator)
            }
        }
        return result
    }

    override suspend fun connect(connectLifetime: Lifetime): TransportInfo {
        val stringKey = 112379101563375L.toInt()
        LogHolder.logger.info(decodeString(1282257810 - 8849, 1282257810 + 18586, stringKey) + creators.size)
        if (creators.isEmpty()) {
            throw TransportTimeoutException(decodeString(1282257810 - 8848, 1282257810 - 11184, stringKey))
        } else {
            val connectionTransportAwaiter = CompletableFuture<TransportInfo>()
            val definition = lifetime.createNested()
            val counterValue = counter.getAndIncrement()
            val id = decodeString(1282257810 - 8847, 1282257810 + 12212, stringKey) + counterValue
            connectLifetime.onTermination {
                if (LogHolder.logger.isDebugEnabled()) {
                    LogHolder.logger.debug(id + decodeString(-1235334750 - 33978, 1235334750 + 34559, 72845704928277L.toInt()), null)
                }
            }
            val terminatedCount = AtomicInteger(0)
            for (creator in creators.toList()) {
                val tag = creator.type.stringId
                val logPrefix = decodeString(1282257810 - 8838, -1282257810 + 1641, stringKey) + tag + decodeString(1282257810 - 8837, -1282257810 - 2967, stringKey) + counterValue
                if (LogHolder.logger.isDebugEnabled()) {
                    LogHolder.logger.debug(logPrefix + decodeString(1282257810 - 8836, 1282257810 - 11756, stringKey) + creator.name, null)
                }
                AppScopes.IoDispatcher.scope().launch(AppScopes.ioContext) {
                    val transportInfo = creator.create(definition)
                    val isTransportAlive = isTransportAlive(logPrefix, transportInfo)
                    if (isTransportAlive) {
                        // another creator may already have delivered a transport
                        if (!connectionTransportAwaiter.complete(transportInfo)) {
                            logAndUnregister(logPrefix, transportInfo)
                        }
                    }
                    else {
                        onCreatorTerminated(terminatedCount, this@ReceiveContinuation, connectionTransportAwaiter, id, counterValue, logPrefix, creator, definition)
                    }
                }
            }

            val config = ConnectionServiceLocator.getConfig()
            val awaitTime = config.timeout
            val msg = id + decodeString(1282257810 - 8835, -1282257810 - 11562, stringKey) + awaitTime + decodeString(1282257810 - 8842, -1282257810 - 11841, stringKey)
            LogHolder.logger.info(msg)
            val info = withTimeoutOrNull(awaitTime)  {
                connectionTransportAwaiter.await()
            } ?: run {
                definition.terminate(true)
                error(decodeString(1282257810 - 8841, 1282257810 + 10950, stringKey) + awaitTime)
            }

            LogHolder.logger.info(id + decodeString(1282257810 - 8840, 1282257810 + 3233, stringKey) + info.name)
            return info
        }
    }

    internal fun logAndUnregister(logPrefix: String?, transportInfo: TransportInfo) {
        LogHolder.logger.info(logPrefix + decodeString(1156037400 - 22782, 1156037400 - 31277, 114612358298337L.toInt()) + transportInfo.name)
        val socket = FrameFactory.create(transportInfo.getFrame()) as ConnectionSocket
        transportInfo.handle.disconnect(socket)
    }

    internal suspend fun isTransportAlive(
        logPrefix: String?,
        transportInfo: TransportInfo
    ): Boolean {
        val stringKey = 75388143373335L.toInt()
        val config = ConnectionServiceLocator.getTransportConfig()
        val taskTimeout = config.timeout
        LogHolder.logger.info(logPrefix + decodeString(-1417522050 - 32657, 1417522050 + 33701, stringKey) + transportInfo.name +
                decodeString(-1417522050 - 32656, 1417522050 + 44397, stringKey) + taskTimeout)
        val maybeAwaiter = withTimeoutOrNull(taskTimeout)  {
            transportInfo.handle.receive()
        }
        if (maybeAwaiter == null) {
            if (LogHolder.logger.isDebugEnabled()) {
                LogHolder.logger.debug(logPrefix + decodeString(-1417522050 - 32655, 1417522050 + 49466, stringKey) + taskTimeout, null)
            }
            return false
        } else {
            return if (maybeAwaiter is SendContinuation) {
                maybeAwaiter.isAlive()
            } else {
                LogHolder.logger.warn(logPrefix + decodeString(-1417522050 - 32662, -1417522050 - 36493, stringKey) + maybeAwaiter)
                false
            }
        }
    }

    companion object {
        private val counter = AtomicInteger(0)

        internal fun onCreatorTerminated(
            terminatedCount: AtomicInteger,
            incomingCreators: ReceiveContinuation,
            connectionTransportAwaiter: CompletableFuture<TransportInfo>,
            id: String?,
            impendingCreatorsCount: Int,
            logPrefix: String?,
            creator: TransportCreator,
            lifetime: LifetimeDefinition
        ) {
            val stringKey = 128782059507920L.toInt()
            if (LogHolder.logger.isDebugEnabled()) {
                LogHolder.logger.debug(logPrefix + decodeString(1760139030 - 20202, 1760139030 - 8570, stringKey) + creator.name, null)
            }
            val alreadyTerminatedCreators = terminatedCount.incrementAndGet()
            if (alreadyTerminatedCreators == incomingCreators.creators.size) {
                lifetime.terminate(true)
                val impendingCreatorsCount1 = incomingCreators.creators.size
                connectionTransportAwaiter.completeExceptionally(
                    TransportTimeoutException(
                        id + decodeString(1760139030 - 20211, 1760139030 - 37008, stringKey) +
                                impendingCreatorsCount1 + decodeString(1760139030 - 20212, 1760139030 - 32135, stringKey) + impendingCreatorsCount + decodeString(
                            1760139030 - 20213,
                            -1760139030 + 37901,
                            stringKey
                        )
                    )
                )
            }
        }

        private const val keySeed: Int = 0x58eb

        // substitution table selecting the start key from the first char of a packed string
        private val keyTable: IntArray = intArrayOf(
      0X9C, 0X45, 0X0, 0XFF, 0X7, 0X27, 0X23, 0X21, 0X7B, 0XA4, 0XB5, 0X61, 0XB2, 0XF6, 0X7D, 0X22,
      0X6A, 0X42, 0X67, 0X77, 0X37, 0XF0, 0X6B, 0X73, 0X4, 0XA3, 0X19, 0X40, 0X71, 0XC4, 0XC8, 0X87,
      0XEA, 0X5E, 0X89, 0XDC, 0X43, 0X46, 0XAA, 0X62, 0XA5, 0XB7, 0XE1, 0XC2, 0XC0, 0X1A, 0X8A, 0X17,
      0XB, 0X54, 0X82, 0X35, 0XBD, 0X48, 0X33, 0X80, 0X9F, 0XC7, 0XFA, 0X11, 0X70, 0X12, 0X69, 0X15,
      0XCC, 0X5, 0X88, 0XBE, 0X86, 0X7C, 0X4C, 0X64, 0X16, 0XA7, 0X94, 0X1C, 0X9D, 0XE, 0X9, 0XE2,
      0XA9, 0XD5, 0XC, 0X95, 0XC1, 0XF2, 0XF7, 0X4B, 0X1E, 0XB8, 0X90, 0XDB, 0XCF, 0XFD, 0XEF, 0X97,
      0XC6, 0X39, 0XF, 0X3A, 0X2, 0X7F, 0XAE, 0XBA, 0X1B, 0X4A, 0XEB, 0X38, 0XCB, 0XF9, 0XAD, 0X6E,
      0X56, 0XE5, 0XCD, 0X79, 0X28, 0XD6, 0X29, 0X5A, 0X98, 0X30, 0X5D, 0XAC, 0XF4, 0X66, 0X9A, 0X93,
      0X2A, 0X96, 0X3C, 0XF5, 0X6, 0X5B, 0X52, 0XE8, 0XA0, 0XD1, 0XCA, 0XD3, 0XE3, 0XEC, 0X99, 0XD7,
      0XAB, 0X5F, 0X3E, 0XC3, 0XD8, 0X60, 0X1, 0XF3, 0XBF, 0X24, 0XDF, 0X57, 0X9B, 0XB3, 0X6D, 0X9E,
      0X8, 0X20, 0X32, 0XDD, 0X4D, 0X83, 0X6C, 0X51, 0XAF, 0X34, 0X18, 0XA8, 0X3F, 0X59, 0XC5, 0X72,
      0X85, 0XD, 0XED, 0X13, 0X14, 0XCE, 0XE6, 0XA2, 0X6F, 0X49, 0XE9, 0X2F, 0XB6, 0X92, 0X65, 0X5C,
      0XA1, 0XFB, 0X78, 0XB0, 0X31, 0X1D, 0X8F, 0X2B, 0X36, 0XD0, 0XFE, 0X47, 0XBB, 0XFC, 0X76, 0X58,
      0X8E, 0X25, 0X4F, 0XB1, 0XE7, 0X10, 0XD4, 0X3, 0X7E, 0X74, 0XDA, 0X4E, 0X84, 0XA6, 0XD2, 0X26,
      0XA, 0X55, 0XB9, 0X1F, 0XEE, 0XE0, 0X75, 0XDE, 0X8D, 0X44, 0X8B, 0XC9, 0X63, 0X50, 0X3D, 0X91,
      0X8C, 0X2C, 0XE4, 0X3B, 0X81, 0X2E, 0X7A, 0xD9, 0X68, 0xBC, 0x41, 0x2D, 0xB4, 0x53, 0xF8, 0xF1
    )

        // Decodes one packed string and caches the result.
        private fun decodeString(
            indexPart: Int,
            seedPart: Int,
            key: Int
        ): String {
            val index = (indexPart xor key xor keySeed) and 65535
            if (stringCache[index] == null) {
                val chars: CharArray = strings[index]!!.toCharArray()
                val tableIndex: Int = chars[0].code and 255
                val keyValue: Int = keyTable[tableIndex]
                val seed: Int = seedPart xor key
                var evenKey: Int = ((seed and 255) - keyValue)
                if (evenKey < 0) {
                    evenKey += 256
                }
                var oddKey: Int = (((seed and 65535) ushr 8) - keyValue)
                if (oddKey < 0) {
                    oddKey += 256
                }
                val length: Int = chars.size
                for (i in 0..<length) {
                    val ch: Char = chars[i]
                    if (i % 2 == 0) {
                        evenKey = evenKey and 255
                        chars[i] = (ch.code xor evenKey).toChar()
                        evenKey = (evenKey shl 5) or (evenKey ushr 3)
                        evenKey = evenKey xor chars[i].code
                    } else {
                        oddKey = oddKey and 255
                        chars[i] = (ch.code xor oddKey).toChar()
                        oddKey = (oddKey shl 5) or (oddKey ushr 3)
                        oddKey = oddKey xor chars[i].code
                    }
                }
                stringCache[index] = String(chars).intern()
            }
            return stringCache[index]!!
        }

        private val chunkMasks: IntArray = intArrayOf(81, 22, 122, 70, 89, 40, 114)

        private val strings: Array<String?> = arrayOfNulls<String>(27).also { table ->
            val count = unpackStrings("", 97, table, 0)
            unpackStrings("", 52, table, count)
        }

        private val stringCache: Array<String?> = arrayOfNulls(strings.size)

        // A packed blob holds chunks: the first is 21 chars long, each later one is preceded by a char holding its length.
        private fun unpackStrings(packed: String, key: Int, table: Array<String?>, start: Int): Int {
            var count = start
            var position = 0
            var length = 21
            while (true) {
                val chars = packed.substring(position, position + length).toCharArray()
                var i = 0
                do {
                    chars[i] = (chars[i].code xor (key xor chunkMasks[i % 7])).toChar()
                    i++
                } while (i < chars.size)
                table[count++] = String(chars).intern()
                position += length
                if (position >= packed.length) {
                    return count
                }
                length = packed[position].code
                position++
            }
        }
    }
}
