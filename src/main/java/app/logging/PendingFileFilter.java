/*
 * Accepts names not ending with the store's pendingSuffix, so directory listings leave those files
 * out; the suffix is read on every call.
 */
package app.logging;

import java.io.File;
import java.io.FilenameFilter;

public final class PendingFileFilter implements FilenameFilter {
    public final PendingLogStore cache;

    public PendingFileFilter(PendingLogStore pendingLogStore) {
        this.cache = pendingLogStore;
    }

    @Override
    public final boolean accept(File file, String str) {
        PendingLogStore pendingLogStore = this.cache;
        return !str.endsWith(pendingLogStore.pendingSuffix);
    }
}
