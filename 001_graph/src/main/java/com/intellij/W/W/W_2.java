/*
 * Declares no methods; Log.FACTORY is typed by it, and SimpleFactory implements it.
 */
package com.intellij.W.W;

public interface W_2 {
}
