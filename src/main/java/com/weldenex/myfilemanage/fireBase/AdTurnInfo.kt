/*
 * Seven Int settings, each matched in JSON by its exact field name and 0 unless set.
 */
package com.weldenex.myfilemanage.fireBase

import androidx.annotation.Keep

@Keep
data class AdTurnInfo(
    var NA_home:Int=0,
    var NA_A2Result:Int=0,
    var NA_AResult:Int=0,
    var INT_Adone:Int=0,
    var INT_Jinru:Int=0,
    var INT_fanhui:Int=0,
    var splash:Int=0,
)
