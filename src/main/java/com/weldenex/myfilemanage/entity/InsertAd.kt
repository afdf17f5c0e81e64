/*
 * Extends AdInfo with an interstitial ad, which serialization skips, and a requestNext flag that
 * is kept.
 */
package com.weldenex.myfilemanage.entity

import com.google.android.gms.ads.interstitial.InterstitialAd

class InsertAd : AdInfo() {

    @Transient
    var insertAd : InterstitialAd? = null
    var requestNext = false
}
