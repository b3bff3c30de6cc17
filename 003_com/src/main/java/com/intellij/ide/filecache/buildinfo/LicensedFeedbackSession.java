package com.intellij.ide.filecache.buildinfo;

import com.intellij.ide.buildinfo.FeedbackSession;
import com.intellij.ide.filecache.ProjectRef;
import com.intellij.ide.licensing.FileStorage;
import com.intellij.openapi.project.Project;
import com.intellij.ui.LicensingFacade;

import java.io.File;
import java.util.Collection;
import java.util.concurrent.Future;
import java.util.function.BiConsumer;

import org.jetbrains.annotations.NotNull;

/**
 * The feedback session of a hosted backend whose product has a licensed plug-in: as {@link DefaultFeedbackSession}, but
 * given its key in three parts, which together form it, as SharedProjectSession's three numbers do.
 */
public class LicensedFeedbackSession extends FeedbackSession {
    public LicensedFeedbackSession(short keyHigh, FileStorage owner, String productName, String productVersion, Collection<ProjectRef> backendPlugins, short keyMiddle, String flsUrl, Future<? extends Project> pending, BiConsumer<? super Project, Boolean> onResult, @NotNull BiConsumer<? super Project, ? super LicensingFacade> onLicensing, int keyLow, @NotNull File logFile) {
        super(owner, null, 0, productName, (long) keyHigh << 48 | (long) keyMiddle << 48 >>> 16 | (long) keyLow << 32 >>> 32,
                productVersion, backendPlugins, flsUrl, pending, onResult, onLicensing, logFile);
    }
}
