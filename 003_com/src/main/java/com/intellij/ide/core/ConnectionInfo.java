package com.intellij.ide.core;

/**
 * What is known of a connection a listener is resolved for.
 */
public class ConnectionInfo {
}
