package com.jetbrains.rd.ide.model

import com.jetbrains.rd.util.reactive.Property

/** The project a client opened, as the protocol shows it: [isLoaded] once the backend has it ready for the client. */
class Solution {
  val isLoaded = Property(false)
}
