/*
 * Pairs a text label with a byte array as one immutable reference.
 */
package com.jetbrains.codeWithMe.session

/**
 * The private constructor means only this class and its companion can create instances.
 */
class Payload private constructor(val label: String, val data: ByteArray) {
    companion object
}
