// Stand-in for the host (the IDE platform): a view that a file can be selected in ("Select In").
package com.intellij.ide;

public interface SelectInTarget {
}
