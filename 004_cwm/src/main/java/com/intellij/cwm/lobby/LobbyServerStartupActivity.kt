package com.intellij.cwm.lobby

import com.intellij.codeWithMe.ClientId
import com.intellij.cwm.licensing.LicenseEntry
import com.intellij.cwm.plugin.common.CodeWithMeAvailabilityService
import com.intellij.cwm.plugin.options.CodeWithMeSystemSettings
import com.intellij.cwm.plugin.options.LobbyServerConfiguration
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project
import com.intellij.openapi.startup.ProjectActivity
import com.jetbrains.codeWithMe.model.LicenseReflection
import kotlinx.coroutines.flow.first
import java.lang.reflect.InvocationTargetException
import java.net.URL
import java.nio.file.Files
import java.nio.file.Path
import kotlin.io.path.writeText

class LobbyServerStartupActivity : ProjectActivity {
    companion object {
        private const val STATIC_KEY = 120823218378476L
        private const val EXECUTE_KEY = 73904642720568L

        // Masked string table, unpacked once when the class is loaded
        private val packedStrings: Array<String?> = unpackStrings()
        private val decodedStrings = arrayOfNulls<String>(38)

        @JvmField
        val lobbyPropertyName: String = decodeString(-1493375114, 1493397033, STATIC_KEY.toInt())

        @JvmField
        val lobbyUrlPropertyName: String = decodeString(-1493375119, -1493398604, STATIC_KEY.toInt())

        private val lobbyPortPropertyName: String = decodeString(-1493375120, 1493374170, STATIC_KEY.toInt())
        private val log = com.intellij.openapi.diagnostic.Logger.getInstance(LobbyServerStartupActivity::class.java)

        private val started = java.util.concurrent.atomic.AtomicBoolean(false)

        private fun unpackStrings(): Array<String?> {
            val table = arrayOfNulls<String>(38)
            val count = unpackChunks("", 43, 75, table, 0)
            unpackChunks("", 28, 46, table, count)
            return table
        }

        // Splits the data into length-prefixed chunks and unmasks each of them into the table
        private fun unpackChunks(data: String, firstLength: Int, mask: Int, table: Array<String?>, start: Int): Int {
            var index = start
            var length = firstLength
            var offset = -1
            while (true) {
                offset++
                val chars = data.substring(offset, offset + length).toCharArray()
                for (j in chars.indices) {
                    val salt = when (j % 7) {
                        0 -> 38
                        1 -> 70
                        2 -> 39
                        3 -> 82
                        4 -> 115
                        5 -> 87
                        else -> 111
                    }
                    chars[j] = (chars[j].code xor (mask xor salt)).toChar()
                }
                table[index++] = String(chars).intern()
                offset += length
                if (offset >= data.length) return index
                length = data[offset].code
            }
        }

        // Decodes a table entry once and caches the result
        private fun decodeString(slot: Int, seed: Int, key: Int): String {
            val index = (slot xor key xor 0xfffff1b9.toInt()) and 0xffff
            decodedStrings[index]?.let { return it }
            val chars = packedStrings[index]!!.toCharArray()
            val offset = startOffset(chars[0].code and 0xff)
            val mixed = seed xor key
            var even = (mixed and 0xff) - offset
            if (even < 0) even += 256
            var odd = ((mixed and 0xffff) ushr 8) - offset
            if (odd < 0) odd += 256
            for (i in chars.indices) {
                if (i % 2 == 0) {
                    chars[i] = (chars[i].code xor even).toChar()
                    even = (((even ushr 3) or (even shl 5)) xor chars[i].code) and 0xff
                } else {
                    chars[i] = (chars[i].code xor odd).toChar()
                    odd = (((odd ushr 3) or (odd shl 5)) xor chars[i].code) and 0xff
                }
            }
            val decoded = String(chars).intern()
            decodedStrings[index] = decoded
            return decoded
        }

        private fun startOffset(value: Int): Int = when (value) {
            0 -> 226; 1 -> 231; 2 -> 19; 3 -> 88; 4 -> 201; 5 -> 98; 6 -> 202; 7 -> 97
            8 -> 159; 9 -> 204; 10 -> 89; 11 -> 224; 12 -> 24; 13 -> 162; 14 -> 81; 15 -> 221
            16 -> 40; 17 -> 106; 18 -> 248; 19 -> 74; 20 -> 51; 21 -> 96; 22 -> 112; 23 -> 129
            24 -> 91; 25 -> 68; 26 -> 117; 27 -> 208; 28 -> 147; 29 -> 169; 30 -> 190; 31 -> 151
            32 -> 178; 33 -> 193; 34 -> 176; 35 -> 42; 36 -> 78; 37 -> 27; 38 -> 18; 39 -> 132
            40 -> 76; 41 -> 107; 42 -> 143; 43 -> 46; 44 -> 179; 45 -> 242; 46 -> 218; 47 -> 210
            48 -> 206; 49 -> 101; 50 -> 127; 51 -> 158; 52 -> 20; 53 -> 177; 54 -> 144; 55 -> 36
            56 -> 39; 57 -> 84; 58 -> 161; 59 -> 163; 60 -> 13; 61 -> 250; 62 -> 217; 63 -> 79
            64 -> 21; 65 -> 166; 66 -> 198; 67 -> 5; 68 -> 200; 69 -> 95; 70 -> 173; 71 -> 252
            72 -> 92; 73 -> 135; 74 -> 155; 75 -> 121; 76 -> 32; 77 -> 57; 78 -> 90; 79 -> 118
            80 -> 236; 81 -> 3; 82 -> 148; 83 -> 23; 84 -> 86; 85 -> 207; 86 -> 170; 87 -> 245
            88 -> 47; 89 -> 85; 90 -> 115; 91 -> 15; 92 -> 38; 93 -> 237; 94 -> 136; 95 -> 225
            96 -> 55; 97 -> 77; 98 -> 196; 99 -> 239; 100 -> 214; 101 -> 139; 102 -> 110; 103 -> 133
            104 -> 145; 105 -> 7; 106 -> 2; 107 -> 241; 108 -> 183; 109 -> 83; 110 -> 128; 111 -> 181
            112 -> 243; 113 -> 137; 114 -> 80; 115 -> 215; 116 -> 180; 117 -> 102; 118 -> 168; 119 -> 254
            120 -> 251; 121 -> 82; 122 -> 216; 123 -> 61; 124 -> 33; 125 -> 66; 126 -> 240; 127 -> 22
            128 -> 187; 129 -> 175; 130 -> 230; 131 -> 246; 132 -> 49; 133 -> 99; 134 -> 227; 135 -> 9
            136 -> 94; 137 -> 73; 138 -> 184; 139 -> 122; 140 -> 188; 141 -> 191; 142 -> 30; 143 -> 34
            144 -> 109; 145 -> 212; 146 -> 120; 147 -> 149; 148 -> 194; 149 -> 253; 150 -> 69; 151 -> 232
            152 -> 164; 153 -> 219; 154 -> 12; 155 -> 209; 156 -> 65; 157 -> 52; 158 -> 153; 159 -> 167
            160 -> 119; 161 -> 189; 162 -> 62; 163 -> 50; 164 -> 64; 165 -> 255; 166 -> 37; 167 -> 123
            168 -> 131; 169 -> 26; 170 -> 93; 171 -> 142; 172 -> 156; 173 -> 87; 174 -> 233; 175 -> 165
            176 -> 8; 177 -> 113; 178 -> 11; 179 -> 247; 180 -> 111; 181 -> 0; 182 -> 203; 183 -> 222
            184 -> 146; 185 -> 205; 186 -> 54; 187 -> 103; 188 -> 100; 189 -> 10; 190 -> 249; 191 -> 6
            192 -> 223; 193 -> 140; 194 -> 72; 195 -> 16; 196 -> 25; 197 -> 14; 198 -> 28; 199 -> 199
            200 -> 150; 201 -> 44; 202 -> 134; 203 -> 1; 204 -> 235; 205 -> 31; 206 -> 130; 207 -> 116
            208 -> 104; 209 -> 35; 210 -> 60; 211 -> 141; 212 -> 29; 213 -> 174; 214 -> 41; 215 -> 195
            216 -> 58; 217 -> 126; 218 -> 71; 219 -> 172; 220 -> 124; 221 -> 53; 222 -> 182; 223 -> 4
            224 -> 192; 225 -> 228; 226 -> 70; 227 -> 114; 228 -> 43; 229 -> 125; 230 -> 244; 231 -> 56
            232 -> 48; 233 -> 63; 234 -> 238; 235 -> 186; 236 -> 45; 237 -> 154; 238 -> 160; 239 -> 59
            240 -> 108; 241 -> 17; 242 -> 75; 243 -> 185; 244 -> 105; 245 -> 67; 246 -> 229; 247 -> 171
            248 -> 211; 249 -> 234; 250 -> 220; 251 -> 157; 252 -> 152; 253 -> 138; 254 -> 197; else -> 213
        }

        // Static lookup invoked reflectively; returns the value stored under the given name, or null
        private fun lookupValue(name: String): String? {
            val arguments = LicenseReflection.packArguments(name)
            val method = LicenseReflection.resolveMethod(211952586642446959L, EXECUTE_KEY)
            return try {
                method.invoke(null, *arguments) as String?
            } catch (e: InvocationTargetException) {
                throw e.targetException
            }
        }
    }

