// Plain stand-in (its library is not served) for a name androidx/work/impl/model/ModeCallable.java uses in its
// crash-report modes: the crash handler's parts it reads (files, report store, data collection, worker).
package core;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.util.concurrent.Executor;

import reports.ReportStore;

public class CrashHandler {
    public static final CrashFileFilter CRASH_FILE_FILTER = new CrashFileFilter();

    public final FileStore fileStore;
    public final ReportManager reportManager;
    public final DataCollectionArbiter dataCollectionArbiter = new DataCollectionArbiter();
    public final BackgroundWorker backgroundWorker;
    public final TaskCompletionSource<Void> unsentReportsHandled = new TaskCompletionSource<>();
    public String currentSession;

    public CrashHandler(File filesDir, Executor executor) {
        fileStore = new FileStore(filesDir);
        reportManager = new ReportManager(new Persistence(new ReportStore(filesDir)));
        backgroundWorker = new BackgroundWorker(executor);
    }

    /** Opens the session with this id. */
    public static void processSession(CrashHandler handler, String sessionId) {
        handler.currentSession = sessionId;
    }

    public static final class FileStore {
        public final File filesDir;

        FileStore(File filesDir) {
            this.filesDir = filesDir;
        }
    }

    public static final class ReportManager {
        public final Persistence persistence;

        ReportManager(Persistence persistence) {
            this.persistence = persistence;
        }
    }

    public static final class Persistence {
        public final ReportStore reportStore;

        Persistence(ReportStore reportStore) {
            this.reportStore = reportStore;
        }
    }

    public static final class BackgroundWorker {
        public final Executor executor;

        BackgroundWorker(Executor executor) {
            this.executor = executor;
        }
    }
}
