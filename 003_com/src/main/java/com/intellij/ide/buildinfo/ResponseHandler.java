package com.intellij.ide.buildinfo;

/** Handles the licence data a licence holder answers with. */
public class ResponseHandler {
}
