package com.jetbrains.rd.ide.model

/** Whether a drop copies or moves. */
enum class RdDndActionType { Copy, Move }

/** Where a drop lands relative to the target node: into it, or before or after it. */
enum class RdDndOrderType { None, Before, After }

/** Which drops a node takes: into it by default, or also before and after it in an ordered list. */
enum class RdDndTargetType { Default, Ordered }
