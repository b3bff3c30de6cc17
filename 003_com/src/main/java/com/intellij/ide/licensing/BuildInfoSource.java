package com.intellij.ide.licensing;

import com.intellij.ide.license.NodeElement;

/** Where an update checker reads its owner, file cache and settings from; an element of the session's tree. */
public interface BuildInfoSource extends NodeElement {
}
