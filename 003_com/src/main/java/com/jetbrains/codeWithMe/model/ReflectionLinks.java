package com.jetbrains.codeWithMe.model;

/** The error report presenter's members reached by number: the same table as {@link MethodLookup}. */
public class ReflectionLinks extends MethodLookup {
}
