package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The short form of {@link MethodLookup} some classes call: packs arguments and finds members by id.
 */
public final class p {
  public static Object[] a(Object... args) { return args; }

  public static Field c(long id, long key) { return MethodLookup.field(id, key); }

  public static Method d(long id, long key) { return MethodLookup.method(id, key); }

  public static Object[] d() { return MethodLookup.noArgs(); }
}
