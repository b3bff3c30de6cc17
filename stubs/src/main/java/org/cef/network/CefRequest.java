// Stand-in for the host (the IDE platform): a request the browser makes.
package org.cef.network;

import java.util.Map;

public interface CefRequest {
  String getURL();

  String getMethod();

  CefPostData getPostData();

  void getHeaderMap(Map<String, String> headerMap);
}
