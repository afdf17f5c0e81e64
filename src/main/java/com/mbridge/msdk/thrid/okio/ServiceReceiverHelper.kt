package com.mbridge.msdk.thrid.okio

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.core.content.ContextCompat

/** The app's own service and receiver helper. */
object ServiceReceiverHelper {

    /** Starts the service of [intent] in the foreground (a plain start below Android 8). */
    @JvmStatic
    fun startForegroundService(context: Context, intent: Intent) {
        ContextCompat.startForegroundService(context, intent)
    }

    /** Registers [receiver] for [filter] (the clean receiver). */
    @JvmStatic
    fun registerCleanReceiver(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) =
        register(context, receiver, filter)

    /** Registers [receiver] for [filter] (the package receiver). */
    @JvmStatic
    fun registerPackageReceiver(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) =
        register(context, receiver, filter)

    /** Registers [receiver] for [filter] (the notification receiver). */
    @JvmStatic
    fun registerNotifyReceiver(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) =
        register(context, receiver, filter)

    // Android 13 and later ask whether a receiver registered at run time takes broadcasts from other apps:
    // these take system broadcasts and the app's own, so they are exported.
    private fun register(context: Context, receiver: BroadcastReceiver, filter: IntentFilter): Intent? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
        else context.registerReceiver(receiver, filter)
}
