package com.intellij.ide.buildinfo;

/** Takes the steps of a property read: enter, retain and release a scope, invoke a method, reset. */
interface JsonHandler {
  boolean invoke(String methodName, long key, String args);

  boolean retain(short keySlot1, String scope, short keySlot2, int serial);

  boolean release(long key, String scope);

  boolean tryEnter(String args, long key);

  boolean reset(long key, String context);
}
