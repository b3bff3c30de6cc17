package com.intellij.ide.d.T.d;

import com.intellij.ide.d.T.Wa;

import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

/** An event hub of a plug-in session: values by key, published to their listeners, and derived values. */
public interface y {
  Wa W(long key);

  z W(B key1, short key2, Consumer listener, short key4, int key5);

  z W(B key1, B key2, short key3, short key4, Consumer listener, int key6);

  void W(B key, long token, Object value);

  Object W(B key, long token);

  z W(long key, B source, B target, Function function);

  z W(B source, long token, B first, B second, BiFunction function);
}
