package com.intellij.ide.buildinfo;

/** A file cache could not store an asset. */
public class AssetStoreException extends AssetWriteException {
  public AssetStoreException(FileCache cache, Throwable cause) {
    super("Cannot write " + cache, cause);
  }
}
