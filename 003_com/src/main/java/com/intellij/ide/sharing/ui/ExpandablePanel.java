package com.intellij.ide.sharing.ui;

/**
 * A child section that grows to the height it is given.
 */
class ExpandablePanel extends ChildPanel {
}
