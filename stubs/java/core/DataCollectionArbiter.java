// Plain stand-in (its library is not served) for a name androidx/work/impl/model/ModeCallable.java uses in its
// crash-report modes: completes when data collection is allowed.
package core;

import com.google.android.gms.tasks.TaskCompletionSource;

public class DataCollectionArbiter {
    public final TaskCompletionSource<Void> dataCollectionSource = new TaskCompletionSource<>();
}
