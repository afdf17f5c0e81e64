/*
 * Runs as a started, unbound service that calls sendPermanentNotify and starts
 * CustomTimeHelper.INSTANCE both in onCreate and on every start command. The companion flag
 * isStartService is set on each start command and cleared in onDestroy, where the notification is
 * also removed and the coroutine scope is cancelled.
 */
package com.weldenex.myfilemanage.cleanService

import android.app.Service
import android.content.Intent
import android.media.MediaPlayer
import android.os.IBinder

import com.weldenex.myfilemanage.extend.sendPermanentNotify
import com.weldenex.myfilemanage.utils.CustomTimeHelper

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

class CleanService : Service(), CoroutineScope {
    companion object {
        var isStartService = false
        var mScreenIsLocked = false
        var mMediaPlayer: MediaPlayer? = null
    }

    private val mainScope = MainScope()

    override fun onCreate() {
        super.onCreate()
        sendPermanentNotify(isUpdate = true, context = this, service = this)
        CustomTimeHelper.INSTANCE.start()
    }

    override fun onDestroy() {
        isStartService = false
        stopForeground(true)
        // This is the CoroutineScope extension, so it cancels the MainScope job behind
        // coroutineContext and any coroutines launched from this service.
        cancel()
        super.onDestroy()
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        isStartService = true
        sendPermanentNotify(isUpdate = true, context = this, service = this)
        CustomTimeHelper.INSTANCE.start()
        // The system will not recreate the service after killing it until it is started again.
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? { return null }
    override val coroutineContext: CoroutineContext
        get() = mainScope.coroutineContext
}
