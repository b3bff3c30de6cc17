package com.intellij.ide.d.T;

import com.intellij.ide.d.Z;

/** The state of a plug-in session: the text it gives an item of the plug-in list. */
public interface z {
  String W(Z item);
}
