package com.jetbrains.shared.util;

import com.jetbrains.shared.model.Pair;

/** A title and message pair: the program's pair under the name the feedback session uses. */
public class ValuePair<A, B> extends Pair<A, B> {
  public ValuePair(A first, B second) {
    super(first, second);
  }
}
