package com.intellij.cwm.connection.progress

/** The connection progress of a guest; names the category of this package's log. */
class ConnectionProgress
