/*
 * Declares one callback that receives a message together with its packet and returns nothing.
 */
package com.intellij.W.d;

import com.intellij.W.S.A;

public interface S {
    void W(A message, com.intellij.W.q.S packet);
}
