/*
 * A do-nothing filler: it accepts remote views and pending intents and changes neither.
 */
package com.weldenex.myfilemanage.extend

import android.app.PendingIntent
import android.widget.RemoteViews

internal object EmptyRemoteView : (RemoteViews, ArrayList<PendingIntent>) -> Unit {
    override fun invoke(remoteViews: RemoteViews, pendIntent: ArrayList<PendingIntent>) {
    }
}
