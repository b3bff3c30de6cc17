package com.jetbrains.thinclient.backend

import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class FilteringFlowCollectorTest {
  @Test
  fun `only true values reach the downstream collector`() = runBlocking {
    val passed = flow { flowOf(true, false, true, false).collect(FilteringFlowCollector(this)) }.toList()
    assertEquals(listOf(true, true), passed)
  }
}
