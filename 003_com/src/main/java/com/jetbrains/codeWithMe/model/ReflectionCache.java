package com.jetbrains.codeWithMe.model;

/** The member table under the name the hardware-id code uses; all lookups are MethodLookup's. */
public class ReflectionCache extends MethodLookup {
}
