/*
 * Marker interface adding no members to those inherited from ExtendedNumeric.
 */
package com.jetbrains.numeric.types;

public interface CoreNumeric extends ExtendedNumeric { }
