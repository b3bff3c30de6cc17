// Stand-in for the host (the IDE platform): settings that can't be applied, with the reason.
package com.intellij.openapi.options;

public class ConfigurationException extends Exception {
  private final String myTitle;

  public ConfigurationException(String message, String title) {
    super(message);
    myTitle = title;
  }

  public String getMessageHtml() {
    return getMessage();
  }

  public String getTitle() {
    return myTitle;
  }
}
