package com.jetbrains.codeWithMe.model;

/** The consent dialogs' form of {@link MethodLookup}. */
public class CallSites extends MethodLookup {
}
