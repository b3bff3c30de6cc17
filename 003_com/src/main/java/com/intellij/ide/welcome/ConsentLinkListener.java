package com.intellij.ide.welcome;

import com.intellij.ide.BrowserUtil;

import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/** Opens a link clicked in the consent panel's notice in the browser. */
class ConsentLinkListener implements HyperlinkListener {
  private final ConsentPanel panel;
  private final JEditorPane notice;

  ConsentLinkListener(ConsentPanel panel, JEditorPane notice) {
    this.panel = panel;
    this.notice = notice;
  }

  @Override
  public void hyperlinkUpdate(HyperlinkEvent event) {
    if (event.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
      BrowserUtil.browse(event.getURL() != null ? event.getURL().toExternalForm() : event.getDescription());
    }
  }
}
