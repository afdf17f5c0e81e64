/*
 * Wraps one Google Mobile Ads app-open ad unit, identified by placeId. preload requests an
 * AppOpenAd with up to three attempts, then keeps the ad and the time it loaded. show presents the
 * cached ad on the given activity only when isReady holds, so a successful preload must come
 * first; dismissing the ad or failing to show it clears the cache until the next preload.
 */
package com.weldenex.myfilemanage.adNew

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.weldenex.myfilemanage.base.Config
import com.weldenex.myfilemanage.extend.isUseableAct
import java.lang.ref.WeakReference
import ObfuscatedSupportPackage.StringLookup

class AdOpenMob (private val context: Context, val placeId: String) {
    /**
     * Set at the start of each preload; the elapsed times reported on success and on final failure
     * are both measured from it, across every retry.
     */
    private var startLoadTime=0L
    private var mOpenAd: AppOpenAd? = null
    private var loadedTime=0L
    var loading=false
    private var adSite=""
    private var tryCount=0
    fun preload(loadCallBack: ((Boolean) -> Unit)?=null){
        Log.e(StringLookup.decode("", ""), "Open -----${placeId}------startPreload")
        startLoadTime=System.currentTimeMillis()
        tryCount=0
        pointLoad(placeId, StringLookup.decode("", ""))
        val request = AdManagerAdRequest.Builder().build()
        AppOpenAd.load(
            context,
            placeId,
            request,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    super.onAdLoaded(ad)
                    mOpenAd = ad
                    Log.e(StringLookup.decode("", ""), "Open -----${placeId}------loaded...")
                    loadCallBack?.invoke(true)
                    loading=false
                    loadedTime=System.currentTimeMillis()
                    // Includes any failed retries before this load, e.g. a start at 1000 ms and a
                    // load at 4500 ms gives 3500.
                    val loadTime=loadedTime-startLoadTime
                    //时长回传
                    pointLoadSucceed(placeId, StringLookup.decode("", ""), loadTime)
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    Log.e(StringLookup.decode("", ""), "Open -----${placeId}------loadFailed--${adError.code}")
                    // The retry reuses this same callback object, so tryCount keeps rising: the
                    // first and second failures issue a reload, and the third (tryCount 3) ends
                    // the cycle with false and the last error code.
                    tryCount++
                    if (tryCount<3){
                        AppOpenAd.load(context, placeId, request, this)
                    }else{
                        loadCallBack?.invoke(false)
                        loading=false
                        pointLoadFailed(placeId, StringLookup.decode("", ""), System.currentTimeMillis()-startLoadTime, adError.code)
                    }
                }
            }
        )
        // Runs right after the load is issued, not after its result, so loading reads true while
        // the request is pending.
        loading=true
    }

    fun show(actRef: WeakReference<Activity>, adSite:String, showSuccess:((Boolean)->Unit)?=null, closeBack: (() -> Unit)? =null){
        this.adSite=adSite
        // Both early exits report false through showSuccess and return without calling closeBack.
        if (!actRef.get().isUseableAct()){
            showSuccess?.invoke(false)
            return
        }
        if (!isReady()){
            showSuccess?.invoke(false)
            return
        }
        mOpenAd?.show(actRef.get()!!)
        // Dismissal and a failed show both set mOpenAd to null, so isReady stays false until
        // another preload succeeds.
        mOpenAd?.fullScreenContentCallback=object : FullScreenContentCallback(){
            override fun onAdClicked() {
                super.onAdClicked()
                Config.isJumpAd=true
                AdLimit.addAdClickTime(AdLimit.AD_TYPE_OP, System.currentTimeMillis())
            }

            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                Log.e(StringLookup.decode("", ""), "Open -----${placeId}------onAdDismiss")
                mOpenAd=null
                closeBack?.invoke()

            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                mOpenAd=null
                showSuccess?.invoke(false)
            }

            override fun onAdImpression() {
                super.onAdImpression()
                Log.e(StringLookup.decode("", ""), "Open -----${placeId}------onAdImpression")
                pointShowSucceed(adSite)
            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                Log.e(StringLookup.decode("", ""), "Open -----${placeId}------onAdshow")
                showSuccess?.invoke(true)
            }
        }
        // The adapter class name is read when the paid event arrives; it falls back to an empty
        // string when mOpenAd has been cleared or has no response info.
        mOpenAd?.setOnPaidEventListener { value ->
            pointPaided(value, AdLimit.AD_TYPE_OP, adSite, placeId, mOpenAd?.responseInfo?.mediationAdapterClassName?:"")
        }
    }
    // a loaded ad counts as ready for four hours
    fun isReady()= mOpenAd!=null&&System.currentTimeMillis() - loadedTime < 4 * 3600L * 1000L
}
