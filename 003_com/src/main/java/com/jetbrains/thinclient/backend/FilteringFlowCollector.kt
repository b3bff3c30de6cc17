package com.jetbrains.thinclient.backend

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the values that are true.
class FilteringFlowCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value as Boolean) {
            downstream.emit(value)
        }
    }
}
