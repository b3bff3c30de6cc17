// Stand-in for the host (the IDE platform): CEF's callback that resumes a request.
package org.cef.callback;

public interface CefCallback {
  void Continue();

  void cancel();
}
