// Stand-in for the host (the IDE platform): a frame of an embedded browser page.
package org.cef.browser;

public interface CefFrame {
  String getIdentifier();
}
