/*
 * Runs one five-second polling loop on the main thread that keeps notifications posted, and calls
 * to start() while that loop is active do nothing. On each pass it re-posts notification 710 if it
 * is missing. It then takes at most one of three branches: a message after 24 h since the stored
 * ding time, a ding after 15 min since lastDingNotifyTime, or a loop notification once the
 * remotely configured interval has elapsed.
 */
package com.weldenex.myfilemanage.utils

import com.weldenex.myfilemanage.extend.mDingNotifyTimeKey
import com.weldenex.myfilemanage.extend.mLoopNotifyTimeKey
import com.weldenex.myfilemanage.extend.sendDingMsgNotify
import com.weldenex.myfilemanage.extend.sendDingNotify
import com.weldenex.myfilemanage.extend.sendLoopNotify
import com.weldenex.myfilemanage.extend.sendPermanentNotify
import com.weldenex.myfilemanage.extend.tbNotificationManager
import com.weldenex.myfilemanage.fireBase.FireBaseUtil
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CustomTimeHelper {
    private var timeJob: Job? = null
    /**
     * SupervisorJob keeps the scope usable if one launched job fails, and delay() suspends the
     * Main dispatcher rather than blocking it.
     */
    private val mScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main + CoroutineName(""))

    companion object {
        val INSTANCE: CustomTimeHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { CustomTimeHelper() }

        // This is set when the companion first loads, so the 15-minute branch cannot fire until 15
        // minutes after that.
        var lastDingNotifyTime: Long = System.currentTimeMillis()
    }

    fun start() {
        // Only an active job blocks a restart; a finished or cancelled job is replaced by a new
        // loop.
        timeJob?.run {
            if (this.isActive) {
                return
            }
        }
        timeJob = mScope.launch {
            delay(5000)
            while (true) {
                val notificationList =
                    tbNotificationManager.activeNotifications.map { it.id }

                // Re-post the permanent notification when it is no longer shown
                if (!notificationList.contains(710)) {
                    sendPermanentNotify(true)
                }
                // A missing key yields -1, so the difference exceeds 24 h and the first pass takes
                // this branch.
                if (System.currentTimeMillis() - SPUtil.instance.get(mDingNotifyTimeKey, -1L) >= 24 * 60 * 60 * 1000) {
                    sendDingMsgNotify(true, notifyId = 850)
                } else if (System.currentTimeMillis() - lastDingNotifyTime > 15 * 60 * 1000) {
                    sendDingNotify()
                } else if(System.currentTimeMillis() - SPUtil.instance.get(mLoopNotifyTimeKey, -1L) >= FireBaseUtil.loopNotifyInterval * 1000L){
                    // The time is saved before sending, so the next send comes a full interval
                    // later; an interval of 3600 gives 3,600,000 ms.
                    SPUtil.instance.put(mLoopNotifyTimeKey, System.currentTimeMillis())
                    sendLoopNotify(0)
                }
                delay(5000)
            }
        }
    }
}
