package com.intellij.ide.buildinfo;

/** The WMI properties that the hardware-id query reads; the code reaches its constants through the member table. */
enum WmiField {
}
