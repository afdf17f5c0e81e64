/*
 * Drives a simulated scan-progress bar for the scan screen and, once progress reaches 100, opens
 * the next page chosen by CleanerMainAct.cleanType. startClean starts a child coroutine in
 * viewModelScope. That coroutine asks getAllFile for the media list, only to log it, then adds one
 * to scannerProcess on each timer tick while the activity's window has focus. For DEVICEINFO and
 * BATTERYINFO the ticks speed up once an interstitial is ready, and at 100 the code uploads events
 * and shows that interstitial, opening CleanResultAct from its callback. The other listed types
 * tick every 20 ms and open their page directly, after which the activity finishes and the loop
 * cancels its coroutine.
 */
package com.weldenex.myfilemanage.cleanScan

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.applovin.exoplayer2.e.launchPage
import com.applovin.exoplayer2.e.launchOptions
import com.weldenex.myfilemanage.adNew.AdLimit
import com.weldenex.myfilemanage.adNew.AdUtils
import com.weldenex.myfilemanage.adNew.InterAdPool
import com.weldenex.myfilemanage.base.CleanType
import com.weldenex.myfilemanage.base.Config
import com.weldenex.myfilemanage.base.MyApplication
import com.weldenex.myfilemanage.cleanResult.CleanResultAct
import com.weldenex.myfilemanage.cleanScanResult.CleanScanResultAct
import com.weldenex.myfilemanage.cleanShowImg.CleanShowImgAct
import com.weldenex.myfilemanage.cleanStatus.CleanStatusAct
import com.weldenex.myfilemanage.extend.sendPermanentNotify
import com.weldenex.myfilemanage.extend.tbLog
import com.weldenex.myfilemanage.http.UploadEventUtil
import com.weldenex.myfilemanage.http.getPointCleanType
import com.weldenex.myfilemanage.http.getPointSceneFromNotifyId
import com.weldenex.myfilemanage.main.CleanerMainAct
import com.weldenex.myfilemanage.mediaFile.getAllFile
import com.weldenex.myfilemanage.model.BaseModel
import com.weldenex.myfilemanage.utils.GsonUtil
import ObfuscatedSupportPackage.StringLookup
import java.lang.ref.WeakReference
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** 图片页标题的 extra key 与两种标题（相册 / 截图）：CleanShowImgAct 读 key，CleanShowImgModel 按标题分组 */
val mImgTitleKey = StringLookup.of("", "")
val mGalleryTitle = StringLookup.of("", "")
val mScreenShotsTitle = StringLookup.of("", "")

class CleanScanModel : BaseModel() {
    // Text for the scan screen; this model only sets its initial value.
    var scanDescribe = MutableLiveData(StringLookup.of("", ""))
    // Progress value observed by the screen; each focused tick adds one, and a value of 100 or
    // more ends the loop.
    var scannerProcess = MutableLiveData(0)
    // Count of focused ticks in the DEVICEINFO/BATTERYINFO loop; after two ticks it allows the
    // interval to drop.
    private var totalTime: Long = 0
    // Delay between ticks in that loop, in ms: 180 until an interstitial is ready after the second
    // tick, then 10. Example: with an ad ready from the start, two ticks at 180 ms and 98 at 10 ms
    // reach 100 in about 1.34 s of focused time; with no ad ready, 100 × 180 ms comes to about 18
    // s.
    private var intervalTime: Long = 180

