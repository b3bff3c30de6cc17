// Stand-in for the host (the IDE platform): the body of a CEF request.
package org.cef.network;

public class CefPostData {
  public final byte[] bytes;

  public CefPostData(byte[] bytes) {
    this.bytes = bytes;
  }
}
