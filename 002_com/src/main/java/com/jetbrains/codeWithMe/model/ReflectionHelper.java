package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Method;

/** The connection classes' members reached by number: the same table as {@link MethodLookup}. */
public class ReflectionHelper extends MethodLookup {
  public static Method resolveMethod(long id, long key) { return method(id, key); }

  public static Object[] invocationArguments(Object... args) { return args; }
}
