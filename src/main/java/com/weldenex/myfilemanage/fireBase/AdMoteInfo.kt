/*
 * A Gson model that holds string lists under the JSON keys "Native", "Interstitial" and "Splash",
 * plus an optional AdTurnInfo read from the key imturn.
 */
package com.weldenex.myfilemanage.fireBase

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AdMoteInfo(
    @SerializedName("Native") var native:List<String> = listOf(),
    @SerializedName("Interstitial") var interstitial:List<String> = listOf(),
    @SerializedName("Splash") var splash:List<String> = listOf(),
    var imturn: AdTurnInfo?=null

    )
