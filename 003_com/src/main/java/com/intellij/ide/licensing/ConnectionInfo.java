package com.intellij.ide.licensing;

/** The licence connection of the product, handing out its current licence. */
public class ConnectionInfo {
}
