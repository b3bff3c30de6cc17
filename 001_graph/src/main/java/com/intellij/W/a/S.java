/*
 * Declares a single method that takes a packet and returns a d_2.
 */
package com.intellij.W.a;

public interface S {
    d_2 W(com.intellij.W.q.S packet);
}
