package com.intellij.ide.notification;

import com.intellij.notification.Notification;
import com.intellij.notification.NotificationType;

/** A notification the product shows about itself; earlier ones like it expire when it is shown. */
class ProductNotification extends Notification {
  private static final String GROUP_ID = "Product notifications";

  ProductNotification(String title, long key, String content, NotificationType type) {
    super(GROUP_ID, title, content, type);
  }
}
