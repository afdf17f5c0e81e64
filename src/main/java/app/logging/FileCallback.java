/*
 * Callback for a pending file with an integer argument, or for a failure.
 */
package app.logging;

import java.io.File;

public interface FileCallback {
    void onPendingFile(File file, int i);
    void onFailure();
}
