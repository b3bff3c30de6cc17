package com.intellij.ide.dispatch;

/**
 * A group of actions offered by the remote side; two groups are combined into one.
 */
public class RemoteActionGroup {
}
