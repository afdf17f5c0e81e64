/*
 * Mutable, serializable state for one ad slot, holding its location, id, timing, show and click
 * counts, and loading and request flags. It is open so that subclasses such as BannerAd can extend
 * it.
 */
package com.weldenex.myfilemanage.entity

import java.io.Serializable

open class AdInfo : Serializable {
    // 加载广告位类型
    var adLocation: String = ""
    var adId: String = ""
    var timeCache: Long = 0
    var showNum: Int = 0
    var clickNum: Int = 0
    var isLoading: Boolean = false
    var isShowAd: Boolean = false
    var intervalTime: Long = 0
    // 是否需要请求广告
    var isRequest: Boolean = false
    // 老的广告位类型
    var oldAdLocation: String = ""
    var startLoadTime: Long = 0L
}
