package com.intellij.ide.account;

/** The account facade a remote licence connection reads its settings from. */
public class FileAnnotation {
}
