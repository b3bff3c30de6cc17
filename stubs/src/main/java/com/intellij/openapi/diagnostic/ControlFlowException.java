// Stand-in for the host (the IDE platform): marker of exceptions that steer control flow.
package com.intellij.openapi.diagnostic;

public interface ControlFlowException {
}
