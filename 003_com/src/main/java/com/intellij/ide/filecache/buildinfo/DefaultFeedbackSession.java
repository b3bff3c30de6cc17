package com.intellij.ide.filecache.buildinfo;

import com.intellij.ide.buildinfo.FeedbackSession;
import com.intellij.ide.filecache.ProjectRef;
import com.intellij.ide.licensing.FileStorage;
import com.intellij.openapi.project.Project;
import com.intellij.platform.split.connection.model.ProductInfo;
import com.intellij.ui.LicensingFacade;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Future;
import java.util.function.BiConsumer;

import org.jetbrains.annotations.NotNull;

/**
 * The feedback session of a hosted backend whose product has no licensed plug-in: a {@link FeedbackSession} under the
 * product's name and version, over its backend plug-ins and licence server URL, undated (it is dated when made) and with
 * no request; it keeps no use for the product's plug-in list or check flag.
 */
public class DefaultFeedbackSession extends FeedbackSession {
    public DefaultFeedbackSession(FileStorage owner, List<ProductInfo.Plugin> plugins, String productName, String productVersion, long key, boolean shouldCheckPlugins, Collection<ProjectRef> backendPlugins, String flsUrl, Future<? extends Project> pending, BiConsumer<? super Project, Boolean> onResult, @NotNull BiConsumer<? super Project, ? super LicensingFacade> onLicensing, @NotNull File logFile) {
        super(owner, null, 0, productName, key, productVersion, backendPlugins, flsUrl, pending, onResult, onLicensing, logFile);
    }
}
