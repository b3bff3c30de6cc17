package com.jetbrains.codeWithMe.session

import kotlinx.serialization.Serializable

@Serializable
data class ConnectionConfig(val host: String,
                            val user: String? = null,
                            val token: String? = null,
                            val session: String? = null,
                            val path: String? = null,
                            val label: String? = null) {

    override fun toString(): String =
        decryptString(-1700633250 - 22012, 1700633250 + 24597, 63611059990127L.toInt()) + host +
        decryptString(-1700633250 - 22011, -1700633250 - 25752, 63611059990127L.toInt()) + user +
        decryptString(-1700633250 - 22010, 1700633250 + 4405, 63611059990127L.toInt()) + token +
        decryptString(-1700633250 - 22009, -1700633250 - 24460, 63611059990127L.toInt()) + session +
        decryptString(-1700633250 - 22008, 1700633250 - 1063, 63611059990127L.toInt()) + path +
        decryptString(-1700633250 - 22007, 1700633250 + 17922, 63611059990127L.toInt()) + label +
        ""

    companion object {
        private val encryptedStrings: Array<String?> = unpackStrings()
        private val decryptedCache = arrayOfNulls<String>(11)
        private val keys = intArrayOf(251, 110, 32, 249, 132, 35, 89, 202, 252, 157, 86, 15, 154, 83, 148, 129, 47, 122, 34, 26, 128, 50, 161, 125, 253, 121, 152, 58, 5, 232, 79, 245, 179, 7, 229, 133, 28, 80, 1, 163, 250, 30, 191, 102, 203, 213, 37, 136, 230, 81, 214, 61, 40, 170, 162, 234, 146, 194, 114, 25, 88, 116, 9, 233, 138, 118, 225, 209, 174, 113, 0, 207, 44, 204, 78, 93, 144, 242, 178, 123, 131, 66, 2, 72, 160, 60, 112, 206, 159, 244, 54, 84, 111, 74, 255, 115, 134, 64, 231, 98, 46, 215, 153, 167, 168, 149, 99, 73, 119, 193, 145, 240, 85, 77, 71, 236, 182, 211, 24, 155, 165, 39, 195, 180, 91, 21, 42, 237, 247, 57, 108, 97, 198, 19, 13, 18, 53, 49, 56, 210, 69, 29, 241, 172, 208, 6, 243, 238, 106, 205, 95, 135, 14, 59, 177, 27, 192, 139, 200, 246, 201, 151, 141, 181, 190, 62, 96, 142, 239, 87, 126, 8, 75, 82, 48, 55, 212, 219, 31, 199, 107, 171, 20, 227, 17, 186, 220, 100, 92, 217, 248, 105, 158, 169, 43, 3, 76, 10, 36, 11, 109, 117, 63, 120, 226, 51, 23, 175, 224, 183, 235, 130, 127, 147, 223, 164, 218, 156, 33, 101, 189, 65, 38, 176, 104, 41, 254, 22, 221, 216, 188, 94, 12, 67, 140, 143, 173, 197, 137, 16, 166, 4, 90, 228, 150, 222, 52, 70, 103, 184, 185, 196, 68, 124, 45, 187)

        // Splits the two packed literals into length-prefixed chunks and unmasks each chunk
        private fun unpackStrings(): Array<String?> {
            val strings = arrayOfNulls<String>(11)
            var count = 0
            var data = ""
            var chunkLength = 9
            var seed = 114
            var lastBlock = false
            var pos = -1
            while (true) {
                pos++
                val chars = data.substring(pos, pos + chunkLength).toCharArray()
                var j = 0
                do {
                    val mask = when (j % 7) {
                        0 -> 104
                        1 -> 95
                        2 -> 87
                        3 -> 58
                        4 -> 49
                        5 -> 23
                        else -> 25
                    }
                    chars[j] = (chars[j].code xor (seed xor mask)).toChar()
                    j++
                } while (j < chars.size)
                strings[count++] = String(chars).intern()
                pos += chunkLength
                if (pos < data.length) {
                    chunkLength = data[pos].code
                    continue
                }
                if (lastBlock) {
                    return strings
                }
                data = ""
                chunkLength = 6
                seed = 48
                lastBlock = true
                pos = -1
            }
        }

        // Decodes the string in the selected slot once and caches the result
        private fun decryptString(index: Int, salt: Int, key: Int): String {
            val slot = index xor key xor 24847 and 65535
            if (decryptedCache[slot] == null) {
                val chars = encryptedStrings.get(slot)!!.toCharArray()
                val offset = keys[chars.get(0).code and 255]
                val mixed = salt xor key
                var evenKey = (mixed and 255) - offset
                if (evenKey < 0) {
                    evenKey += 256
                }

                var oddKey = ((mixed and 65535) ushr 8) - offset
                if (oddKey < 0) {
                    oddKey += 256
                }

                var pos = 0
                var size = chars.size

                while (pos < size) {
                    val ch = chars.get(pos)
                    if (pos % 2 == 0) {
                        chars[pos] = (ch.code xor evenKey).toChar()
                        evenKey = (evenKey ushr 3 or (evenKey shl 5) xor chars[pos].code and 255)
                    } else {
                        chars[pos] = (ch.code xor oddKey).toChar()
                        oddKey = (oddKey ushr 3 or (oddKey shl 5) xor chars[pos].code and 255)
                    }

                    pos++
                }

                decryptedCache[slot] = String(chars).intern()
            }

            return java.lang.String.valueOf(decryptedCache[slot])
        }
    }
}
