package com.weldenex.myfilemanage.fireBase

import androidx.annotation.Keep

@Keep
data class AdMoteInfo(
    var Native:List<String> = listOf(),
    var Interstitial:List<String> = listOf(),
    var Splash:List<String> = listOf(),
    var imturn: AdTurnInfo?=null

    )
