package com.jetbrains.ls.responses;

/** An asset in its encoded form, as the licence server sends it. */
public class EncodedAsset {
  private final String encoded;

  public EncodedAsset(String encoded) {
    this.encoded = encoded;
  }
}
