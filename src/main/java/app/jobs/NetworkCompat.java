/*
 * Static wrapper that reads the network assigned to a running job from its JobParameters.
 */
package app.jobs;

import android.app.job.JobParameters;
import android.net.Network;

import androidx.annotation.DoNotInline;

public abstract class NetworkCompat {
    @DoNotInline
    public static Network getNetwork(JobParameters params) {
        return params.getNetwork();
    }
}
