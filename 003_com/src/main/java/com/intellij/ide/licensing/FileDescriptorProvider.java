package com.intellij.ide.licensing;

/** A licence source that may show its own dialog for a failed licence update. */
public interface FileDescriptorProvider {
}
