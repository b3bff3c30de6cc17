package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Method;

/** The licensing classes' members reached by number: the same table as {@link MethodLookup}. */
public class LicenseReflection extends MethodLookup {
  public static Method resolveMethod(long id, long key) { return method(id, key); }

  public static Object[] packArguments(Object... args) { return args; }

  public static Object[] invocationArguments(Object... args) { return args; }
}
