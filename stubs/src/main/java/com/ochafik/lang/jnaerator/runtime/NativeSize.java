// Stand-in for the JNAerator runtime (outside code that no registry serves): the C size_t through JNA.
package com.ochafik.lang.jnaerator.runtime;

import com.sun.jna.IntegerType;
import com.sun.jna.Native;

public class NativeSize extends IntegerType {
  public NativeSize() {
    this(0);
  }

  public NativeSize(long value) {
    super(Native.SIZE_T_SIZE, value);
  }
}
