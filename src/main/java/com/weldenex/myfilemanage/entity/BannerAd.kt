/*
 * Ad slot state that also carries a banner view.
 */
package com.weldenex.myfilemanage.entity

import com.google.android.gms.ads.AdView

class BannerAd  : AdInfo() {
    /**
     * Transient, so the view is left out when the object is serialized.
     */
    @Transient
    var bannerView: AdView?=null
}
