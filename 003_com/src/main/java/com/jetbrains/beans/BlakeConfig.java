package com.jetbrains.beans;

/** Parameters of the hashing engine; the engine reads its assertion status. */
final class BlakeConfig {
}
