package com.weldenex.myfilemanage.fireBase

import androidx.annotation.Keep

@Keep
data class FireBaseLtvInfo(
    var AdLTV_OneDay_Top10Percent: Double = 0.0,
    var AdLTV_OneDay_Top20Percent: Double = 0.0,
    var AdLTV_OneDay_Top30Percent: Double = 0.0,
    var AdLTV_OneDay_Top40Percent: Double = 0.0,
    var AdLTV_OneDay_Top50Percent: Double = 0.0
)
