package com.intellij.platform.split.connection.heartbeat

interface DelaySource
{
    var delay: Long
}
