// Stand-in for the host (the IDE platform): a plug-in's declaration of a tool window's extractor mode.
package com.intellij.ui.viewModel.extraction;

import com.intellij.openapi.extensions.ExtensionPointName;

public final class ToolWindowExtractorEP {
  public static final ExtensionPointName<ToolWindowExtractorEP> EP_NAME = ExtensionPointName.create("toolWindowExtractorMode");

  public String id;
  public ToolWindowExtractorMode mode;
}
