package com.intellij.ide.model.buildinfo;

/** A descriptor a cache source creates: the application, its event and notice, limit, value, host and kind. */
public class Descriptor {
  private final String appName;
  private final long timeout;
  private final String eventId;
  private final String notice;
  private final int limit;
  private final String value;
  private final String host;
  private final String kind;

  public Descriptor(String appName, long timeout, String eventId, long key, String notice, int limit, String value,
                    String host, String kind) {
    this.appName = appName;
    this.timeout = timeout;
    this.eventId = eventId;
    this.notice = notice;
    this.limit = limit;
    this.value = value;
    this.host = host;
    this.kind = kind;
  }
}
