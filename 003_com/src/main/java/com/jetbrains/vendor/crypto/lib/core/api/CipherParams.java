package com.jetbrains.vendor.crypto.lib.core.api;

/** Parameters a cipher is initialised with. */
public interface CipherParams {
}
