package com.jetbrains.thinclient.connection.service

/** A session's registry entries by index: one is dispatched with a key, and its callback hands the index back. */
interface Session {
  fun registryFor(index: Int): Any?

  fun dispatch(registry: Any?, key: String, callback: () -> Unit)

  fun handle(index: Int)
}
