package com.intellij.ide.buildinfo;

/** How a licence request is encoded. */
public interface MessageCodec {
}
