// Stand-in for the host (the IDE platform): the accepted versions and texts of the user agreements, kept in memory.
package com.intellij.ide.gdpr;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class EndUserAgreement {
  private static final Map<String, Version> ourAccepted = new ConcurrentHashMap<>();
  private static final Map<String, String> ourContent = new ConcurrentHashMap<>();

  public static Version getAcceptedVersion(String documentName) {
    return ourAccepted.getOrDefault(documentName, Version.UNKNOWN);
  }

  public static void updateContent(String documentName, String content) {
    ourContent.put(documentName, content);
  }
}
