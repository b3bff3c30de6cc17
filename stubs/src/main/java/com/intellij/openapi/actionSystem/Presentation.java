// Stand-in for the host (the IDE platform): how an action shows (text, description, enabled, visible).
package com.intellij.openapi.actionSystem;

public final class Presentation implements Cloneable {
  private String myText;
  private String myDescription;
  private boolean myEnabled = true;
  private boolean myVisible = true;
  private javax.swing.Icon myIcon;

  public Presentation() {
  }

  public Presentation(String text) {
    myText = text;
  }

  public String getText() { return myText; }

  public void setText(String text) { myText = text; }

  public String getDescription() { return myDescription; }

  public void setDescription(String description) { myDescription = description; }

  public boolean isEnabled() { return myEnabled; }

  public void setEnabled(boolean enabled) { myEnabled = enabled; }

  public boolean isVisible() { return myVisible; }

  public void setVisible(boolean visible) { myVisible = visible; }

  public void setEnabledAndVisible(boolean value) {
    myEnabled = value;
    myVisible = value;
  }

  public javax.swing.Icon getIcon() { return myIcon; }

  public void setIcon(javax.swing.Icon icon) { myIcon = icon; }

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
      return (Presentation)super.clone();
    }
    catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
  }
}
