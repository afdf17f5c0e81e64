package com.weldenex.myfilemanage.listener

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.google.android.gms.ads.AdActivity
import com.weldenex.myfilemanage.base.Config
import com.weldenex.myfilemanage.cleanReceiver.bigNotifyEnable
import com.weldenex.myfilemanage.extend.mNotifyIdKey
import com.weldenex.myfilemanage.extend.sendLoopNotify
import com.weldenex.myfilemanage.http.UploadEventUtil
import com.weldenex.myfilemanage.http.pointSource
import com.weldenex.myfilemanage.splash.SplashAct
import com.weldenex.myfilemanage.utils.SPUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import strings.StringDecoder

/** The "no target" value of [Config.goActivityName]: after the splash only the home screen opens. */
val mNoGoActivityName = StringDecoder.of("", "")

class MyActivityLifecycleCallbacks :
    Application.ActivityLifecycleCallbacks, CoroutineScope {
    private var isBackground = false
    private var isColdStart = true
    private val mainScope = MainScope()
    private var isFirstOpen = true
    override val coroutineContext: CoroutineContext get() = mainScope.coroutineContext

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        actCount++
        if (actCount == 1) {
            isBackground = false
            UploadEventUtil.instance.uploadCustomEvent(StringDecoder.of("", ""), mapOf(StringDecoder.of("", "") to pointSource))
            val sp = SPUtil.instance.sp
            val firstKey = StringDecoder.of("", "")
            // Defaults to true when the flag has never been stored
            val isFirst = if (sp.contains(firstKey)) sp.getBoolean(firstKey, true) else true
            if (isFirst) {
                UploadEventUtil.instance.uploadCustomEvent(StringDecoder.of("", ""), mapOf(StringDecoder.of("", "") to pointSource))
                SPUtil.instance.put(firstKey, false)
            }
        }
        if (actCount == 1) {
            if (isColdStart) {
                isColdStart = false
                return
            }
            if (isRequestPermission) {
                return
            }
            if ((activity.intent.extras?.getInt(mNotifyIdKey) ?: 0) == 0) {
                val intent = Intent(activity, SplashAct::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivity(intent)
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        Adjust.onResume()
    }

    override fun onActivityPaused(activity: Activity) {
        Adjust.onPause()
    }

    override fun onActivityStopped(activity: Activity) {
        actCount--
        if (activity is AdActivity) {
            activity.finishAfterTransition()
        }
        if (actCount == 0) {
            isBackground = true
            Config.goActivityName = mNoGoActivityName
            Config.mClickNotifyId = 0
            launch {
                delay(800)
                if (bigNotifyEnable()) {
                    sendLoopNotify(1)
                }
                cancel()
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
    }

    companion object {
        var actCount = 0
        var isRequestPermission = false
    }
}
