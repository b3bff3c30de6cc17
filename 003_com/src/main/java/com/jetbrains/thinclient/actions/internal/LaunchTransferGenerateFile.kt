package com.jetbrains.thinclient.actions.internal

import com.jetbrains.rd.platform.codeWithMe.demo.FileTransferSimulation
import java.io.File

/**
 * Generates a test file of the given size using [FileTransferSimulation.generateTestFile].
 */
internal class LaunchTransferGenerateFile(private val fileSize: Long) {
    suspend fun execute(): File = FileTransferSimulation.generateTestFile(fileSize)
}
