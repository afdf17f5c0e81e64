/*
 * Keeps a list of interstitial loaders, one per configured placement ID, filled by preload and
 * drained by showInterAd. showInterAd checks the activity, the configured IDs and the show/click
 * limits, then the pool state, and shows the first ready ad in ID order. Each failed outcome
 * reports a code (3 no IDs, 2 limit hit, 0 all loaders dead, 1 none ready yet, 6 show failed) and
 * most trigger a fresh preload. The list is shared mutable state with no synchronization.
 */
package com.weldenex.myfilemanage.adNew

import android.app.Activity
import com.weldenex.myfilemanage.base.MyApplication
import com.weldenex.myfilemanage.extend.isUseableAct
import ObfuscatedSupportPackage.StringDecoder
import java.lang.ref.WeakReference

object InterAdPool {
    /**
     * Entries are removed when taken for showing or when isLoadFailed finds them neither loading
     * nor ready.
     */
    private val interAdList = mutableListOf<AdInterMob>()
    private var adSite = ""

    // Drops every ad that is neither loading nor ready; failed only if none is left loading or ready
    private val isLoadFailed: Boolean
        get() {
            // An empty list counts as not failed, so showInterAd falls through to the readiness
            // check and preloads.
            if (interAdList.isEmpty()) return false
            var loadFailed = true
            val iterator = interAdList.iterator()
            while (iterator.hasNext()) {
                val interAdMob = iterator.next()
                if (!interAdMob.loading && !interAdMob.isReady()) {
                    iterator.remove()
                } else {
                    loadFailed = false
                }
            }
            return loadFailed
        }

    val isInterAdLoading: Boolean
        get() {
            if (interAdList.isNotEmpty()) {
                for (interAdMob in interAdList) {
                    if (interAdMob.loading) {
                        return true
                    }
                }
            }
            return false
        }

    val isInterAdReady: Boolean
        get() {
            if (interAdList.isNotEmpty()) {
                for (interAdMob in interAdList) {
                    if (interAdMob.isReady()) {
                        return true
                    }
                }
            }
            return false
        }

    /**
     * Launch loads pass true because preloadAllAds has already reported the load point.
     */
    fun preload(isLaunchLoad: Boolean = false) {
        if (!isLaunchLoad) pointLoadBefore(StringDecoder.decode("", ""))
        val interAdIds = interAdIds
        if (interAdIds.isNullOrEmpty()) return
        // Nothing is loaded once the interstitial show or click limit is reached.
        if (AdLimit.showCountLimited(AdLimit.AD_TYPE_INT) || AdLimit.clickCountLimit(AdLimit.AD_TYPE_INT)) return
        for (adId in interAdIds) {
            if (interAdList.isNotEmpty()) {
                val interAdMob = interAdList.find { it.placeId == adId }
                // A dead loader for this ID gets a new one beside it; the old entry stays until
                // isLoadFailed prunes it.
                if (interAdMob == null || !interAdMob.loading && !interAdMob.isReady()) {
                    startPreload(adId)
                }
            } else startPreload(adId)
        }
    }

    private fun startPreload(adId: String) {
        val interAdMob = AdInterMob(MyApplication.mApplicationContext, adId)
        // The load callback is empty; readiness is polled later through isReady.
        interAdMob.preload { }
        interAdList.add(interAdMob)
    }

    fun showInterAd(actRef: WeakReference<Activity>, adSite: String, closeCallBack: ((Boolean) -> Unit)? = null) {
        // Stored before any check, so it holds the last requested site even when the show fails.
        InterAdPool.adSite = adSite
        if (!isUseableAct(actRef.get())) {
            closeCallBack?.invoke(false)
            return
        }
        val interAdIds = interAdIds
        if (interAdIds.isNullOrEmpty()) {
            closeCallBack?.invoke(false)
            pointShowFailed(adSite, 3)
            return
        }
        if (AdLimit.showCountLimited(AdLimit.AD_TYPE_INT) || AdLimit.clickCountLimit(AdLimit.AD_TYPE_INT)) {
            closeCallBack?.invoke(false)
            pointShowFailed(adSite, 2)
            return
        }
        // Runs before the readiness check and prunes dead loaders; clearing then preloading
        // reloads every ID.
        if (isLoadFailed) {
            closeCallBack?.invoke(false)
            pointShowFailed(adSite, 0)
            interAdList.clear()
            preload()
            return
        }
        if (!isInterAdReady) {
            closeCallBack?.invoke(false)
            pointShowFailed(adSite, 1)
            preload()
            return
        }
        // IDs are tried in configuration order, so earlier IDs win when several are ready.
        outer@ for (adId in interAdIds) {
            if (interAdList.isNotEmpty()) {
                val interAdMobs = interAdList.filter { it.placeId == adId }
                if (!interAdMobs.isNullOrEmpty()) {
                    for (interAdMob in interAdMobs) {
                        // Every non-loading entry for this ID is removed as it is checked, ready
                        // or not; the loop walks a filtered copy, so removal does not disturb it.
                        if (!interAdMob.loading) {
                            interAdList.remove(interAdMob)
                        }
                        if (interAdMob.isReady()) {
                            // A successful show stamps the time that AdUtils uses for the site
                            // cooldown.
                            interAdMob.show(actRef, adSite, { success ->
                                if (success) {
                                    AdLimit.addAdShowTime(adSite, System.currentTimeMillis())
                                    preload()
                                } else pointShowFailed(adSite, 6)
                            }, {
                                // Closing reports true, drops the activity reference and refills
                                // the pool.
                                closeCallBack?.invoke(true)
                                actRef.clear()
                                preload()
                            })
                            break@outer
                        }
                    }
                }
            }
        }
    }

    /**
     * Read from AdLimit on each access, so configuration changes apply at once; null without
     * configuration.
     */
    private val interAdIds: List<String>?
        get() = AdLimit.getAdMoteInfo()?.interstitial
}
