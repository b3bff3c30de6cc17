package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Resolves the fields and methods that the classes reach by number instead of by name.
 * A member is found by its id; the key a caller passes with it is the caller's own and is not read here.
 * The table of members is filled from the classes' own string blobs, which ship empty, so an id that
 * is not in it fails.
 */
public class MethodLookup {
  static final Map<Long, Member> MEMBERS = new ConcurrentHashMap<>();
  private static final Object[] NO_ARGS = new Object[0];

  static Member member(long id) {
    Member member = MEMBERS.get(id);
    if (member == null) throw new IllegalStateException("No member with id " + id);
    return member;
  }

  public static Field field(long id, long key) {
    Field field = (Field) member(id);
    field.setAccessible(true);
    return field;
  }

  public static Method method(long id, long key) {
    Method method = (Method) member(id);
    method.setAccessible(true);
    return method;
  }

  public static Field findField(long id, long key) { return field(id, key); }

  public static Method findMethod(long id, long key) { return method(id, key); }

  public static Method find(long id, long key) { return method(id, key); }

  public static Field lookupField(long id, long key) { return field(id, key); }

  public static Method lookupMethod(long id, long key) { return method(id, key); }

  public static Object[] args(Object... args) { return args; }

  public static Method methodOf(long id, long key) { return method(id, key); }

  public static Field fieldOf(long id, long key) { return field(id, key); }

  public static Object[] longArgs(long first, long second) { return new Object[]{first, second}; }

  public static Object[] arguments(Object... args) { return args; }

  public static Object[] packArgs(Object... args) { return args; }

  public static Object[] noArgs() { return NO_ARGS; }

  public static Object[] emptyArgs() { return NO_ARGS; }

  public static Object[] pack(Object... args) { return args; }

  public static Object[] a(Object... args) { return args; }

  public static Field c(long id, long key) { return field(id, key); }

  public static Method d(long id, long key) { return method(id, key); }

  public static Object[] d() { return NO_ARGS; }
}
