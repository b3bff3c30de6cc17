package com.intellij.cwm.plugin.common.control

import kotlin.math.absoluteValue

/** The colours users are shown in, one bucket a user. */
object CodeWithMeColors {
  const val BUCKET_COUNT = 8

  /** The bucket the user's name points to, or the next one no other user occupies (the named one if all are). */
  fun calculateColorBucketForUser(userName: String, occupiedBuckets: List<Int>): Int {
    val preferred = userName.hashCode().absoluteValue % BUCKET_COUNT
    return (0 until BUCKET_COUNT).map { (preferred + it) % BUCKET_COUNT }.firstOrNull { it !in occupiedBuckets } ?: preferred
  }
}
