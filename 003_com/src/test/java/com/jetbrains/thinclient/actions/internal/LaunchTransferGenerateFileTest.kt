package com.jetbrains.thinclient.actions.internal

import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class LaunchTransferGenerateFileTest {
  @Test
  fun `the simulation generates a test file of the asked size and deletes it afterwards`() = runBlocking {
    val file = LaunchTransferGenerateFile(100_000).execute()
    assertEquals(100_000L, file.length())
    LaunchTransferDeleteFile(file).execute()
    assertEquals(false, file.exists())
  }
}
