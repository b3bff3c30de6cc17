// Stand-in for the host (the rd framework): makes the framework's loggers.
package com.jetbrains.rd.util

interface ILoggerFactory
