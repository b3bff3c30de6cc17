package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Method;

/** The keyed member lookup under the name the cipher code uses; see {@link MethodLookup}. */
public final class MemberRegistry {
    private MemberRegistry() {
    }

    public static Method method(long id, long key) {
        return MethodLookup.method(id, key);
    }

    public static Object[] args(Object... values) {
        return values;
    }
}
