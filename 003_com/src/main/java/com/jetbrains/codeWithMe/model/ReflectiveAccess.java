package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** The keyed member lookup under the name the prime-group code uses; see {@link MethodLookup}. */
public final class ReflectiveAccess {
    private ReflectiveAccess() {
    }

    public static Field field(long id, long key) {
        return MethodLookup.field(id, key);
    }

    public static Method method(long id, long key) {
        return MethodLookup.method(id, key);
    }

    public static Object[] args(Object... values) {
        return values;
    }

    public static Object[] arguments(Object... values) {
        return values;
    }

    public static Object[] noArgs() {
        return MethodLookup.noArgs();
    }
}
