// Stand-in for the host (the IDE platform): how an action shows (text, description, enabled, visible).
package com.intellij.openapi.actionSystem;

public final class Presentation implements Cloneable {
  private String myText;
  private String myDescription;
  private boolean myEnabled = true;
  private boolean myVisible = true;
  private javax.swing.Icon myIcon;
  public static final String PROP_TEXT = "text";
  public static final String PROP_DESCRIPTION = "description";
  public static final String PROP_ICON = "icon";
  private java.beans.PropertyChangeSupport myChanges = new java.beans.PropertyChangeSupport(this);
  private java.util.Map<com.intellij.openapi.util.Key<?>, Object> myClientProperties = new java.util.HashMap<>();

  public void addPropertyChangeListener(java.beans.PropertyChangeListener listener) { myChanges.addPropertyChangeListener(listener); }

  @SuppressWarnings("unchecked")
  public <T> T getClientProperty(com.intellij.openapi.util.Key<T> key) { return (T)myClientProperties.get(key); }

  public <T> void putClientProperty(com.intellij.openapi.util.Key<T> key, T value) {
    Object old = myClientProperties.put(key, value);
    myChanges.firePropertyChange(key.toString(), old, value);
  }

  public Presentation() {
  }

  public Presentation(String text) {
    myText = text;
  }

  public String getText() { return myText; }

  public void setText(String text) { String old = myText; myText = text; myChanges.firePropertyChange(PROP_TEXT, old, text); }

  public String getDescription() { return myDescription; }

  public void setDescription(String description) { String old = myDescription; myDescription = description; myChanges.firePropertyChange(PROP_DESCRIPTION, old, description); }

  public boolean isEnabled() { return myEnabled; }

  public void setEnabled(boolean enabled) { myEnabled = enabled; }

  public boolean isEnabledAndVisible() { return isEnabled() && isVisible(); }

  public boolean isVisible() { return myVisible; }

  public void setVisible(boolean visible) { myVisible = visible; }

  public void setEnabledAndVisible(boolean value) {
    myEnabled = value;
    myVisible = value;
  }

  public javax.swing.Icon getIcon() { return myIcon; }

  public void setIcon(javax.swing.Icon icon) { javax.swing.Icon old = myIcon; myIcon = icon; myChanges.firePropertyChange(PROP_ICON, old, icon); }

  public void copyFrom(Presentation other) {
    myText = other.myText;
    myDescription = other.myDescription;
    myEnabled = other.myEnabled;
    myVisible = other.myVisible;
    myIcon = other.myIcon;
  }

  @Override
  public Presentation clone() {
    try {
      Presentation copy = (Presentation)super.clone();
      copy.myChanges = new java.beans.PropertyChangeSupport(copy);
      copy.myClientProperties = new java.util.HashMap<>(myClientProperties);
      return copy;
    }
    catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
  }
}
