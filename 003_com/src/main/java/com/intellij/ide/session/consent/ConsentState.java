package com.intellij.ide.session.consent;

/**
 * The state of a session consent.
 */
public class ConsentState {
}
