package com.intellij.platform.split.connection.session2

internal object Sentinel
