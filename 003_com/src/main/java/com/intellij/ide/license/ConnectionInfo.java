package com.intellij.ide.license;

/** The data source of a consent provider: its consent options. */
public class ConnectionInfo {
}
