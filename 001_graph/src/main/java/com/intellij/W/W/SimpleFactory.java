/*
 * Empty W_2 implementation that Log uses as its default FACTORY.
 */
package com.intellij.W.W;

class SimpleFactory implements W_2 {
}
