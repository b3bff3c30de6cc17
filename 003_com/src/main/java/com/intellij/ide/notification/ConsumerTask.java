package com.intellij.ide.notification;

import java.util.function.Consumer;

/** A consumer and the runnable handed to it. */
record ConsumerTask(Consumer consumer, Runnable runnable) {
}
