/*
 * Runs a splash progress counter in a coroutine tied to SplashAct, then uploads events and shows
 * an opening ad when the counter reaches 100. initData or reset puts the counter, elapsed time and
 * tick interval back to their start values. Each focused tick adds speedTime to minTime and 1 to
 * process. The ad's close result goes to onAdCloseData for the page to observe.
 */
package com.weldenex.myfilemanage.splash

import androidx.lifecycle.MutableLiveData
import com.weldenex.myfilemanage.adNew.AdLimit
import com.weldenex.myfilemanage.adNew.AdUtils
import com.weldenex.myfilemanage.adNew.InterAdPool
import com.weldenex.myfilemanage.adNew.OpenAdPool
import com.weldenex.myfilemanage.base.Config
import com.weldenex.myfilemanage.http.UploadEventUtil
import com.weldenex.myfilemanage.http.getPointCleanType
import com.weldenex.myfilemanage.http.getPointSceneFromNotifyId
import com.weldenex.myfilemanage.main.CleanerMainAct
import com.weldenex.myfilemanage.model.BaseModel
import ObfuscatedSupportPackage.StringLookup
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class SplashModel : BaseModel() {
    var isLoadStatus: Boolean? = null
    private var mJob: Job? = null
    // 一个是进度条的进度，一个是最小时间，超过一定时间，可以出广告
    var minTime = 0L
    var process = MutableLiveData(0)
    var speedTime = 150L
    var onAdCloseData = MutableLiveData<Boolean>()

    /**
     * The act argument is unused; this only asks AdUtils to preload ads.
     */
    fun getSplashAd(act: SplashAct){
        AdUtils.preloadAllAds()
    }

    fun initData() {
        process.value = 0
        minTime = 0L
        isLoadStatus = null
        speedTime = if (Config.isColdStart) 150L else 100L
    }

    fun reset() {
        mJob = null
        process.value = 0
        minTime = 0L
        isLoadStatus = null
        speedTime = 100L
    }

    // 进度循环跟随当前页面：页面重建时旧循环随旧页面结束，新页面重新开始
    fun showAd(act: SplashAct) {
        // Returns early while a loop is still running, since two loops would both increment
        // process.
        if (mJob?.isActive == true) return
        mJob = act.launch {
            while (isActive) {
                delay(speedTime)
                // Ticks count only while the window has focus, so time spent unfocused does not
                // advance progress.
                if (act.hasWindowFocus()) {
                    minTime += speedTime
                    // On a cold start at 150 ms per tick, minTime first passes 2000 at tick 14
                    // (2100 ms). If the ad condition holds, the other 86 ticks take 10 ms each,
                    // about 2.96 s in all, instead of 15 s.
                    if (minTime > 2000L) {
                        if (OpenAdPool.isOpenAdReady()
                            || !InterAdPool.isInterAdLoading
                        ) {
                            speedTime = 10L
                        }
                    }
                    // process starts at 0 and is only ever set to non-null values, so the !!
                    // holds.
                    process.value = process.value!! + 1
                    act.mBinding.splashModel = this@SplashModel
                    if (process.value!! >= 100) { // 进度走完，上报事件并展示开屏广告
                        if (Config.isColdStart){
                            UploadEventUtil.instance.uploadCustomEvent(StringLookup.lookup("", ""))
                        }else{
                            UploadEventUtil.instance.uploadCustomEvent(StringLookup.lookup("", ""))
                        }

                        // Id 710 sends its own event. Any other non-zero id sends an event with
                        // clean-type and scene parameters. Zero sends no event here.
                        if (Config.mClickNotifyId == 710){
                            UploadEventUtil.instance.uploadCustomEvent(StringLookup.lookup("", ""))
                        } else if (Config.mClickNotifyId != 0){
                            // 通知栏进入时附带清理类型和通知来源
                            UploadEventUtil.instance.uploadCustomEvent(StringLookup.lookup("", ""),
                                mapOf(StringLookup.lookup("", "") to getPointCleanType(CleanerMainAct.cleanType),StringLookup.lookup("", "") to getPointSceneFromNotifyId(Config.mClickNotifyId)))
                        }

                        // postValue lets the close callback publish its result from any thread.
                        AdUtils.showOp(WeakReference(act), AdLimit.OP_loading) {
                            onAdCloseData.postValue(it)
                        }
                        // Ends the loop, so the ad is requested once per run.
                        cancel()
                    }
                }
            }
        }
    }
}
