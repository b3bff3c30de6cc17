package com.jetbrains.codeWithMe.model;

/** The shared project session's members reached by number: the same table as {@link MethodLookup}. */
public class ReflectionLookup extends MethodLookup {
}
