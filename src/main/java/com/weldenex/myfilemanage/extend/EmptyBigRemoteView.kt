/*
 * Matches the notification filler type but changes neither the remote views nor the pending
 * intents.
 */
package com.weldenex.myfilemanage.extend

import android.app.PendingIntent
import android.widget.RemoteViews

internal object EmptyBigRemoteView : (RemoteViews, ArrayList<PendingIntent>) -> Unit {
    override fun invoke(remoteViews: RemoteViews, pendIntent: ArrayList<PendingIntent>) {
    }
}