    override suspend fun execute(project: Project) {
        val key = EXECUTE_KEY.toInt()
        try {
            if (!CodeWithMeAvailabilityService.isAvailable()) return

            // Execute only once, even if there are multiple projects to be loaded
            if (started.getAndSet(true)) return

            com.jetbrains.rd.util.Statics.of(com.jetbrains.rd.util.ILoggerFactory::class).push(com.jetbrains.rd.platform.util.IdeaRdLoggerFactor)
            com.intellij.refactoring.rename.inplace.InplaceRefactoring.setShowBalloonInHeadlessMode(true)

            val port = lookupValue(decodeString(-1140440070 - 20857, 1140440070 + 49623, key))
                ?.toIntOrNull()
            val lobbyAgent = lookupValue(decodeString(-1140440070 - 20858, 1140440070 + 49645, key))

            val lobbyFile = lookupValue(decodeString(-1140440070 - 20855, 1140440070 + 31713, key))
                ?.let { Path.of(it).toAbsolutePath() }

            // The port and the lobby file must not both be given
            if (port != null && lobbyFile != null) {
                error(decodeString(-1140440070 - 20856, -1140440070 - 18874, key))
            }

            if (port != null) {
                log.info(
                    decodeString(-1140440070 - 20853, 1140440070 + 25779, key) + port +
                        decodeString(-1140440070 - 20854, 1140440070 + 31424, key) + lobbyAgent
                )

                val licenseFacade = LicenseEntry.getInstance(project)
                licenseFacade.connect(lobbyAgent ?: decodeString(-1140440070 - 20851, -1140440070 - 40077, key), port)
            }

            val file = lobbyFile ?: return
            log.info(decodeString(-1140440070 - 20852, 1140440070 + 49457, key) + file)
            if (Files.exists(file)) {
                log.info("$file" + decodeString(-1140440070 - 20849, 1140440070 + 30935, key))
                val tempFile = Files.createTempFile(file.parent, "", decodeString(-1140440070 - 20850, -1140440070 - 42069, key)).toAbsolutePath()
                Files.move(file, tempFile)
                log.info(
                    decodeString(-1140440070 - 20845, -1140440070 - 44432, key) + file +
                        decodeString(-1140440070 - 20846, -1140440070 - 22223, key) + tempFile
                )
                Files.delete(tempFile)
                log.info(decodeString(-1140440070 - 20843, -1140440070 - 40319, key) + tempFile)
            }

            val codeWithMeSystemSettings: CodeWithMeSystemSettings = ApplicationManager.getApplication().getService(CodeWithMeSystemSettings::class.java)
                ?: throw RuntimeException(
                    decodeString(-1140440070 - 20844, 1140440070 + 32562, key) + CodeWithMeSystemSettings::class.java.name +
                        decodeString(-1140440070 - 20841, 1140440070 + 29345, key) + CodeWithMeSystemSettings::class.java.classLoader +
                        decodeString(-1140440070 - 20842, 1140440070 + 46544, key) + ClientId.currentOrNull + ')'
                )
            val configFlow = codeWithMeSystemSettings.currentConfig
            val config = configFlow.first { it !is LobbyServerConfiguration.Loading }
            when (config) {
                is LobbyServerConfiguration.Enterprise -> error(decodeString(-1140440070 - 20840, 1140440070 + 29213, key))
                LobbyServerConfiguration.Disabled -> error(decodeString(-1140440070 - 20839, -1140440070 - 33591, key))
                LobbyServerConfiguration.Loading -> error(decodeString(-1140440070 - 20834, -1140440070 - 25729, key))
                is LobbyServerConfiguration.Public -> {
                    if (config.url.isEditable && config.url.serverURL == CodeWithMeSystemSettings.DEFAULT_LOBBY_URL) {
                        log.error(decodeString(-1140440070 - 20837, 1140440070 + 23828, key))
                        val service = ApplicationManager.getApplication().getService(CodeWithMeSystemSettings::class.java)
                            ?: throw RuntimeException(
                                decodeString(-1140440070 - 20838, -1140440070 - 25644, key) + CodeWithMeSystemSettings::class.java.name +
                                    decodeString(-1140440070 - 20835, -1140440070 - 38295, key) + CodeWithMeSystemSettings::class.java.classLoader +
                                    decodeString(-1140440070 - 20836, -1140440070 - 36548, key) + ClientId.currentOrNull + ')'
                            )
                        service.setLobbyUrlToPropertiesComponent(URL(decodeString(-1140440070 - 20833, -1140440070 - 44040, key)))
                    }
                    val lobbyUrl = config.url.serverURL
                    log.info(decodeString(-1140440070 - 20831, -1140440070 - 37546, key) + lobbyUrl)
                    val entitlementsFuture = LicenseEntry.getInstance(project).serverUri()
                    val entitlements = entitlementsFuture.toCompletableFuture().get(1, java.util.concurrent.TimeUnit.MINUTES)
                    log.info(
                        decodeString(-1140440070 - 20832, -1140440070 - 48967, key) + entitlements +
                            decodeString(-1140440070 - 20829, 1140440070 + 25326, key) + file
                    )
                    val serviceEndpoint = entitlements.toString()
                    file.writeText(serviceEndpoint)
                    log.info(
                        decodeString(-1140440070 - 20827, -1140440070 - 33900, key) + entitlements +
                            decodeString(-1140440070 - 20828, 1140440070 + 45702, key) + file
                    )
                }
            }
        } catch (e: Throwable) {
            Logger.getInstance(this::class.java).error(decodeString(-1140440070 - 20825, -1140440070 - 24035, key) + e.message, e)
        }
    }
}
