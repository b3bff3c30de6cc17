package com.intellij.ide.d.q;

import com.intellij.ide.d.D;
import com.intellij.ide.d.Z;
import com.intellij.ide.d.T.A;
import com.intellij.ide.d.T.W9;

/** A plug-in session of a feedback session: its name, storage, handle, description, callback and remote URL. */
abstract class O {
  O(long key, W4 session, String name, Z storage, A handle, W9 description, D callback, String remoteUrl) {
  }

  /** Runs the session's step; the base has none of its own. */
  public void W(long key, boolean isLocal) {
  }
}
