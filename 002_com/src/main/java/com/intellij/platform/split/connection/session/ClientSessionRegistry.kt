package com.intellij.platform.split.connection.session

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.asContextElement
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.util.text.Formats
import com.intellij.platform.split.connection.config.session.registry.ClientSessionRegistryOptions
import com.intellij.platform.split.connection.core.wire.transport.ClientConnection
import com.jetbrains.codeWithMe.model.p
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rd.util.threading.coroutines.launch
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.time.delay
import org.jetbrains.annotations.TestOnly
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.coroutineContext
import kotlin.time.toJavaDuration

/** Tracks [ClientEntry] records keyed by [ClientId] and manages their lifecycle. */
class ClientSessionRegistry(
    private val lifetime: Lifetime,
    private val autoCleanup: Boolean = true,
    private val autoSizeCheck: Boolean = false,
    private val idleTimeout: Duration? = null,
    private val lifetimeTimeout: Duration? = null,
    private val sizeLimit: Long? = null,
) {
    private val entries = ConcurrentHashMap<ClientId, ClientEntry>()

    private fun getIdleTimeout(): Duration {
        val key = 60567509345170L
        return idleTimeout ?: error(
            decode(119404770 + (-16852).toChar().code, 119404770 + (-11373).toChar().code, key.toInt())
        )
    }

    private fun getLifetimeTimeout(): Duration {
        return lifetimeTimeout
            ?: ClientSessionRegistryOptions.lifetimeTimeout.getValue().toJavaDuration()
    }

    private fun getSizeLimit(): Long {
        return sizeLimit ?: ClientSessionRegistryOptions.sizeLimit.getValue()
    }

    init {
        val key = 33641908709595L
        SessionLog.getLogger().debug {
            decode(570154500 - (-24124).toChar().code, 570154500 - (-15580).toChar().code, key.toInt()) +
                autoCleanup +
                decode(570154500 - (-24127).toChar().code, -570154500 - -(-15391).toChar().code, key.toInt()) +
                autoSizeCheck +
                decode(570154500 - (-24126).toChar().code, 570154500 - (-18720).toChar().code, key.toInt()) +
                idleTimeout?.let { Formats.formatDuration(it) } +
                decode(570154500 - (-24129).toChar().code, -570154500 - -(-23468).toChar().code, key.toInt()) +
                lifetimeTimeout?.let { Formats.formatDuration(it) } +
                decode(570154500 - (-24128).toChar().code, -570154500 - -(-24263).toChar().code, key.toInt()) +
                sizeLimit
        }
        lifetime.onTermination { logStarted() }
        if (autoSizeCheck) {
            getIdleTimeout()
            lifetime.launch(Dispatchers.IO) { runSizeLoop(lifetime) }
        }
        if (autoCleanup) {
            lifetime.launch(Dispatchers.IO) { runCleanupLoop(lifetime) }
        }
    }

    fun size(): Int {
        return entries.size
    }

    fun contains(clientId: ClientId): Boolean {
        val key = 106459787446547L
        val containsKey = entries.containsKey(clientId)
        SessionLog.getLogger().info(
            decode(-433055280 - 15440, -433055280 + -(-28933).toChar().code, key.toInt()) + clientId.value +
                decode(-433055280 - 15437, 433055280 + (-32301).toChar().code, key.toInt()) + containsKey
        )
        return containsKey
    }

    fun require(clientId: ClientId): ClientEntry {
        val key = 97983113436478L
        return find(clientId) ?: error(
            decode(-2024507220 - 28420, -2024507220 - 22044, key.toInt()) + clientId.value +
                decode(-2024507220 - 28419, -2024507220 - 17521, key.toInt())
        )
    }

    fun find(clientId: ClientId): ClientEntry? {
        val key = 129998793056660L
        val entry = entries[clientId]
        SessionLog.getLogger().info(
            decode(1277015010 + (-32482).toChar().code, -1277015010 - 27132, key.toInt()) + clientId.value +
                decode(1277015010 + (-32481).toChar().code, 1277015010 + (-28586).toChar().code, key.toInt()) + entry
        )
        return entry
    }

    fun filter(filter: (ClientId, ClientEntry) -> Boolean): List<ClientEntry> {
        val matches = LinkedHashMap<ClientId, ClientEntry>()
        for ((key, value) in entries) {
            if (filter(key, value)) {
                matches[key] = value
            }
        }
        return matches.values.toList()
    }

    fun findConnection(clientId: ClientId): ClientConnection? {
        val key = 56415490412915L
        SessionLog.getLogger().info(
            decode(-1094958780 + -(-17588).toChar().code, -1094958780 + -(-19143).toChar().code, key.toInt()) +
                clientId.value
        )
        val entry = find(clientId) ?: run {
            SessionLog.getLogger().info(
                decode(-1094958780 + -(-17591).toChar().code, -1094958780 + -(-30992).toChar().code, key.toInt()) +
                    clientId.value +
                    decode(-1094958780 + -(-17590).toChar().code, -1094958780 - 30522, key.toInt())
            )
            return null
        }
        val connection = entry.wire.wire.connection() ?: run {
            SessionLog.getLogger().info(
                decode(-1094958780 + -(-17593).toChar().code, -1094958780 - 25147, key.toInt()) +
                    entry.wire.wire.getName()
            )
            return null
        }
        SessionLog.getLogger().info(
            decode(-1094958780 + -(-17592).toChar().code, 1094958780 + (-20773).toChar().code, key.toInt()) +
                clientId.value
        )
        return connection
    }

    fun getOrCreate(clientId: ClientId, creator: () -> ClientEntry): ClientEntry {
        val existing = find(clientId)
        if (existing != null) return existing
        val created = creator()
        register(clientId, created)
        return created
    }

    fun getAll(): List<ClientEntry> {
        return entries.values.toList()
    }

    fun register(clientId: ClientId, wireEntry: ClientEntry) {
        val key = 131858381275724L
        val s = wireEntry.wire.wire.wireName()
        SessionLog.getLogger().info(
            decode(1409657850 - 5419, 1409657850 + 4609, key.toInt()) + s +
                decode(1409657850 - 5422, 1409657850 + 254, key.toInt()) + clientId.value +
                decode(1409657850 - 5421, 1409657850 - 5526, key.toInt())
        )
        wireEntry.wire.session.lifetime.bracketIfAlive(
            { registerAction(clientId, wireEntry) },
            { removeAction(clientId) }
        )
        SessionLog.getLogger().info(
            decode(1409657850 - 5424, 1409657850 + 20986, key.toInt()) + s +
                decode(1409657850 - 5423, -1409657850 - 7412, key.toInt()) + clientId.value +
                decode(1409657850 - 5426, -1409657850 - 9617, key.toInt())
        )
    }

    private fun registerAction(id: ClientId, wireEntry: ClientEntry) {
        val key = 57397452156377L
        val existing = entries.putIfAbsent(id, wireEntry)
        if (existing != null) {
            throw IllegalStateException(
                decode(490726080 + (-10674).toChar().code, -490726080 + -(-24).toChar().code, key.toInt()) + id.value +
                    decode(490726080 + (-10675).toChar().code, 490726080 + (-24713).toChar().code, key.toInt()) +
                    existing.wire.wire.wireName() +
                    decode(490726080 + (-10676).toChar().code, 490726080 + (-9006).toChar().code, key.toInt())
            )
        }
    }

    private fun removeAction(id: ClientId) {
        val key = 13878729169500L
        entries.remove(id)
        SessionLog.getLogger().info(
            decode(-1689885510 - -(-5616).toChar().code, -1689754440 + -(-314).toChar().code, key.toInt()) + id.value +
                decode(-1689885510 - -(-5668).toChar().code, 1689885510 - (-11009).toChar().code, key.toInt())
        )
    }

    fun disconnect(id: ClientId) {
        val key = 99291537809336L
        SessionLog.getLogger().info(decode(-483910440 - -28261, 483910440 - 30518, key.toInt()) + id.value)
        removeEntry(require(id))
    }

    private fun removeEntry(clientEntry: ClientEntry) {
        val key = 105303302067199L
        val wire = clientEntry.wire
        val removed = entries.remove(wire.wire.id())
        SessionLog.getLogger().info(
            decode(706074090 + 29019, 706074090 + 16390, key.toInt()) + wire.wire.wireName() +
                decode(706074090 + 29018, -706074090 - 16060, key.toInt()) + clientEntry.wire.wire.id().value
        )
        lifetime.launch(Dispatchers.EDT + ModalityState.any().asContextElement()) {
            wire.close(removed)
        }
    }

    fun remove(clientId: ClientId) {
        val key = 17007093290403L
        SessionLog.getLogger().info(
            decode(977126850 + (-17576).toChar().code, 977126850 + (-14994).toChar().code, key.toInt()) + clientId.value
        )
        val entry = find(clientId)
        SessionLog.getLogger().info(
            decode(977126850 + (-17549).toChar().code, 977126850 + (-7093).toChar().code, key.toInt()) + clientId.value +
                decode(977126850 + (-17573).toChar().code, -977257920 - -(-13728).toChar().code, key.toInt()) +
                (entry != null)
        )
        if (entry != null) {
            removeEntry(entry)
        }
    }

    fun expire(clientId: ClientId) {
        val wireEntry = find(clientId) ?: return
        expireEntry(wireEntry)
    }

    fun expireEntry(entry: ClientEntry) {
        val key = 14616677651046L
        SessionLog.getLogger().info(
            decode(-903989790 - -20720, -903989790 - -(-18269).toChar().code, key.toInt()) +
                entry.wire.wire.wireName() +
                decode(-903989790 - -20709, -903989790 - -31472, key.toInt())
        )
        entry.lastSeen = null
    }

    fun touch(clientId: ClientId) {
        val key = 29111806884479L
        SessionLog.getLogger().info(
            decode(-518512920 - 12328, -518512920 - 10323, key.toInt()) + clientId.value +
                decode(-518512920 - 12325, 518512920 + 11896, key.toInt())
        )
        val entry = find(clientId) ?: run {
            SessionLog.getLogger().info(
                decode(-518512920 - 12287, -518512920 - 22807, key.toInt()) + clientId.value +
                    decode(-518512920 - 12326, 518512920 + (-30418).toChar().code, key.toInt())
            )
            return
        }
        recordTimestamp(entry)
    }

    fun recordTimestamp(entry: ClientEntry) {
        val key = 135734790912728L
        // Epoch milliseconds, obtained through a reflectively resolved call.
        val args = p.d()
        val method: Method = p.d(-336512640128664430L, key)
        val now = try {
            method.invoke(null, *args) as Long
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
        val name = entry.wire.wire.wireName()
        val formatted = getTimestampFormatter().withZone(ZoneId.systemDefault()).format(Instant.ofEpochMilli(now))
        SessionLog.getLogger().info(
            decode(-939378690 + -(-13933).toChar().code, 939509760 - (-13566).toChar().code, key.toInt()) + name +
                decode(-939378690 + -(-13930).toChar().code, -939378690 + -(-15195).toChar().code, key.toInt()) +
                formatted +
                decode(-939378690 + -(-13931).toChar().code, 939378690 + (-9385).toChar().code, key.toInt()) + now
        )
        entry.lastSeen = now
    }

    fun expireAll() {
        val key = 72521313387037L
        SessionLog.getLogger().debug {
            decode(-790614240 - 6241, 790614240 + 9292, key.toInt()) + entries.size
        }
        for (entry in entries.values) {
            checkExpired(entry)
        }
    }

    private fun checkAllSizes() {
        val key = 105824291113856L
        SessionLog.getLogger().debug {
            decode(-591912120 - -15320, 591912120 + 1573, key.toInt()) + entries.size
        }
        for (entry in entries.values) {
            checkSize(entry)
        }
    }

    @TestOnly
    fun isExpired(clientId: ClientId): Boolean {
        return hasExpired(clientId)
    }

    private fun hasExpired(id: ClientId): Boolean {
        return needsExpiry(require(id))
    }

    private fun needsExpiry(entry: ClientEntry): Boolean {
        val key = 107376346136954L
        val name = entry.wire.wire.wireName()
        SessionLog.getLogger().debug {
            decode(2131198200 + 5334, 2131198200 + 31905, key.toInt()) + name +
                decode(2131198200 + 5348, 2131198200 + 549, key.toInt())
        }
        if (idleTimeout == null) {
            SessionLog.getLogger().debug {
                decode(2131198200 + 5334, 2131198200 + 31905, key.toInt()) + name +
                    decode(2131198200 + 5349, 2131198200 + 15055, key.toInt())
            }
            return false
        }
        val last = entry.lastSeen ?: run {
            SessionLog.getLogger().info(
                decode(2131198200 + 5334, 2131198200 + 31905, key.toInt()) + name +
                    decode(2131198200 + 5350, -2131198200 - 21994, key.toInt())
            )
            return false
        }
        val limit = last + getIdleTimeout().toMillis()
        // Epoch milliseconds, obtained through a reflectively resolved call.
        val args = p.d()
        val method: Method = p.d(69363046743885616L, key)
        val now = try {
            method.invoke(null, *args) as Long
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
        if (now < limit) {
            val remainingSeconds = (limit - now) / 1000
            val remainingMinutes = remainingSeconds / 60
            SessionLog.getLogger().debug {
                decode(2131198200 + 5334, 2131198200 + 31905, key.toInt()) + name +
                    decode(2131198200 + 5351, 2131198200 + 2808, key.toInt()) + remainingSeconds +
                    decode(2131198200 + 5288, 2131198200 + 28702, key.toInt()) + remainingMinutes +
                    decode(2131198200 + 5289, 2131198200 + 32436, key.toInt())
            }
            return false
        }
        SessionLog.getLogger().info(
            decode(2131198200 + 5334, 2131198200 + 31905, key.toInt()) + name +
                decode(2131198200 + 5290, -2131198200 - 22286, key.toInt()) + entry
        )
        return true
    }

    private fun checkExpired(wireEntry: ClientEntry) {
        val key = 69967044571469L
        val name = wireEntry.wire.wire.wireName()
        SessionLog.getLogger().debug {
            decode(-2027259690 + -(-27941).toChar().code, -2027259690 + -(-14505).toChar().code, key.toInt()) + name +
                decode(-2027259690 + -(-27940).toChar().code, -2027259690 + -(-9106).toChar().code, key.toInt())
        }
        if (!needsExpiry(wireEntry)) {
            SessionLog.getLogger().debug {
                decode(-2027259690 + -(-27939).toChar().code, -2027259690 + -(-5336).toChar().code, key.toInt()) + name +
                    decode(-2027259690 + -(-27938).toChar().code, -2027259690 + -(-9414).toChar().code, key.toInt())
            }
            return
        }
        SessionLog.getLogger().info(
            decode(-2027259690 + -(-27939).toChar().code, -2027259690 + -(-5336).toChar().code, key.toInt()) + name +
                decode(-2027259690 + -(-27921).toChar().code, -2027259690 + -(-15768).toChar().code, key.toInt()) +
                Formats.formatDuration(getIdleTimeout()) +
                decode(-2027259690 + -(-27920).toChar().code, -2027259690 + -(-26425).toChar().code, key.toInt())
        )
        removeEntry(wireEntry)
    }

    private fun checkSize(wireEntry: ClientEntry) {
        val key = 134093842750311L
        val name = wireEntry.wire.wire.wireName()
        SessionLog.getLogger().debug {
            decode(-668850210 - -26613, -668850210 - -(-16474).toChar().code, key.toInt()) + name +
                decode(-668850210 - -26609, -668850210 - -28963, key.toInt())
        }
        if (wireEntry.lastSeen == null) {
            SessionLog.getLogger().debug {
                decode(-668850210 - -26613, -668850210 - -(-16474).toChar().code, key.toInt()) + name +
                    decode(-668850210 - -26608, 668850210 - (-16062).toChar().code, key.toInt())
            }
            return
        }
        val size = wireEntry.wire.wire.sizeBytes()
        if (size <= getSizeLimit()) {
            SessionLog.getLogger().debug {
                decode(-668850210 - -26613, -668850210 - -(-16474).toChar().code, key.toInt()) + name +
                    decode(-668850210 - -26603, -668850210 - -30350, key.toInt()) + formatBytes(size) +
                    decode(-668850210 - -26602, -668850210 - -30166, key.toInt()) + formatBytes(getSizeLimit())
            }
            return
        }
        SessionLog.getLogger().info(
            decode(-668850210 - -26613, -668850210 - -(-16474).toChar().code, key.toInt()) + name +
                decode(-668850210 - -26605, 668850210 - 28407, key.toInt()) + formatBytes(size) +
                decode(-668850210 - -26604, 668850210 - (-31053).toChar().code, key.toInt()) +
                formatBytes(getSizeLimit())
        )
        removeEntry(wireEntry)
    }

    private suspend fun runCleanupLoop(lifetime: Lifetime, delay: Duration = getLifetimeTimeout()) {
        val key = 41127531223278L
        runLoop(lifetime, delay, decode(1075560420 + 19539, 1075560420 + 28737, key.toInt())) { expireAll() }
    }

    private suspend fun runSizeLoop(lifetime: Lifetime, delay: Duration = getLifetimeTimeout()) {
        val key = 124353576312961L
        runLoop(
            lifetime,
            delay,
            decode(-1388162370 + -(-24993).toChar().code, -1388162370 + -(-22629).toChar().code, key.toInt())
        ) { checkAllSizes() }
    }

    // Runs the action periodically while the lifetime and the coroutine are alive; failures are logged, not fatal.
    private suspend fun runLoop(lifetime: Lifetime, delay: Duration, moniker: String, action: () -> Unit) {
        val key = 10059013087126L
        SessionLog.getLogger().info(
            decode(-199619610 + -(-16227).toChar().code, 199619610 + (-6535).toChar().code, key.toInt()) + moniker +
                decode(-199619610 + -(-16228).toChar().code, -199619610 + -(-15672).toChar().code, key.toInt()) + delay
        )
        while (lifetime.isAlive && coroutineContext.isActive) {
            try {
                action()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                SessionLog.getLogger().error(
                    decode(-199619610 + -(-16229).toChar().code, -199619610 + -(-9691).toChar().code, key.toInt()) +
                        moniker +
                        decode(-199619610 + -(-16222).toChar().code, -199619610 + -(-11221).toChar().code, key.toInt()) +
                        e.message,
                    e
                )
            }
            delay(delay)
        }
    }

    companion object {
        private var marker: String? = ""
        private val packedStrings: Array<String?> = unpackStrings()
        private val decodedStrings = arrayOfNulls<String>(82)
        private val timestampFormatter =
            DateTimeFormatter.ofPattern(decode(1126022370 + 10396, -1126022370 - 11812, 66089830740405L.toInt()))

        private fun getTimestampFormatter(): DateTimeFormatter {
            return timestampFormatter
        }

        fun setMarker(value: String?) {
            marker = value
        }

        fun getMarker(): String? {
            return marker
        }

        private fun logStarted() {
            SessionLog.getLogger().info(
                decode(1039385100 + (-23077).toChar().code, -1039385100 - 21484, 55807765639985L.toInt())
            )
        }

        private fun bytesToMegabytes(bytes: Long): Long {
            return bytes / 1024L / 1024L
        }

        private fun formatBytes(bytesSize: Long): String {
            val key = 82930792087848L
            val megabytes = bytesToMegabytes(bytesSize)
            return bytesSize.toString() +
                decode(731501670 - (-402).toChar().code, -731370600 + -(-1410).toChar().code, key.toInt()) + megabytes +
                decode(731501670 - (-403).toChar().code, -731501670 - -(-8335).toChar().code, key.toInt())
        }

        // Two packed blobs; each entry is a length character followed by that many characters.
        private fun unpackStrings(): Array<String?> {
            val table = arrayOfNulls<String>(82)
            var count = 0
            var blob = ""
            var length = 8
            var salt = 56
            var index = -1
            var lastBlob = false
            while (true) {
                index++
                val chars = blob.substring(index, index + length).toCharArray()
                for (j in chars.indices) {
                    val mask = when (j % 7) {
                        0 -> 125
                        1 -> 115
                        2 -> 19
                        3 -> 64
                        4 -> 81
                        5 -> 95
                        else -> 9
                    }
                    chars[j] = (chars[j].code xor (salt xor mask)).toChar()
                }
                table[count++] = String(chars).intern()
                index += length
                if (index < blob.length) {
                    length = blob[index].code
                    continue
                }
                if (lastBlob) {
                    return table
                }
                blob = ""
                length = 26
                salt = 73
                index = -1
                lastBlob = true
            }
        }

        // Decodes one entry of the packed string table on first use and caches the result.
        private fun decode(index: Int, seed: Int, key: Int): String {
            val slot = (index xor key xor 0xffff949a.toInt()) and 0xffff
            if (decodedStrings[slot] == null) {
                val chars = packedStrings[slot]!!.toCharArray()
                val shift = when (chars[0].code and 0xff) {
                    0 -> 4; 1 -> 240; 2 -> 37; 3 -> 194; 4 -> 101; 5 -> 41; 6 -> 225; 7 -> 156
                    8 -> 48; 9 -> 53; 10 -> 95; 11 -> 134; 12 -> 59; 13 -> 63; 14 -> 8; 15 -> 20
                    16 -> 72; 17 -> 113; 18 -> 186; 19 -> 36; 20 -> 218; 21 -> 105; 22 -> 214; 23 -> 145
                    24 -> 192; 25 -> 133; 26 -> 12; 27 -> 203; 28 -> 151; 29 -> 89; 30 -> 235; 31 -> 27
                    32 -> 167; 33 -> 22; 34 -> 144; 35 -> 84; 36 -> 30; 37 -> 233; 38 -> 205; 39 -> 10
                    40 -> 111; 41 -> 141; 42 -> 230; 43 -> 33; 44 -> 92; 45 -> 3; 46 -> 232; 47 -> 183
                    48 -> 124; 49 -> 139; 50 -> 210; 51 -> 35; 52 -> 246; 53 -> 112; 54 -> 243; 55 -> 120
                    56 -> 154; 57 -> 173; 58 -> 244; 59 -> 90; 60 -> 55; 61 -> 238; 62 -> 123; 63 -> 219
                    64 -> 254; 65 -> 150; 66 -> 11; 67 -> 164; 68 -> 71; 69 -> 39; 70 -> 253; 71 -> 99
                    72 -> 74; 73 -> 201; 74 -> 140; 75 -> 180; 76 -> 75; 77 -> 147; 78 -> 52; 79 -> 103
                    80 -> 94; 81 -> 209; 82 -> 96; 83 -> 23; 84 -> 195; 85 -> 54; 86 -> 81; 87 -> 146
                    88 -> 163; 89 -> 189; 90 -> 24; 91 -> 196; 92 -> 182; 93 -> 25; 94 -> 193; 95 -> 165
                    96 -> 155; 97 -> 187; 98 -> 47; 99 -> 17; 100 -> 65; 101 -> 197; 102 -> 78; 103 -> 6
                    104 -> 26; 105 -> 199; 106 -> 142; 107 -> 40; 108 -> 93; 109 -> 170; 110 -> 228; 111 -> 61
                    112 -> 207; 113 -> 121; 114 -> 129; 115 -> 128; 116 -> 137; 117 -> 127; 118 -> 135; 119 -> 60
                    120 -> 251; 121 -> 181; 122 -> 64; 123 -> 190; 124 -> 108; 125 -> 229; 126 -> 132; 127 -> 171
                    128 -> 100; 129 -> 68; 130 -> 198; 131 -> 118; 132 -> 152; 133 -> 102; 134 -> 221; 135 -> 43
                    136 -> 1; 137 -> 234; 138 -> 46; 139 -> 249; 140 -> 224; 141 -> 143; 142 -> 220; 143 -> 49
                    144 -> 223; 145 -> 116; 146 -> 45; 147 -> 107; 148 -> 188; 149 -> 236; 150 -> 50; 151 -> 19
                    152 -> 161; 153 -> 237; 154 -> 21; 155 -> 83; 156 -> 202; 157 -> 245; 158 -> 208; 159 -> 184
                    160 -> 162; 161 -> 241; 162 -> 131; 163 -> 98; 164 -> 0; 165 -> 51; 166 -> 178; 167 -> 14
                    168 -> 69; 169 -> 77; 170 -> 169; 171 -> 217; 172 -> 62; 173 -> 191; 174 -> 104; 175 -> 227
                    176 -> 175; 177 -> 204; 178 -> 28; 179 -> 148; 180 -> 88; 181 -> 212; 182 -> 73; 183 -> 149
                    184 -> 109; 185 -> 176; 186 -> 29; 187 -> 248; 188 -> 114; 189 -> 216; 190 -> 16; 191 -> 58
                    192 -> 38; 193 -> 138; 194 -> 56; 195 -> 158; 196 -> 215; 197 -> 185; 198 -> 115; 199 -> 34
                    200 -> 168; 201 -> 97; 202 -> 177; 203 -> 2; 204 -> 136; 205 -> 15; 206 -> 153; 207 -> 125
                    208 -> 31; 209 -> 242; 210 -> 5; 211 -> 231; 212 -> 126; 213 -> 79; 214 -> 160; 215 -> 174
                    216 -> 172; 217 -> 42; 218 -> 222; 219 -> 250; 220 -> 76; 221 -> 213; 222 -> 117; 223 -> 32
                    224 -> 82; 225 -> 157; 226 -> 110; 227 -> 239; 228 -> 7; 229 -> 179; 230 -> 86; 231 -> 18
                    232 -> 66; 233 -> 166; 234 -> 70; 235 -> 122; 236 -> 106; 237 -> 87; 238 -> 130; 239 -> 252
                    240 -> 211; 241 -> 85; 242 -> 200; 243 -> 247; 244 -> 159; 245 -> 206; 246 -> 44; 247 -> 226
                    248 -> 67; 249 -> 119; 250 -> 255; 251 -> 9; 252 -> 13; 253 -> 91; 254 -> 57
                    else -> 80
                }
                val mixed = seed xor key
                var evenKey = (mixed and 0xff) - shift
                if (evenKey < 0) {
                    evenKey += 256
                }
                var oddKey = ((mixed and 0xffff) ushr 8) - shift
                if (oddKey < 0) {
                    oddKey += 256
                }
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
