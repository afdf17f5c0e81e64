/*
 * Keeps a shared pool of native ad loaders, one or more per configured placement id, and decides
 * when to start new loads and which ready ad to show. preload adds a new AdNativeMob for each
 * configured id that has no loading or ready entry, as long as neither the show limit nor the
 * click limit is reached. showNativeAd checks the activity, the config and the limits, then either
 * refills the pool and retries once a load succeeds, or shows the first ready ad in config order.
 * That ad leaves the pool, and showing it starts a new preload.
 */
package com.weldenex.myfilemanage.adNew

import android.app.Activity
import android.view.View
import com.weldenex.myfilemanage.base.MyApplication
import com.weldenex.myfilemanage.extend.isUseableAct
import java.lang.ref.WeakReference
import java.util.LinkedList
import strings.StringLookup

/**
 * 描述：作用：1、代理所有原生广告的加载、展示逻辑。2、判断合适调用预加载接口
 */
object NativeAdPool {
    /**
     * Shared by preload and showNativeAd. Entries leave when they have failed (neither loading nor
     * ready) or when they are taken to be shown.
     */
    private val nativeAdList = LinkedList<AdNativeMob>()

    private var adSite: String = ""


    // 当前是否有正在加载中的广告
    val isNativeAdLoading: Boolean
        get() = if (nativeAdList.isNotEmpty()) {
            nativeAdList.any { it.loading }
        } else {
            false
        }

    // 当前是否有已加载好待展示的广告
    val isNativeAdReady: Boolean
        get() = if (nativeAdList.isNotEmpty()) {
            nativeAdList.any { it.isReady() }
        } else {
            false
        }

    /**
     * 判断当前广告池是否都加载失败，同时移除既不在加载中也未就绪的广告
     */
    private fun isLoadFailed(): Boolean {
        // Example: a pool of [loading A, failed B] drops B and returns false, while [failed B,
        // failed C] ends empty and returns true. An empty pool returns false, so the readiness
        // check handles it instead.
        return if (nativeAdList.isNotEmpty()) {
            var result = true
            val iterator = nativeAdList.iterator()
            while (iterator.hasNext()) {
                val ad = iterator.next()
                if (ad.loading || ad.isReady()) {
                    result = false
                } else {
                    iterator.remove()
                }
            }
            result
        } else {
            false
        }
    }


    /**
     * 开始预加载指定广告id的广告
     */
    private fun startPreload(adId: String, loadBack: (result: Boolean) -> Unit) {
        val ad = AdNativeMob(MyApplication.mApplicationContext, adId)
        nativeAdList.add(ad)
        ad.preload(loadBack)
    }

    /**
     * @param isLaunchLoad 是否是app启动预加载native广告,启动预加载不需要记事件
     */
    fun preload(isLaunchLoad: Boolean = false, loadBack: ((Boolean) -> Unit)? = null) {
        if (!isLaunchLoad) {
            pointLoadBefore(StringLookup.lookup("", ""))
        }
        val config = getNativeAdIds()
        if (config.isNullOrEmpty()) {
            return
        }
        // Loads start only while native ads are under both the show limit and the click limit.
        if (!AdLimit.showCountLimited(AdLimit.AD_TYPE_NA)
            && !AdLimit.clickCountLimit(AdLimit.AD_TYPE_NA)
        ) {
            for (adId in getNativeAdIds()!!) {
                if (nativeAdList.isNotEmpty()) {
                    val ad = nativeAdList.firstOrNull { it.placeId == adId }
                    // This checks only the first entry for the id, so an id whose load is still
                    // running or already ready gets no duplicate loader.
                    if (ad == null || (!ad.loading && !ad.isReady())) {
                        startPreload(adId) { loadBack?.invoke(it) }
                    }
                } else {
                    startPreload(adId) { loadBack?.invoke(it) }
                }
            }
        }
    }


    fun showNativeAd(
        actRef: WeakReference<Activity>, container: View, adSite: String, holdView: View? = null
    ) {
        // This is stored before the activity check, so it is updated even when nothing is shown.
        this.adSite = adSite
        if (!isUseableAct(actRef.get())) {
            return
        }
        // 尝试展示广告
        // 1. 先判断有没有广告id, 2. 再判断有没有达限, 3. 再判断是否全部加载失败, 4. 再判断有没有广告是准备就绪的, 5. 最后展示第一个就绪的广告
        val config = getNativeAdIds()
        if (config.isNullOrEmpty()) {
            pointShowFailed(adSite, 3)
            return
        }
        if (AdLimit.showCountLimited(AdLimit.AD_TYPE_NA)
            || AdLimit.clickCountLimit(AdLimit.AD_TYPE_NA)
        ) {
            pointShowFailed(adSite, 2)
            return
        }
        if (isLoadFailed()) {
            pointShowFailed(adSite, 0)
            nativeAdList.clear()
            // preload starts one loader per id, and each one reports back. The flag makes sure
            // only the first successful result retries showNativeAd.
            var waiting = true
            preload { if (it && waiting) { waiting = false; showNativeAd(actRef, container, adSite, holdView) } }
            return
        }

        if (!isNativeAdReady) {
            pointShowFailed(adSite, 1)
            var waiting = true
            preload { if (it && waiting) { waiting = false; showNativeAd(actRef, container, adSite, holdView) } }
            return
        }
        // Ads are tried in config id order, so earlier ids have priority.
        for (adId in getNativeAdIds()!!) {
            if (nativeAdList.isEmpty()) {
                continue
            }
            val adsWithId = nativeAdList.filter { it.placeId == adId }

            if (adsWithId.isEmpty()) {
                continue
            }

            for (ad in adsWithId) {
                // Entries that are not loading are removed before the ready check, so an ad that
                // gets shown no longer stays in the pool.
                if (!ad.loading) {
                    nativeAdList.remove(ad)
                }
                if (ad.isReady()) {
                    // The first callback gets the show result. The trailing one preloads, clears
                    // the activity reference, hides the container and makes holdView visible.
                    ad.show(actRef, container, adSite, holdView, {
                        if (it) {
                            // 展示成功, 时间限制也要更新一次
                            AdLimit.addAdShowTime(adSite, System.currentTimeMillis())
                            preload()
                        } else {
                            pointShowFailed(adSite, 6)
                        }
                    }) {
                        preload()
                        actRef.clear()
                        container.visibility = View.GONE
                        holdView?.visibility = View.VISIBLE
                    }
                    // At most one ad is shown per call.
                    return
                }
            }
        }
    }
    /**
     * Returns null when AdLimit has no info, and callers treat that the same as an empty list.
     */
    private fun getNativeAdIds(): List<String>? =
        AdLimit.getAdMoteInfo()?.native
}
