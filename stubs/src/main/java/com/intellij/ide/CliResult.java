// Stand-in for the host (the IDE platform): the result of a command-line request.
package com.intellij.ide;

public record CliResult(int exitCode, String message) {
  public static final CliResult OK = new CliResult(0, null);
}
