/*
 * Reports ad lifecycle steps, such as a load request, a load result, a show attempt or a show
 * failure, and ad revenue, through the UploadEventUtil singleton. Most functions build a small
 * parameter map whose keys and event name come from StringLookup, then upload it as a custom
 * event. Revenue takes a separate path: a dedicated paid event plus CleanLtvUtil. The functions
 * hold no state of their own.
 */
package com.weldenex.myfilemanage.adNew

import com.google.android.gms.ads.AdValue
import com.weldenex.myfilemanage.http.UploadEventUtil
import com.weldenex.myfilemanage.utils.CleanLtvUtil
import strings.StringLookup

/**
 *   埋点扩展
 */

fun pointLoad(
    adId: String, adType: String
) {
    // The keys are resolved on every call, and mapOf keeps insertion order, so parameters are sent
    // id first, then type.
    val map = mapOf(
        StringLookup.get("", "") to adId,
        StringLookup.get("", "") to adType
    )
    UploadEventUtil.getInstance().uploadCustomEvent(StringLookup.get("", ""), map)
}

fun pointLoadBefore(adType: String) {
    val map = mapOf(
        StringLookup.get("", "") to adType
    )
    UploadEventUtil.getInstance().uploadCustomEvent(StringLookup.get("", ""), map)
}

/**
 * Because loadTime and failCode sit beside strings, the map's value type widens to Any.
 */
fun pointLoadFailed(adId: String, adType: String, loadTime: Long, failCode: Int) {
    val map = mapOf(
        StringLookup.get("", "") to adId,
        StringLookup.get("", "") to adType,
        StringLookup.get("", "") to loadTime,
        StringLookup.get("", "") to failCode
    )
    UploadEventUtil.getInstance().uploadCustomEvent(StringLookup.get("", ""), map)
}

fun pointLoadSucceed(adId: String, adType: String, loadTime: Long) {
    val map = mapOf(
        StringLookup.get("", "") to adId,
        StringLookup.get("", "") to adType,
        StringLookup.get("", "") to loadTime
    )
    UploadEventUtil.getInstance().uploadCustomEvent(StringLookup.get("", ""), map)
}

/**
 * Revenue is sent twice: first as the paid event in the order type, site, value, id, source, then
 * to CleanLtvUtil with the same AdValue.
 */
fun pointPaided(
    adValue: AdValue, adType: String, adSite: String, adId: String, adSource: String
) {
    UploadEventUtil.getInstance().upLoadEvent(
        UploadEventUtil.mAdPaidEvent,
        adType,
        adSite,
        adValue,
        adId,
        adSource
    )

    CleanLtvUtil.trackAdRevenue(adValue, adSource)
}

fun pointShowBefore(adSite: String) {
    val map = mapOf(
        StringLookup.get("", "") to adSite
    )
    UploadEventUtil.getInstance().uploadCustomEvent(StringLookup.get("", ""), map)
}

fun pointShowFailed(adSite: String, failCode: Int) {
    val map = mapOf(
        StringLookup.get("", "") to adSite,
        StringLookup.get("", "") to failCode
    )
    UploadEventUtil.getInstance().uploadCustomEvent(StringLookup.get("", ""), map)
}

fun pointShowSucceed(adSite: String) {
}
