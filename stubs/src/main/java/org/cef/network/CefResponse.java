// Stand-in for the host (the IDE platform): the response handed back to the browser.
package org.cef.network;

public interface CefResponse {
  int getStatus();

  void setStatus(int status);

  String getMimeType();

  void setMimeType(String mimeType);

  void setHeaderByName(String name, String value, boolean overwrite);
}
