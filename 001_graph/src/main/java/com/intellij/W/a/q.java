/*
 * Exposes a packet that may be null and accepts a message paired with a packet.
 */
package com.intellij.W.a;

import com.intellij.W.S.A;

import org.jetbrains.annotations.Nullable;

public interface q {
    @Nullable
    com.intellij.W.q.S W();

    void W(A message, com.intellij.W.q.S packet);
}
