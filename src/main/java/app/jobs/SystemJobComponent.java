/*
 * Holds the component name of WorkManager's SystemJobService, built from the application context,
 * plus a prefixed log tag.
 */
package app.jobs;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.Logger;
import androidx.work.impl.background.systemjob.SystemJobService;

public final class SystemJobComponent {
    public static final String TAG = Logger.tagWithPrefix("SystemJobInfoConverter");

    public final ComponentName componentName;

    public SystemJobComponent(Context context) {
        // Only the application context is used, and ComponentName takes its package name from it.
        context = context.getApplicationContext();
        componentName = new ComponentName(context, SystemJobService.class);
    }
}
