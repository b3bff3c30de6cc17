package com.intellij.ide.dispatch;

import java.util.concurrent.CompletionStage;
import java.util.function.Supplier;

/** A trial survey action with a title and description that runs the supplied step. */
public class SurveyTask extends SupplierActionItem implements SurveyAction {
  public SurveyTask(Supplier<CompletionStage<Void>> step, String title, String description) {
    super(step, title, description);
  }
}
