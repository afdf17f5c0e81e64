/*
 * Builds an ad revenue event from an AdValue and sends it through the upload API. If the request
 * throws, it saves the event locally instead, and either way it cancels the scope it runs in.
 */
package com.weldenex.myfilemanage.http

import com.google.android.gms.ads.AdValue
import com.weldenex.myfilemanage.extend.saveData
import com.weldenex.myfilemanage.extend.tbLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

suspend fun CoroutineScope.upLoadEvent(
    adValue: AdValue?,
    adId: String?,
    adType: String?,
    adLocation: String?,
    adSource: String?,
    upLoadEventUtil: UploadEventUtil,
    eventName: String
) {
    if (adValue == null) return
    // adId, adType and adLocation are force-unwrapped here, so a null one throws before the try
    // block and nothing is saved.
    val data = getAdEventMap(adValue, adId!!, adType!!, adLocation!!, adSource)
    try {
        upLoadEventUtil.mApi.uploadAdData(data)
        tbLog("$eventName------uploadSuccess--$adLocation->", "")
    } catch (e: Exception) {
        // Keep the event locally so it can be uploaded later
        saveData(data)
        tbLog("$eventName------uploadFailed--$adLocation->", "")
    } finally {
        // This runs after both success and failure, so the calling scope always ends.
        cancel()
    }
}
