/*
 * Loads ad, LTV and notification settings from Firebase Remote Config into shared mutable fields
 * that other code reads. initFireBase sets a one-hour minimum fetch interval and XML defaults.
 * initFireBaseData then parses whatever config is already active, calls next(false) and starts
 * fetchAndActivate. Success or failure of that fetch re-parses the values and calls next(true).
 */
package com.weldenex.myfilemanage.fireBase

import android.app.Activity

import com.google.android.gms.tasks.Task
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.weldenex.myfilemanage.R
import com.weldenex.myfilemanage.base.MyApplication
import com.weldenex.myfilemanage.http.UploadEventUtil
import com.weldenex.myfilemanage.utils.GsonUtil

import decoder.StringDecoder

object FireBaseUtil {

    /**
     * Both stay null until getFireData first runs.
     */
    var fireBaseLtvInfo: FireBaseLtvInfo? = null
    var fireBaseAdInfo: FireBaseAdInfo? = null

    /**
     * These defaults are restored whenever the config yields 0.
     */
    var loopNotifyInterval = 600
    var notifyRepeatCount = 5


    //判断是否成功
    var isLoadSuccess: Boolean? = null


    /**
     * Only a successful task with a non-null result sets isLoadSuccess, re-reads the values and
     * calls next(true). An unsuccessful task does nothing here and is handled by the failure
     * listener.
     */
    private fun onFetchTaskComplete(next: (success: Boolean) -> Unit, task: Task<Boolean>) {
        if (task.isSuccessful) {
            val updated = task.result
            if (updated != null) {
                isLoadSuccess = true
                getFireData()
                next(true)
                UploadEventUtil.instance.uploadCustomEvent(StringDecoder.decode("", ""))
            } else {
                UploadEventUtil.instance.uploadCustomEvent(StringDecoder.decode("", ""))
            }
        }
    }

    /**
     * Even on failure, values are re-read from the active config (XML defaults or an earlier
     * fetch), and next still receives true.
     */
    private fun onFetchTaskFailure(next: (success: Boolean) -> Unit, exception: Exception) {
        getFireData()
        next(true)
        UploadEventUtil.instance.uploadCustomEvent(StringDecoder.decode("", ""))
    }


    fun getFireData() {
        val remoteConfig = Firebase.remoteConfig
        val adJsonStr = remoteConfig.getString(MyApplication.mApplicationContext.getString(R.string.remote_config_key_ads))
        val ltvJsonStr = remoteConfig.getString(MyApplication.mApplicationContext.getString(R.string.remote_config_key_ltv))
        // A value of 0 is treated as unset. For example, 0 becomes 600 here and 0 becomes 5 for
        // the repeat count.
        loopNotifyInterval = remoteConfig.getValue(MyApplication.mApplicationContext.getString(R.string.remote_config_key_loop_interval)).asLong().toInt()
        if (loopNotifyInterval == 0) {
            loopNotifyInterval = 600
        }
        notifyRepeatCount = remoteConfig.getValue(MyApplication.mApplicationContext.getString(R.string.remote_config_key_repeat)).asLong().toInt()
        if (notifyRepeatCount == 0) {
            notifyRepeatCount = 5
        }
        // An empty config value yields a default instance instead of being parsed
        fireBaseAdInfo = if (adJsonStr.isEmpty()) FireBaseAdInfo()
        else GsonUtil.instance.mLocalGson.fromJson(adJsonStr, FireBaseAdInfo::class.java)
        fireBaseLtvInfo = if (ltvJsonStr.isEmpty()) FireBaseLtvInfo()
        else GsonUtil.instance.mLocalGson.fromJson(ltvJsonStr, FireBaseLtvInfo::class.java)

    }

    fun initFireBase() {
        val remoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = 3600
        }
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
    }


    /**
     * next can run twice: first with false on cached values, then with true once the fetch
     * settles.
     */
    fun initFireBaseData(act: Activity, next: (success: Boolean) -> Unit = {}) {
        getFireData()
        next(false)
        UploadEventUtil.instance.uploadCustomEvent(StringDecoder.decode("", ""))
        // The complete listener is scoped to act, while the failure listener is not.
        Firebase.remoteConfig.fetchAndActivate().addOnCompleteListener(act) {
            onFetchTaskComplete(next, it)
        }.addOnFailureListener {
            onFetchTaskFailure(next, it)
        }

    }


}
