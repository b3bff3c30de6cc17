// Stand-in for the host (the IDE platform): one embedded browser.
package org.cef.browser;

public interface CefBrowser {
  int getIdentifier();
}
