package com.intellij.platform.split.connection.wire.entity.stats

/** The traffic statistics of one entity on a wire. */
class EntityWireStats