    // Takes the scan activity, which the coroutine keeps using to check focus and to start and
    // finish pages.
    fun startClean(act: CleanScanAct) {
        viewModelScope.launch {
            // Child coroutine, so cancel() inside it stops only this job and not viewModelScope;
            // viewModelScope runs on the main dispatcher, so writing scannerProcess.value here
            // happens on the main thread.
            launch {
                // getAllFile hands the media list to this callback; each entry is only serialized
                // with Gson and logged, and nothing from it drives progress.
                act.getAllFile { mList ->
                    mList.forEach {
                        tbLog(StringLookup.of("", ""), GsonUtil.instance.mLocalGson.toJson(it))
                    }

                }
                // Opens the result page once the interstitial has finished; the flag is not used
                val nextFun: (Boolean) -> Unit = { _ ->
                    val bundle = MyApplication.launchOptions()
                    val target: Any = act
                    val realCon: FragmentActivity? = when (target) {
                        is Activity -> act
                        is Fragment -> target.requireActivity()
                        else -> {
                            null
                        }
                    }
                    realCon?.launchPage(CleanResultAct::class.java, bundle)
                    act.finishAfterTransition()
                }
                // Device and battery info take the ad-aware path with a variable interval; the
                // other types use the fixed 20 ms path below.
                if (CleanerMainAct.cleanType == CleanType.DEVICEINFO || CleanerMainAct.cleanType == CleanType.BATTERYINFO) {
                    while (isActive) {
                        delay(intervalTime)
                        // Ticks count only while the window has focus, so a dialog or
                        // backgrounding pauses the bar even though delay keeps running.
                        if (act.hasWindowFocus()) {
                            totalTime+=1
                            scannerProcess.value = scannerProcess.value!! + 1 //模拟扫描动画
                            // Once at least two ticks have passed, a ready interstitial switches
                            // the interval to 10 ms for the rest of the run; if the ad is not
                            // ready, the check repeats on the next tick.
                            if (totalTime >= 2 ){
                                if (InterAdPool.isInterAdReady ){
                                    intervalTime = 10
                                }
                            }
                            // At 100 the scan ends; the inner when repeats the type check, so its
                            // else branch is not reached from this path.
                            if (scannerProcess.value!! >= 100) {
                                when (CleanerMainAct.cleanType) {
                                    CleanType.BATTERYINFO, CleanType.DEVICEINFO -> {
                                        // Reports scan completion with the clean type mapped by
                                        // getPointCleanType.
                                        UploadEventUtil.instance.uploadCustomEvent(StringLookup.of("", ""), mapOf(StringLookup.of("", "") to getPointCleanType(CleanerMainAct.cleanType)))
                                        // A notify id of 710 sends a separate event without
                                        // parameters; any other non-zero id sends the clean type
                                        // plus the scene from getPointSceneFromNotifyId; zero
                                        // sends nothing extra.
                                        if (Config.mClickNotifyId == 710) {
                                            UploadEventUtil.instance.uploadCustomEvent(StringLookup.of("", ""))
                                        } else {
                                            if (Config.mClickNotifyId != 0) {
                                                UploadEventUtil.instance.uploadCustomEvent(StringLookup.of("", ""), mapOf(StringLookup.of("", "") to getPointCleanType(CleanerMainAct.cleanType), StringLookup.of("", "") to getPointSceneFromNotifyId(Config.mClickNotifyId)))
                                            }
                                        }
                                        // Both types show the same interstitial slot; nextFun is
                                        // passed along, so the result page opens and this activity
                                        // finishes only when showInt calls it back.
                                        if (CleanerMainAct.cleanType == CleanType.BATTERYINFO) {
                                            AdUtils.showInt(WeakReference(act), AdLimit.INT_Adone,nextFun)
                                        } else {
                                            AdUtils.showInt(WeakReference(act), AdLimit.INT_Adone,nextFun)
                                        }
                                    }
                                    else -> {
                                    }
                                }
                                // cancel() marks this coroutine cancelled but takes effect only at
                                // the next suspension point, so break is needed to leave the loop
                                // at once.
                                cancel()
                                break
                            }
                        }
                    }
                } else {
                    while (isActive) {
                        // Fixed 20 ms per tick, so 100 focused ticks take about 2 s.
                        delay(20)
                        if (act.hasWindowFocus()) {
                            scannerProcess.value = scannerProcess.value!! + 1 //模拟扫描动画
                            if (scannerProcess.value!! >= 100) {
                                when (CleanerMainAct.cleanType) {
                                    // Phone clean opens the scan result list.
                                    CleanType.CLEANPONE -> {
                                        val bundle =
                                            MyApplication.launchOptions()
                                        val target: Any = act
                                        val realCon: FragmentActivity? = when (target) {
                                            is Activity -> act
                                            is Fragment -> target.requireActivity()
                                            else -> {
                                                null
                                            }
                                        }
                                        // launchPage gets the bundle from
                                        // MyApplication.launchOptions(); if realCon is null
                                        // nothing opens, but the activity still finishes.
                                        realCon?.launchPage(CleanScanResultAct::class.java, bundle)
                                        act.finishAfterTransition()
                                    }
                                    CleanType.CLEANIMG -> {
                                        // Only the image clean path calls
                                        // sendPermanentNotify(true) before leaving.
                                        sendPermanentNotify(true)
                                        // The title key/value pair tells CleanShowImgAct which
                                        // image group to show; the map always holds this one
                                        // entry, so the extras branch is the one taken.
                                        val map = mutableMapOf(mImgTitleKey to mGalleryTitle)
                                        val bundle =
                                            MyApplication.launchOptions()
                                        val target: Any = act
                                        val realCon: FragmentActivity? = when (target) {
                                            is Activity -> act
                                            is Fragment -> target.requireActivity()
                                            else -> {
                                                null
                                            }
                                        }
                                        if (realCon != null) {
                                            if (map.isNotEmpty()) {
                                                val extras = Bundle()
                                                for ((key, value) in map) {
                                                    // Titles are stored with putSerializable, so the
                                                    // reader must fetch them under mImgTitleKey.
                                                    extras.putSerializable(key, value)
                                                }
                                                // Starts the page with the same options bundle that
                                                // launchPage receives elsewhere, adding the title
                                                // extras.
                                                realCon.startActivity(
                                                    Intent(
                                                        realCon,
                                                        CleanShowImgAct::class.java
                                                    ).putExtras(extras), bundle
                                                )
                                            } else {
                                                realCon.launchPage(CleanShowImgAct::class.java, bundle)
                                            }
                                        }
                                        act.finishAfterTransition()
                                    }

                                    CleanType.SCREENSHOTSCLEAN -> {
                                        // Same flow as image clean, but with the screenshots title
                                        // and without the notification call.
                                        val map = mutableMapOf(mImgTitleKey to mScreenShotsTitle)
                                        val bundle =
                                            MyApplication.launchOptions()
                                        val target: Any = act
                                        val realCon: FragmentActivity? = when (target) {
                                            is Activity -> act
                                            is Fragment -> target.requireActivity()
                                            else -> {
                                                null
                                            }
                                        }
                                        if (realCon != null) {
                                            if (map.isNotEmpty()) {
                                                val extras = Bundle()
                                                for ((key, value) in map) {
                                                    extras.putSerializable(key, value)
                                                }
                                                realCon.startActivity(
                                                    Intent(
                                                        realCon,
                                                        CleanShowImgAct::class.java
                                                    ).putExtras(extras), bundle
                                                )
                                            } else {
                                                realCon.launchPage(CleanShowImgAct::class.java, bundle)
                                            }
                                        }
                                        act.finishAfterTransition()
                                    }

                                    // Both no-permission types go to CleanStatusAct instead of a
                                    // scan result page.
                                    CleanType.ORGANIC_NO_PERMISSION_PHONE, CleanType.ORGANIC_NO_PERMISSION_IMG -> {
                                        val bundle =
                                            MyApplication.launchOptions()
                                        val target: Any = act
                                        val realCon: FragmentActivity? = when (target) {
                                            is Activity -> act
                                            is Fragment -> target.requireActivity()
                                            else -> {
                                                null
                                            }
                                        }
                                        realCon?.launchPage(CleanStatusAct::class.java, bundle)
                                        act.finishAfterTransition()
                                    }
                                    else -> {}
                                }
                                // Same cancel-then-break as the other loop; for types not listed
                                // above, no page opens and the activity stays open.
                                cancel()
                                break
                            }
                        }
                    }
                }
            }
        }
    }
}
