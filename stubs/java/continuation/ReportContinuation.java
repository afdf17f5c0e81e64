// Plain stand-in (its library is not served) for a name androidx/work/impl/model/ModeCallable.java uses in its
// crash-report modes: a continuation holding two values; it passes its input on as a completed task.
package continuation;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ReportContinuation implements SuccessContinuation<Object, Object> {
    public final Object parent;
    public final Object pendingTask;
    public final int mode;

    public ReportContinuation(Object parent, Object pendingTask, int mode) {
        this.parent = parent;
        this.pendingTask = pendingTask;
        this.mode = mode;
    }

    @Override
    public Task<Object> then(Object result) {
        return Tasks.forResult(result);
    }
}
