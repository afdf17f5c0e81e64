/*
 * Loads and shows a single interstitial ad for a fixed placement through the Google Mobile Ads
 * SDK, and reports load, show, click and revenue events to tracking helpers. preload starts a load
 * that is tried up to three times in total, and keeps the loaded ad along with the time it
 * arrived. show checks the activity and isReady, displays the ad and attaches the full-screen and
 * paid-event callbacks. The stored ad is cleared once it is dismissed or fails to show, so preload
 * must run again before the next show.
 */
package com.weldenex.myfilemanage.adNew

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.weldenex.myfilemanage.extend.isUseableAct
import strings.StringLookup
import java.lang.ref.WeakReference

class AdInterMob(private val context: Context, val placeId: String) {
    private var mInterAd: InterstitialAd? = null
    /**
     * Start time of the current preload, kept across retries so that reported costs cover every
     * attempt.
     */
    private var startLoadTime = 0L
    /**
     * Set when an ad arrives; isReady measures the ad's age from this time.
     */
    private var loadedTime = 0L
    var loading: Boolean = false
    /**
     * Count of failed attempts in the current preload, reset to zero by each preload call.
     */
    private var tryCount: Int = 0
    private var adSite = ""

    fun preload(loadCallBack: ((Boolean) -> Unit)? = null) {
        Log.e(StringLookup.decode("", ""), "Interstitial -----$placeId" + "------startPreload")
        startLoadTime = System.currentTimeMillis()
        tryCount = 0
        pointLoad(placeId, StringLookup.decode("", ""))
        val adRequest = AdManagerAdRequest.Builder().build()
        InterstitialAd.load(context, placeId, adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                super.onAdLoaded(ad)
                mInterAd = ad
                Log.e(StringLookup.decode("", ""), "Interstitial -----$placeId" + "------loaded")
                loadCallBack?.invoke(true)
                loading = false
                loadedTime = System.currentTimeMillis()
                // For example, a preload that started at 1000 ms and loaded at 1450 ms reports a
                // cost of 450 ms, including any retries.
                val cost = loadedTime - startLoadTime
                pointLoadSucceed(placeId, StringLookup.decode("", ""), cost)
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                super.onAdFailedToLoad(adError)
                Log.e(StringLookup.decode("", ""), "Interstitial -----$placeId" + "------loadFailed=${adError.code}")
                tryCount += 1
                // tryCount starts at 0, so the first two failures reload and the third reports
                // false, which makes three loads in all.
                if (tryCount < 3) {
                    // Passing this reuses the same callback object, so tryCount and loadCallBack
                    // carry over to every retry.
                    InterstitialAd.load(context, placeId, adRequest, this)
                } else {
                    loadCallBack?.invoke(false)
                    loading = false
                    pointLoadFailed(placeId, StringLookup.decode("", ""), System.currentTimeMillis() - startLoadTime, adError.code)
                }
            }
        })
        loading = true
    }

    fun show(actRef: WeakReference<Activity>, adSite: String, showSuccess: ((Boolean) -> Unit)? = null, closeBack: (() -> Unit)? = null) {
        this.adSite = adSite
        // This check runs first, so an unusable or garbage-collected activity reports false
        // without touching the ad.
        if (!actRef.get().isUseableAct()) {
            showSuccess?.invoke(false)
            return
        }
        if (!isReady()) {
            showSuccess?.invoke(false)
            return
        }
        mInterAd?.show(actRef.get()!!)
        // The callbacks capture this call's showSuccess, closeBack and adSite.
        mInterAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdClicked() {
                super.onAdClicked()
                // Each click records its time with AdLimit under the interstitial ad type.
                AdLimit.addAdClickTime(AdLimit.AD_TYPE_INT, System.currentTimeMillis())
                Log.e(StringLookup.decode("", ""), "Interstitial -----$placeId" + "------onAdClicked")
            }

            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                // Clearing the ad makes isReady false, so a new preload is needed before the next
                // show.
                mInterAd = null
                closeBack?.invoke()
                Log.e(StringLookup.decode("", ""), "Interstitial -----$placeId" + "------onAdDismiss")
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                // A failed show also drops the ad and reports false through the same showSuccess
                // that reports true on a successful show.
                mInterAd = null
                showSuccess?.invoke(false)
                Log.e(StringLookup.decode("", ""), "Interstitial -----$placeId" + "------showFailed")
            }

            override fun onAdImpression() {
                super.onAdImpression()
                pointShowSucceed(adSite)
                Log.e(StringLookup.decode("", ""), "Interstitial -----$placeId" + "------onAdImpression")
            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                showSuccess?.invoke(true)
                Log.e(StringLookup.decode("", ""), "Interstitial -----$placeId" + "------showSucc")
            }
        }
        // Revenue is reported together with the mediation adapter class of the loaded response, or
        // an empty string if there is none.
        mInterAd?.onPaidEventListener = OnPaidEventListener { value ->
            pointPaided(
                value,
                AdLimit.AD_TYPE_INT,
                adSite,
                placeId,
                mInterAd?.responseInfo?.mediationAdapterClassName ?: ""
            )
        }
    }

    fun isReady(): Boolean {
        // An ad counts as ready only within 3,000,000 ms of loading; for example, an ad loaded 49
        // minutes ago passes and one loaded 51 minutes ago does not.
        return mInterAd != null && System.currentTimeMillis() - loadedTime < 3000000L
    }
}
