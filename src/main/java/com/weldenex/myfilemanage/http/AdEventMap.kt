/*
 * Builds an ad revenue event from the common session fields plus a properties map of ad type,
 * placement, revenue in micros, currency, source and unit id; a null adSource is sent as an empty
 * string.
 */
package com.weldenex.myfilemanage.http

import com.google.android.gms.ads.AdValue

/** 广告收益事件：公共字段和广告属性 */
fun getAdEventMap(
    adValue: AdValue, adId: String, adType: String, adLocation: String, adSource: String?
): Map<String, Any> = getSessionEventMap().apply {
    this[Constant.PROPERTIES] = mutableMapOf<String, Any>(
        Constant.ADTYPE to adType,
        Constant.ADLOCATION to adLocation,
        Constant.REVENUE_MICROS to adValue.valueMicros,
        Constant.CURRENCY_CODE to adValue.currencyCode,
        Constant.AD_SOURCE to (adSource ?: ""),
        Constant.ADUNITID to adId
    )
}
