/*
 * Keeps a pool of app-open ads, one requested per configured placement id, and shows the first
 * ready one in id order. preload adds loads only for ids with no ad that is loading or ready, and
 * skips all loading when no ids exist or the show or click limits are reached. showOpenAd checks
 * the activity, ids, limits and pool state in turn, reports most failures with a reason code and
 * reloads where needed. After an ad opens and again after it closes, preload runs so the pool
 * refills; the list is mutable state shared by every call on this singleton.
 */
package com.weldenex.myfilemanage.adNew

import android.app.Activity
import com.weldenex.myfilemanage.base.MyApplication
import com.weldenex.myfilemanage.extend.isUseableAct
import obfuscation.StringDecoder
import java.lang.ref.WeakReference

object OpenAdPool {

    /**
     * An entry stays while it is loading or ready, and is dropped by isLoadFailed or when
     * showOpenAd picks it while it is not loading.
     */
    private val openAdList: ArrayList<AdOpenMob> = arrayListOf()
    private var adSite = ""

    /**
     * 是否全部加载失败（同时移除加载失败的广告）
     */
    private fun isLoadFailed(): Boolean {
        // An empty pool returns false, so showOpenAd reaches the not-ready branch (code 1) instead
        // of the failed one.
        if (openAdList.isEmpty()) return false
        var failed = true
        val iterator = openAdList.iterator()
        while (iterator.hasNext()) {
            val ad = iterator.next()
            // Example: with one loading ad and one finished unready ad, the second is removed and
            // the result is false, because the loading one may still succeed.
            if (!ad.loading && !ad.isReady()) {
                iterator.remove()
                continue
            }
            failed = false
        }
        return failed
    }

    private fun startPreload(placeId: String) {
        val ad = AdOpenMob(MyApplication.mApplicationContext, placeId)
        ad.preload {
            /*调用上方isLoadFailed()方法就可以知道，每个广告是否加载成功了*/
        }
        openAdList.add(ad)
    }

    fun isOpenAdLoading(): Boolean {
        return openAdList.isNotEmpty() && openAdList.any { it.loading }
    }

    fun isOpenAdReady(): Boolean {
        return openAdList.isNotEmpty() && openAdList.any { it.isReady() }
    }

    /**
     * 预加载
     */
    fun preload(isLaunchLoad: Boolean = false) {
        if (!isLaunchLoad)
            pointLoadBefore(StringDecoder.decode("", ""))//点位 - 开屏广告加载之前
        val ids = openAdIds
        if (ids.isNullOrEmpty()) return
        // While a limit holds, no new loads start, so the pool only drains.
        if (AdLimit.showCountLimited(AdLimit.AD_TYPE_OP) || AdLimit.clickCountLimit(AdLimit.AD_TYPE_OP)) return
        ids.forEach { id ->
            if (openAdList.isNotEmpty()) {
                val ad = openAdList.find { it.placeId == id }
                // find returns the first match, so if that entry finished without an ad, a second
                // entry for the same id is added beside it.
                if (ad == null || (!ad.loading && !ad.isReady())) {
                    startPreload(id)
                }
            } else {
                startPreload(id)
            }
        }
    }

    /**
     * 显示广告
     * @param actRef      Activity弱引用
     * @param adSite      广告位置
     * @param closeCallBack 广告展示结束回调(true=广告弹出并且关闭, false=广告没弹出)
     */
    fun showOpenAd(
        actRef: WeakReference<Activity>,
        adSite: String,
        closeCallBack: ((Boolean) -> Unit)? = null
    ) {
        this.adSite = adSite
        if (!actRef.get().isUseableAct()) {
            closeCallBack?.invoke(false)
            return
        }
        val ids = openAdIds
        if (ids.isNullOrEmpty()) {
            closeCallBack?.invoke(false)
            pointShowFailed(adSite, 3)//失败原因：-id为空
            return
        }
        if (AdLimit.showCountLimited(AdLimit.AD_TYPE_OP) || AdLimit.clickCountLimit(AdLimit.AD_TYPE_OP)) {
            closeCallBack?.invoke(false)
            pointShowFailed(adSite, 2)//失败原因：-触发限制
            return
        }
        if (isLoadFailed()) {
            closeCallBack?.invoke(false)
            pointShowFailed(adSite, 0)//失败原因：-加载失败
            /*清空、重新加载*/
            openAdList.clear()
            preload()
            return
        }
        if (!isOpenAdReady()) {
            closeCallBack?.invoke(false)
            pointShowFailed(adSite, 1)//失败原因：-未加载广告
            /*重新加载*/
            preload()
            return
        }
        // The order of ids sets priority: the first ready ad found is shown and the method
        // returns.
        for (id in ids) {
            if (openAdList.isNotEmpty()) {
                val sampleAds = openAdList.filter { it.placeId == id }
                if (sampleAds.isEmpty()) continue
                sampleAds.forEach { sample ->
                    if (!sample.loading) openAdList.remove(sample)
                    if (!sample.isReady()) return@forEach
                    // The first callback reports whether the ad opened; on success it reloads and
                    // records the show time used by the limits.
                    sample.show(actRef, adSite,{ isOpen ->
                        if (isOpen) {
                            /*展示成功-保存展示次数-重新加载*/
                            preload()
                            AdLimit.addAdShowTime(adSite, System.currentTimeMillis())
                        } else {
                            /*未成功展示-展示异常上报*/
                            pointShowFailed(adSite, 6)/*失败原因：-未弹出*/
                        }
                    }){
                        // The second callback runs on close: the caller gets true, the activity
                        // reference is cleared and the pool refills.
                        closeCallBack?.invoke(true)//广告展示结束
                        actRef.clear()
                        /*关闭广告后-重新加载*/
                        preload()
                    }
                    return
                }
            }
        }
    }

    /**
     * Read again on each access, so a changed config takes effect on the next call, and it is null
     * when no config or splash list exists.
     */
    private val openAdIds get() = AdLimit.getAdMoteInfo()?.splash
}
