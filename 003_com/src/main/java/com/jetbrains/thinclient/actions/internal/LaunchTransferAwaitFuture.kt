package com.jetbrains.thinclient.actions.internal

import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.future.await

/**
 * Awaits completion of a [CompletableFuture].
 */
private class LaunchTransferAwaitFuture(private val future: CompletableFuture<Unit>) {
    suspend fun execute() = future.await()
}
