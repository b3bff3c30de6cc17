// Stand-in for the host (the IDE platform): the response handed back to the browser.
package org.cef.network;

import java.util.Map;
import org.cef.handler.CefLoadHandler;

public interface CefResponse {
  int getStatus();

  void setStatus(int status);

  String getMimeType();

  void setMimeType(String mimeType);

  void setError(CefLoadHandler.ErrorCode errorCode);

  void setStatusText(String statusText);

  void setHeaderMap(Map<String, String> headerMap);

  void setHeaderByName(String name, String value, boolean overwrite);
}
