package com.intellij.W.q;

/**
 * A packet that the handlers of com.intellij.W.a and com.intellij.W.d look up, return and pass on;
 * they call nothing on it, so it carries no members.
 */
public class S {
}
