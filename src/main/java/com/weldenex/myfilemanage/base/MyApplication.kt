/*
 * Sets up the app process when it starts. It saves the Application in a companion field in every
 * process. Only in the process whose name matches the package name does it register receivers and
 * lifecycle callbacks, seed preference values, start analytics, ads and attribution, and launch
 * repeating coroutines. Those coroutines run on the MainScope the class delegates to, and nothing
 * shown cancels them. Foreground and background state come from the activity count kept by
 * MyActivityLifecycleCallbacks. The job service and work are started in every process.
 */
package com.weldenex.myfilemanage.base

import android.app.Application
import android.util.Log

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.OnAttributionChangedListener
import com.custom.damon.inter.AppLifecycle
import com.custom.damon.startDamon
import com.google.android.gms.ads.MobileAds
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.weldenex.myfilemanage.alarm.startAlarm
import com.weldenex.myfilemanage.cleanReceiver.CleanReceiverUtil
import com.weldenex.myfilemanage.extend.getApkInfo
import com.weldenex.myfilemanage.extend.getCurrentProcessName
import com.weldenex.myfilemanage.extend.isOpenNotify
import com.weldenex.myfilemanage.fireBase.FireBaseUtil
import com.weldenex.myfilemanage.http.UploadEventUtil
import com.weldenex.myfilemanage.http.distinctId
import com.weldenex.myfilemanage.listener.MyActivityLifecycleCallbacks
import com.weldenex.myfilemanage.utils.CleanFileManger
import com.weldenex.myfilemanage.utils.CustomTimeHelper
import com.weldenex.myfilemanage.utils.SPUtil
import com.weldenex.myfilemanage.work.startMyJobService
import com.weldenex.myfilemanage.work.startNotify
import com.weldenex.myfilemanage.work.startWork

