// Stand-in for the host (the IDE platform): a data-sharing consent the user can give.
package com.intellij.ide.gdpr;

public class Consent {
  private final String id;

  public Consent(String id) {
    this.id = id;
  }

  public String getId() {
    return id;
  }
}
