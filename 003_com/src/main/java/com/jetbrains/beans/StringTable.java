package com.jetbrains.beans;

/**
 * Flow state of the obfuscated code, read as a string array (null or not steers the guarded
 * branches); the licence-agreement code throws and catches it as its failure type.
 */
public class StringTable extends Exception {
    private static String[] strings;

    public static String[] getStrings() {
        return strings;
    }
}
