/*
 * Groups two AdMoteInfo settings that Gson maps from the JSON keys "Organic" and "Ads".
 */
package com.weldenex.myfilemanage.fireBase

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FireBaseAdInfo(
    @SerializedName("Organic") val organic : AdMoteInfo = AdMoteInfo(),
    @SerializedName("Ads") val ads : AdMoteInfo = AdMoteInfo()
)
