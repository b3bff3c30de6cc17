// Stand-in for the host (the IDE platform): where drags are dropped.
package com.intellij.ide.dnd;

public interface DnDTarget {
}
