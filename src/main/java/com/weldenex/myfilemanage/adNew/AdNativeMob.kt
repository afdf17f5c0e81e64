/*
 * Loads one native ad for a placement and later binds it into one of three layouts chosen by site.
 * preload issues the request, reloads after a failure until three failures have been counted, and
 * reports the outcome through its callback and the pointLoad calls. show needs a usable activity
 * and an ad loaded less than fifty minutes ago. The ad, its load time, the site and the close
 * callback are instance state shared between the loader's callbacks and show, so the site and
 * close callback from the latest show are the ones the later impression and close events use.
 */
package com.weldenex.myfilemanage.adNew

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.weldenex.myfilemanage.R
import com.weldenex.myfilemanage.extend.isUseableAct
import java.lang.ref.WeakReference

class AdNativeMob(private val context: Context, val placeId: String) {
    /**
     * Set by the forNativeAd callback; show and isReady read it.
     */
    private var mNativeAd: NativeAd? = null
    /**
     * Wall-clock milliseconds; loadedTime minus startLoadTime is the load duration, and loadedTime
     * also starts the readiness window in isReady.
     */
    private var startLoadTime = 0L
    private var loadedTime = 0L
    /**
     * Becomes true right after loadAd is issued, and false when an ad arrives or the last failure
     * is counted.
     */
    var loading = false
    /**
     * Counted over the life of this instance and not reset by a new preload.
     */
    private var tryCount = 0
    /**
     * The site given to the latest show, reported on impression.
     */
    private var adSite = ""
    private var closeBack: (() -> Unit)? = null

    fun preload(loadCallBack: ((Boolean) -> Unit)? = null) {
        Log.e(TAG, "Native -----$placeId------startPreload")
        startLoadTime = System.currentTimeMillis()
        pointLoad(placeId, AdLimit.AD_TYPE_NA)
        val request = AdManagerAdRequest.Builder().build()
        // lateinit lets the failure listener, built before the loader exists, call loadAd on that
        // same loader with the same request.
        lateinit var adLoader: AdLoader
        adLoader = AdLoader.Builder(context, placeId)
            .forNativeAd { ad ->
                mNativeAd = ad
                loading = false
                // Example: start 1000 and loaded 3500 report a 2500 ms load.
                loadedTime = System.currentTimeMillis()
                Log.e(TAG, "Native -----$placeId------loaded")
                loadCallBack?.invoke(true)
                pointLoadSucceed(placeId, AdLimit.AD_TYPE_NA, loadedTime - startLoadTime)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.e(TAG, "Native -----$placeId------loadFailed=${adError.code}")
                    // Example: the first and second failures make tryCount 1 and 2 and reload; the
                    // third makes it 3, calls back false and reports the failure code.
                    tryCount++
                    if (tryCount < 3) {
                        adLoader.loadAd(request)
                    } else {
                        loading = false
                        loadCallBack?.invoke(false)
                        pointLoadFailed(placeId, AdLimit.AD_TYPE_NA, System.currentTimeMillis() - startLoadTime, adError.code)
                    }
                }

                override fun onAdClicked() {
                    // Records the click time under the native ad type in AdLimit.
                    AdLimit.addAdClickTime(AdLimit.AD_TYPE_NA, System.currentTimeMillis())
                    Log.e(TAG, "Native -----$placeId------onAdClicked")
                }

                override fun onAdImpression() {
                    pointShowSucceed(adSite)
                    Log.e(TAG, "Native -----$placeId------onAdImpression")
                }

                // back from the ad's page after a click: the ad is used up
                override fun onAdClosed() {
                    // Runs the callback from the latest show before the ad object is destroyed.
                    closeBack?.invoke()
                    mNativeAd?.destroy()
                }
            })
            .build()
        adLoader.loadAd(request)
        loading = true
    }

    /** Inflates the site's native layout into [container], binds the ad and hides [holdView]. */
    fun show(
        actRef: WeakReference<Activity>, container: View, adSite: String, holdView: View? = null,
        showSuccess: ((Boolean) -> Unit)? = null, closeBack: (() -> Unit)? = null
    ) {
        // Stored before the checks, so even a failed show replaces the site and close callback the
        // listener uses.
        this.adSite = adSite
        this.closeBack = closeBack
        val act = actRef.get()
        val ad = mNativeAd
        // A gone or finishing activity, no ad, an expired ad or a container that is not a
        // ViewGroup all report false and leave the views as they were.
        if (!act.isUseableAct() || ad == null || !isReady() || container !is ViewGroup) {
            showSuccess?.invoke(false)
            return
        }
        // Home gets the left-right layout, the A2 result site the no-head top-bottom layout, and
        // every other site the top-bottom one.
        val layout = when (adSite) {
            AdLimit.NA_home -> R.layout.item_native_ad_l_r
            AdLimit.NA_A2Result -> R.layout.item_native_ad_t_b_no_head
            else -> R.layout.item_native_ad_t_b
        }
        // The container is passed only for layout params; attachToRoot is false because the view
        // is added after binding.
        val root = LayoutInflater.from(act).inflate(layout, container, false)
        // requireViewById throws when the layout lacks the ad view, while the asset views below
        // use findViewById and stay unset when absent.
        val adView = root.requireViewById<NativeAdView>(R.id.mNativeAdView)
        adView.mediaView = root.findViewById<MediaView>(R.id.ad_media)?.apply { mediaContent = ad.mediaContent }
        adView.headlineView = root.findViewById<TextView>(R.id.ad_headline)?.apply { text = ad.headline }
        adView.bodyView = root.findViewById<TextView>(R.id.ad_body)?.apply {
            text = ad.body
            // INVISIBLE rather than GONE keeps the body's space in the layout.
            visibility = if (ad.body == null) View.INVISIBLE else View.VISIBLE
        }
        adView.callToActionView = root.findViewById<TextView>(R.id.ad_call_to_action)?.apply {
            text = ad.callToAction
            visibility = if (ad.callToAction == null) View.INVISIBLE else View.VISIBLE
        }
        adView.iconView = root.findViewById<ImageView>(R.id.ad_app_icon)?.apply {
            setImageDrawable(ad.icon?.drawable)
            // A missing icon is GONE, so it takes no space.
            visibility = if (ad.icon == null) View.GONE else View.VISIBLE
        }
        // Each paid event reports the value with type, site, placement and the mediation adapter
        // class name, or an empty name when there is no response info.
        ad.setOnPaidEventListener { value ->
            pointPaided(value, AdLimit.AD_TYPE_NA, adSite, placeId, ad.responseInfo?.mediationAdapterClassName ?: "")
        }
        // Every asset view is registered before the ad view takes the ad.
        adView.setNativeAd(ad)
        // Clears earlier content, so the container holds just this ad.
        container.removeAllViews()
        container.addView(root)
        container.visibility = View.VISIBLE
        holdView?.visibility = View.GONE
        Log.e(TAG, "Native -----$placeId------showSucc")
        showSuccess?.invoke(true)
    }

    // a loaded native ad counts as ready for fifty minutes
    fun isReady() = mNativeAd != null && System.currentTimeMillis() - loadedTime < 3000000L

    private companion object {
        const val TAG = "AdNativeMob"
    }
}
