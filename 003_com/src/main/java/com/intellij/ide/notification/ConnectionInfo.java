package com.intellij.ide.notification;

/** The connection a closing session reports on. */
public class ConnectionInfo {
}
