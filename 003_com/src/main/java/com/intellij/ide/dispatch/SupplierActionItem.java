package com.intellij.ide.dispatch;

import java.util.concurrent.CompletionStage;
import java.util.function.Supplier;

/** A survey action with a title and text that runs the supplied step. */
public class SupplierActionItem implements ActionItem {
  private final Supplier<CompletionStage<Void>> step;
  private final String title;
  private final String text;

  public SupplierActionItem(Supplier<CompletionStage<Void>> step, String title, String text) {
    this.step = step;
    this.title = title;
    this.text = text;
  }
}
