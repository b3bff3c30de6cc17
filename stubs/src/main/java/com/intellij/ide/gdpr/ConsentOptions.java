// Stand-in for the host (the IDE platform): the user's data-sharing consents; the stand-in host keeps none,
// so every query answers an empty list that needs no confirmation.
package com.intellij.ide.gdpr;

import com.intellij.openapi.util.Pair;

import java.util.List;
import java.util.function.Predicate;

public final class ConsentOptions {
  private static final ConsentOptions ourInstance = new ConsentOptions();

  public static ConsentOptions getInstance() {
    return ourInstance;
  }

  /** The condition that picks the consent to send feedback from early-access builds. */
  public static Predicate<Consent> condEAPFeedbackConsent() {
    return consent -> "eap".equals(consent.getId());
  }

  /** The consents the condition picks, and whether any of them still needs the user's confirmation. */
  public Pair<List<Consent>, Boolean> getConsents(Predicate<Consent> condition) {
    return new Pair<>(List.of(), false);
  }
}
