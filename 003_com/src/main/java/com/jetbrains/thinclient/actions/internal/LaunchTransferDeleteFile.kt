package com.jetbrains.thinclient.actions.internal

import java.io.File

/**
 * Deletes the given file via [File.delete]; the result of the deletion is ignored.
 */
internal class LaunchTransferDeleteFile(private val file: File) {
    suspend fun execute() {
        file.delete()
    }
}
