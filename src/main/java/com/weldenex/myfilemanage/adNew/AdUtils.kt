/*
 * Gates interstitial, native and open ads behind a per-site cooldown before handing them to their
 * pools, and warms the pools at launch. Each show method first records a show attempt, then asks
 * AdLimit for the site's interval and last show time, and reports failure code 5 when the site is
 * switched off or still cooling down.
 */
package com.weldenex.myfilemanage.adNew

import android.app.Activity
import android.view.View
import java.lang.ref.WeakReference
import ObfuscatedSupportPackage.StringDecoder

object AdUtils {

    fun preloadAllAds() {
        // Reports three load points up front; the pools are then preloaded with true, which in
        // InterAdPool skips its own load point.
        pointLoadBefore(StringDecoder.decode("", ""))
        pointLoadBefore(StringDecoder.decode("", ""))
        pointLoadBefore(StringDecoder.decode("", ""))
        OpenAdPool.preload(true)
        // Interstitial and native preloads depend on AdLimit flags, while open ads always preload.
        AdLimit.apply {
            if (intPreloadEnable()) {
                InterAdPool.preload(true)
            }
            if (naPreloadEnable()) {
                NativeAdPool.preload(true)
            }
        }
    }

    fun showInt(actRef: WeakReference<Activity>, adSite: String, closeCallBack: ((Boolean) -> Unit)? = null) {
        pointShowBefore(adSite)
        val adTrun = AdLimit.getAdTrun(adSite)
        // -1 switches the site off; the callback gets false so the caller can carry on without an
        // ad.
        if (adTrun == -1) {
            pointShowFailed(adSite, 5)
            closeCallBack?.invoke(false)
            return
        }
        // 0 means no cooldown; with 30, an ad last shown 20 s ago gives 20000 < 30000 and is
        // rejected.
        if (adTrun > 0) {
            val adShowTime = AdLimit.getAdShowTime(adSite)
            if (System.currentTimeMillis() - adShowTime < adTrun * 1000) {
                pointShowFailed(adSite, 5)
                closeCallBack?.invoke(false)
                return
            }
        }
        InterAdPool.showInterAd(actRef, adSite, closeCallBack)
    }

    /**
     * Same gate as showInt, but with no callback a rejection is invisible to the caller.
     */
    fun showNative(actRef: WeakReference<Activity>,container: View, adSite: String, adHolder: View? = null) {
        pointShowBefore(adSite)
        val adTrun = AdLimit.getAdTrun(adSite)
        if (adTrun == -1) {
            pointShowFailed(adSite, 5)
            return
        }
        if (adTrun > 0) {
            val adShowTime = AdLimit.getAdShowTime(adSite)
            if (System.currentTimeMillis() - adShowTime < adTrun * 1000) {
                pointShowFailed(adSite, 5)
                return
            }
        }
        NativeAdPool.showNativeAd(actRef,container,adSite,adHolder)
    }

    /**
     * Same gate as showInt, then delegates to OpenAdPool.
     */
    fun showOp(actRef: WeakReference<Activity>, adSite: String, closeCallBack: ((Boolean) -> Unit)? = null) {
        pointShowBefore(adSite)
        val adTrun = AdLimit.getAdTrun(adSite)
        if (adTrun == -1) {
            pointShowFailed(adSite, 5)
            closeCallBack?.invoke(false)
            return
        }
        if (adTrun > 0) {
            val adShowTime = AdLimit.getAdShowTime(adSite)
            if (System.currentTimeMillis() - adShowTime < adTrun * 1000) {
                pointShowFailed(adSite, 5)
                closeCallBack?.invoke(false)
                return
            }
        }
        OpenAdPool.showOpenAd(actRef, adSite, closeCallBack)
    }

}
