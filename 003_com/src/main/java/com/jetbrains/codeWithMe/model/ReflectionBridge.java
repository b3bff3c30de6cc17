package com.jetbrains.codeWithMe.model;

/** The notification helper's members reached by number: the same table as {@link MethodLookup}. */
public class ReflectionBridge extends MethodLookup {
}
