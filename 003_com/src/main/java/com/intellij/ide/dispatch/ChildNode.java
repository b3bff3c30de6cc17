package com.intellij.ide.dispatch;

import com.intellij.ide.notification.ActionRegistry;

import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * A node of the dispatch tree that a handler owns: its outcome, and its properties, read, written and
 * transformed by feature.
 */
public interface ChildNode {
  ActionRegistry invokeOutcome(long key);

  void setProperty(FeatureFlags feature, long key, Object value);

  Object getProperty(FeatureFlags feature, long key);

  Result2 transformWithFunction(long key, FeatureFlags read, FeatureFlags write, Function xform);

  Result2 transformWithBiFunction(FeatureFlags control, long key, FeatureFlags read, FeatureFlags dontcare, BiFunction xform);

  Result2 applyConsumer(FeatureFlags feature, short keyHigh, Consumer effect, short keyMiddle, int keyLow);

  Result2 applyConsumerPair(FeatureFlags read, FeatureFlags write, short keyHigh, short keyMiddle, Consumer effect, int keyLow);
}
