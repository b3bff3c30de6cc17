package com.intellij.ide.notification;

import com.intellij.ide.buildinfo.NotificationContext;
import com.intellij.ide.buildinfo.NotificationService;

import java.util.List;

/** A product notification read from an XML message. */
record ParsedNotification(NotificationContext context, String userName, String title, String clientHref, List actions)
  implements NotificationService {
}
