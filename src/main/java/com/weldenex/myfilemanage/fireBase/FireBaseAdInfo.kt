package com.weldenex.myfilemanage.fireBase

import androidx.annotation.Keep

@Keep
data class FireBaseAdInfo(
    val Organic : AdMoteInfo,
    val Ads : AdMoteInfo
)
