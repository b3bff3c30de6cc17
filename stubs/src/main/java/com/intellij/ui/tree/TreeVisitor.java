// Stand-in for the host (the IDE platform): visits tree paths and says how to go on.
package com.intellij.ui.tree;

import javax.swing.tree.TreePath;

@FunctionalInterface
public interface TreeVisitor {
  Action visit(TreePath path);

  enum Action {
    /** The path is found: stop. */
    INTERRUPT,
    CONTINUE,
    SKIP_CHILDREN,
    SKIP_SIBLINGS
  }
}
