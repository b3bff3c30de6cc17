/*
 * Maps a long channel to a non-null packet and accepts tagged, sequenced messages whose handling
 * may throw.
 */
package com.intellij.W.a;

import com.intellij.W.S.A;

import org.jetbrains.annotations.NotNull;

public interface d_2 {
    @NotNull
    com.intellij.W.q.S W(long channel);

    void W(short tag, short sequence, q endpoint, int session, A message) throws Exception;
}
