package com.jetbrains.codeWithMe.certificate;

import com.intellij.platform.split.connection.wire.ConnectionState;
import java.security.cert.CertPath;
import java.security.cert.X509Certificate;

/** A certificate path that was built up to the target certificate and validated. */
public final class ValidatedCertPath {
  private final X509Certificate target;
  private final CertPath path;

  public ValidatedCertPath(X509Certificate target, CertPath path) {
    this.target = target;
    this.path = path;
  }

  public X509Certificate getTarget() { return target; }

  public CertPath getPath() { return path; }

  /** The flow guard of the obfuscated caller: a state array that is never present. */
  static ConnectionState[] getStates() { return null; }
}
