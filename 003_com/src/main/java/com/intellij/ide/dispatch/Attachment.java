package com.intellij.ide.dispatch;

/** A file attached to a reported error. */
public class Attachment {
}