import ObfuscatedSupportPackage.StringLookup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MyApplication : Application(), AppLifecycle, CoroutineScope by MainScope() {

    /**
     * Handle of the five-minute reset loop started in startTask; it is assigned there only.
     */
    private var mJob: Job? = null

    companion object {
        /**
         * Assigned at the start of onCreate, before the process check, so reading it earlier
         * throws UninitializedPropertyAccessException.
         */
        lateinit var mApplicationContext: Application
    }

    private fun adjustInit() {
        // Added before Adjust.onCreate so the parameter is already present when sessions begin.
        Adjust.addSessionCallbackParameter(StringLookup.decode("", ""), distinctId)
        val appToken = StringLookup.decode("", "")
        val environment = StringLookup.decode("", "")
        val config = AdjustConfig(this, appToken, environment)

        // An empty listener, so attribution changes are received but ignored.
        config.onAttributionChangedListener =
            OnAttributionChangedListener { }
        // delayStart is in seconds, so the SDK start waits 5.5 s.
        config.delayStart = 5.5
        Adjust.onCreate(config)
    }

    private fun startCustomService() {
        // Sends one of two events depending on isOpenNotify, and only the enabled branch starts
        // the notification.
        if (isOpenNotify()) {
            UploadEventUtil.instance.uploadCustomEvent(
                StringLookup.decode("", ""),
                mapOf(StringLookup.decode("", "") to StringLookup.decode("", ""))
            )
            startNotify(this)
        } else {
            UploadEventUtil.instance.uploadCustomEvent(
                StringLookup.decode("", ""),
                mapOf(StringLookup.decode("", "") to StringLookup.decode("", ""))
            )
        }
    }

    private fun startTask() {
        // Waits 300000 ms, then clears the gallery and screenshot lists and the five recommend
        // flags every 300000 ms, so the first reset happens at 5 min and the next at 10 min.
        mJob = launch {
            delay(300000)
            while (true) {
                CleanFileManger.mGalleryList.clear()
                CleanFileManger.mScreenShotsList.clear()
                Config.mAlreadyRecommend[CleanType.DEVICEINFO] = false
                Config.mAlreadyRecommend[CleanType.BATTERYINFO] = false
                Config.mAlreadyRecommend[CleanType.CLEANPONE] = false
                Config.mAlreadyRecommend[CleanType.SCREENSHOTSCLEAN] = false
                Config.mAlreadyRecommend[CleanType.CLEANIMG] = false
                delay(300000)
            }
        }

        // One event is sent right away. The loop below repeats it every 30*60*1000 = 1,800,000 ms,
        // starting 30 minutes in.
        UploadEventUtil.instance.uploadCustomEvent(StringLookup.decode("", ""))
        launch {
            delay(30 * 60 * 1000)
            while (true) {
                UploadEventUtil.instance.uploadCustomEvent(StringLookup.decode("", "")) //30 分钟后发
                delay(30 * 60 * 1000)
            }
        }
    }


    override fun onCreate() {
        super.onCreate()
        Log.e(StringLookup.decode("", ""), StringLookup.decode("", ""))
        mApplicationContext = this
        // Secondary processes skip everything in this block and run only the two calls after it.
        if (getCurrentProcessName() == getApkInfo().packgeName) {
            startDamon(this)
            CleanReceiverUtil.registerCleanReceiver()
            Firebase.remoteConfig.activate()
            // Each value is written as "<millis>:false", for example "12345:false", and is
            // overwritten on every launch of the main process.
            SPUtil.instance.put(TbKeyInfo.isCleanJunk, "${System.currentTimeMillis()}:false")
            SPUtil.instance.put(TbKeyInfo.isCleanDevice, "${System.currentTimeMillis()}:false")
            SPUtil.instance.put(TbKeyInfo.isCleanBattery, "${System.currentTimeMillis()}:false")
            SPUtil.instance.put(StringLookup.decode("", ""), System.currentTimeMillis())
            SPUtil.instance.put(StringLookup.decode("", ""), System.currentTimeMillis())
            val useTypeSp = SPUtil.instance
            val useTypeKey = StringLookup.decode("", "")
            // Keeps the decoded default when the key is missing and then publishes the result to
            // Config.useType.
            var useType = StringLookup.decode("", "")
            if (useTypeSp.sp.contains(useTypeKey)) {
                useType = useTypeSp.sp.getString(useTypeKey, useType) as String
            }
            Config.useType = useType
            UploadEventUtil.instance.uploadCustomEvent(StringLookup.decode("", ""))
            val mCSp = SPUtil.instance
            val mCKey = StringLookup.decode("", "")
            var mC = 0L
            if (mCSp.sp.contains(mCKey)) {
                mC = mCSp.sp.getLong(mCKey, mC)
            }
            // Writes the current time only when no value or 0 is stored, so later launches keep
            // the first one.
            if (mC == 0L) {
                SPUtil.instance.put(mCKey, System.currentTimeMillis())
            }
            registerActivityLifecycleCallbacks(MyActivityLifecycleCallbacks())
            FireBaseUtil.initFireBase()
            // Runs after MobileAds finishes starting; the referrer event is uploaded while the
            // stored flag is false or missing.
            MobileAds.initialize(this) {
                val adInSp = SPUtil.instance
                val adInKey = StringLookup.decode("", "")
                var isAdIn = false
                if (adInSp.sp.contains(adInKey)) {
                    isAdIn = adInSp.sp.getBoolean(adInKey, false)
                }
                if (!isAdIn) {
                    UploadEventUtil.instance.upLoadEvent(UploadEventUtil.mReferrerEvent)
                }
            }

            // 后台定时 5 分钟开始计时 5分钟8清空已清理或本次已推荐情况 并对应文件夹数据清空
            startTask()
            startCustomService()
            CustomTimeHelper.INSTANCE.start()
            getFireData()
            adjustInit()
            startAlarm(this)
        }
        startMyJobService()
        startWork(mApplicationContext)
    }

    private fun getFireData() {
        // Waits 3000 ms on the main scope before fetching, so onCreate returns first.
        launch {
            delay(3000)
            FireBaseUtil.getFireData()
        }
    }

    override fun atForeground(): Boolean {
        // Any positive count means foreground, and atBackground is its exact complement, so 0 or
        // below means background.
        return MyActivityLifecycleCallbacks.actCount > 0
    }

    override fun atBackground(): Boolean {
        return MyActivityLifecycleCallbacks.actCount <= 0
    }
}
