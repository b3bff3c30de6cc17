// Stand-in for the host (the IDE platform): a 64-bit hash of a string (FNV-1a over its UTF-16 chars).
package com.intellij.openapi.util.text;

public final class StringHash {
  public static long buz(String s) {
    long hash = 0xcbf29ce484222325L;
    for (int i = 0; i < s.length(); i++) {
      hash ^= s.charAt(i);
      hash *= 0x100000001b3L;
    }
    return hash;
  }
}
