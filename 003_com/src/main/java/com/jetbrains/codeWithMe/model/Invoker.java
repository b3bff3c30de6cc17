package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Method;

/** The exit dialogs' form of {@link MethodLookup}: packs arguments and finds methods by id. */
public class Invoker extends MethodLookup {
  public static Method lookup(long id, long key) { return method(id, key); }
}
