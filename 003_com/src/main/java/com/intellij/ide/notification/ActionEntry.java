package com.intellij.ide.notification;

/** An action line of a product notification message: the text fragment it links and the data it carries. */
record ActionEntry(String fragment, String data) {
}
