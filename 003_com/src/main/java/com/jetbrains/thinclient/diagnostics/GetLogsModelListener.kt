package com.jetbrains.thinclient.diagnostics

/** Listens to the host's requests for the client's logs; its name is the log category of that file. */
class GetLogsModelListener
