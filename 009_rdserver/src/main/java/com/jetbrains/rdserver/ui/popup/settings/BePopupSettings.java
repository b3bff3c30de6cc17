package com.jetbrains.rdserver.ui.popup.settings;

import com.intellij.openapi.client.ClientAppSession;
import com.intellij.openapi.ui.popup.JBPopup;
import com.intellij.openapi.ui.popup.JBPopupListener;
import com.intellij.openapi.util.Computable;
import com.intellij.ui.ActiveComponent;
import com.intellij.util.Processor;

import javax.swing.JComponent;
import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

/** How a popup that the backend shows to a client looks and behaves, mirrored from its builder. */
public class BePopupSettings {
  private final ClientAppSession session;
  private final List<JBPopupListener> popupListeners = new ArrayList<>();
  private String title;
  private String adText;
  private String dimensionServiceKey;
  private JComponent content;
  private JComponent footer;
  private ActiveComponent rightToolbarComponent;
  private Component leftToolbarComponent;
  private Processor<? super JBPopup> pinCallback;
  private Computable<Boolean> cancelCallback;
  private Dimension minimumSize;
  private boolean requestFocus, resizable, movable, useKeyForXYLocation, modal, cancelKeyEnabled, cancelOnClickOutside;
  private boolean cancelOnWindowDeactivation, cancelOnOtherWindowOpen;

  public BePopupSettings(ClientAppSession session) {
    this.session = session;
  }

  public ClientAppSession getSession() { return session; }

  public List<JBPopupListener> getPopupListeners() { return popupListeners; }

  public String getTitle() { return title; }

  public void setTitle(String title) { this.title = title; }

  public void setAdText(String adText) { this.adText = adText; }

  public void setDimensionServiceKey(String key) { this.dimensionServiceKey = key; }

  public void setContent(JComponent content) { this.content = content; }

  public void setFooter(JComponent footer) { this.footer = footer; }

  public void setRightToolbarComponent(ActiveComponent component) { this.rightToolbarComponent = component; }

  public void setLeftToolbarComponent(Component component) { this.leftToolbarComponent = component; }

  public void setPinCallback(Processor<? super JBPopup> callback) { this.pinCallback = callback; }

  public void setCancelCallback(Computable<Boolean> callback) { this.cancelCallback = callback; }

  public void setMinimumSize(Dimension size) { this.minimumSize = size; }

  public void setRequestFocus(boolean requestFocus) { this.requestFocus = requestFocus; }

  public void setResizable(boolean resizable) { this.resizable = resizable; }

  public void setMovable(boolean movable) { this.movable = movable; }

  public void setUseKeyForXYLocation(boolean use) { this.useKeyForXYLocation = use; }

  public void setModal(boolean modal) { this.modal = modal; }

  public void setCancelKeyEnabled(boolean enabled) { this.cancelKeyEnabled = enabled; }

  public void setCancelOnClickOutside(boolean cancel) { this.cancelOnClickOutside = cancel; }

  public void setCancelOnWindowDeactivation(boolean cancel) { this.cancelOnWindowDeactivation = cancel; }

  public void setCancelOnOtherWindowOpen(boolean cancel) { this.cancelOnOtherWindowOpen = cancel; }
}
