// Stand-in for the host (the IDE platform): how a range of text is painted.
package com.intellij.openapi.editor.markup;

public class TextAttributes {
}
