/*
 * Static pass-throughs that read, from JobParameters, the content URIs and authorities whose
 * changes triggered the job.
 */
package app.jobs;

import android.app.job.JobParameters;
import android.net.Uri;

import androidx.annotation.DoNotInline;

public abstract class TriggerUriCompat {
    @DoNotInline
    public static Uri[] getTriggeredUris(JobParameters jobParameters) {
        return jobParameters.getTriggeredContentUris();
    }

    /**
     * These are the authorities of the same trigger that getTriggeredUris reports.
     */
    @DoNotInline
    public static String[] getTriggeredAuthorities(JobParameters jobParameters) {
        return jobParameters.getTriggeredContentAuthorities();
    }
}
