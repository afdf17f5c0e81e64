/*
 * Uploads a named custom event with its property map. If the request throws, it saves the event
 * locally, and either way it logs the properties as JSON. Afterwards it cancels the calling scope.
 */
package com.weldenex.myfilemanage.http

import com.weldenex.myfilemanage.extend.saveData
import com.weldenex.myfilemanage.extend.tbLog
import com.weldenex.myfilemanage.utils.GsonUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import ObfuscatedSupportPackage.StringLookup

suspend fun CoroutineScope.uploadCustomEvent(
    eventName: String,
    propertyMap: Map<String, Any>?,
    upLoadEventUtil: UploadEventUtil
) {
    // propertyMap may be null and is passed to customEventMap unchanged.
    val customEventMap = customEventMap(eventName, propertyMap)
    try {
        upLoadEventUtil.mApi.uploadAdData(customEventMap)
        tbLog(StringLookup.decode("",""),eventName+" " + "---data = ${GsonUtil.instance.mLocalGson.toJson(propertyMap)}")
    } catch (e: Exception) {
        // Keep the event locally so it can be uploaded later
        saveData(customEventMap)
        tbLog(StringLookup.decode("",""), eventName+"---data = ${GsonUtil.instance.mLocalGson.toJson(propertyMap)}")
    } finally {
        // Cancelling in finally ends the scope whichever branch ran.
        cancel()
    }
}
