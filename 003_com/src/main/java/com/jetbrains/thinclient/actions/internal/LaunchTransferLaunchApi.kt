package com.jetbrains.thinclient.actions.internal

import com.jetbrains.rd.platform.codeWithMe.demo.FileTransferSimulationApi

/**
 * Starts a simulated file transfer via [FileTransferSimulationApi].
 */
private class LaunchTransferLaunchApi internal constructor(private val fileName: String, private val fileSize: Long) {
    suspend fun execute() {
        val transferApi = FileTransferSimulationApi.Companion.getInstance()
        transferApi.launchTransfer(
            false,
            fileName,
            fileSize,
        )
    }
}
