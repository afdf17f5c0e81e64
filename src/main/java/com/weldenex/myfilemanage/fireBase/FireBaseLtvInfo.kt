/*
 * Holds five one-day ad LTV values for the top 10, 20, 30, 40 and 50 percent, which Gson fills
 * from the matching JSON keys.
 */
package com.weldenex.myfilemanage.fireBase

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Each field defaults to 0.0, so any value not supplied stays 0.0.
 */
@Keep
data class FireBaseLtvInfo(
    @SerializedName("AdLTV_OneDay_Top10Percent") var adLTV_OneDay_Top10Percent: Double = 0.0,
    @SerializedName("AdLTV_OneDay_Top20Percent") var adLTV_OneDay_Top20Percent: Double = 0.0,
    @SerializedName("AdLTV_OneDay_Top30Percent") var adLTV_OneDay_Top30Percent: Double = 0.0,
    @SerializedName("AdLTV_OneDay_Top40Percent") var adLTV_OneDay_Top40Percent: Double = 0.0,
    @SerializedName("AdLTV_OneDay_Top50Percent") var adLTV_OneDay_Top50Percent: Double = 0.0
)
