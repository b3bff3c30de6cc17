package com.jetbrains.thinclient.backend

import com.intellij.openapi.util.Key
import com.jetbrains.rd.ide.model.RdCodeWithMeProject

object CodeWithMeKeys {
    val key = Key<RdCodeWithMeProject>(decode("", 45, intArrayOf(18, 96, 25, 101, 96, 46, 92)))
}

// Each char is XORed with the seed and one of seven cycling values.
private fun decode(encoded: String, seed: Int, keys: IntArray): String {
    val chars = encoded.toCharArray()
    var i = 0
    do {
        chars[i] = (chars[i].code xor (seed xor keys[i % 7])).toChar()
        i++
    } while (i < chars.size)
    return String(chars).intern()
}
