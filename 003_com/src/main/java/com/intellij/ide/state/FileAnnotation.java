package com.intellij.ide.state;

/** Flow token of the obfuscated code: a counter that the guarded branches read and bump. */
public final class FileAnnotation {
    private static int count;

    public static int getCount() {
        return count;
    }
}
