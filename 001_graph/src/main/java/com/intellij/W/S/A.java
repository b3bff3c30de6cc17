package com.intellij.W.S;

/**
 * A message handed with a packet to the handlers of com.intellij.W.a and com.intellij.W.d; they
 * call nothing on it, so it carries no members.
 */
public class A {
}
