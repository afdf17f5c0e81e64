/*
 * Backs the screen shown after a clean. getCleanSize copies the clean type from CleanerMainAct,
 * totals and then empties CleanFileManger's delete list into a formatted freed size, picks a
 * description and starts a one-second countdown. When the countdown reaches zero it calls
 * mCloseContainer. For the device and battery types it also fills mDeviceInfo or mBatterInfo.
 * showNativeAd picks its ad slot from the same cleanType, so getCleanSize should run first.
 */
package com.weldenex.myfilemanage.cleanResult

import android.app.Activity
import android.os.Build
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.weldenex.myfilemanage.adNew.AdLimit
import com.weldenex.myfilemanage.adNew.AdUtils
import com.weldenex.myfilemanage.base.CleanType
import com.weldenex.myfilemanage.base.MyApplication
import com.weldenex.myfilemanage.base.TbKeyInfo
import com.weldenex.myfilemanage.entity.CleanBatteryInfo
import com.weldenex.myfilemanage.entity.CleanDeviceInfo
import com.weldenex.myfilemanage.extend.cleanRamFormatter
import com.weldenex.myfilemanage.extend.cleanStorageFormatter
import com.weldenex.myfilemanage.http.phoneSize
import com.weldenex.myfilemanage.main.CleanerMainAct
import com.weldenex.myfilemanage.model.BaseModel
import com.weldenex.myfilemanage.utils.CleanFileManger
import com.weldenex.myfilemanage.utils.GsonUtil
import com.weldenex.myfilemanage.utils.SPUtil
import ObfuscatedSupportPackage.StringLookup
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class CleanResultModel : BaseModel() {
    var cleanType = MutableLiveData(CleanType.CLEANPONE)//扫描类型
    var freeSize = MutableLiveData(StringLookup.decode("", ""))//释放的总大小
    var mDescribe = ""//描述文本
    var mCountDownTime = MutableLiveData(3)//按钮倒计时
    var mIKnowDescribe = MutableLiveData(StringLookup.decode("", ""))//按钮文本
    /**
     * The default does nothing, so the screen must assign this before the countdown ends or
     * nothing closes.
     */
    var mCloseContainer: (CleanType) -> Unit = { }//倒计时结束 关闭界面
    var mIsExpandContainer = true
    var mBatterInfo = MutableLiveData(CleanBatteryInfo())//电池信息
    var mDeviceInfo = MutableLiveData(CleanDeviceInfo())//设备信息

    /**
     * Reads the battery info cached as JSON in shared preferences under cleanBatteryInfo. If the
     * key is missing or its value is blank, mBatterInfo keeps its default instance.
     */
    private fun setBatteryInfo() {
        val spUtil = SPUtil.instance
        val key = TbKeyInfo.cleanBatteryInfo
        var json = ""
        if (spUtil.sp.contains(key)) {
            json = spUtil.sp.getString(key, "") as String
        }
        if (json.isNotEmpty()) {
            val gsonUtil = GsonUtil.instance
            val mInfo = if (json.isEmpty()) {
                CleanBatteryInfo::class.java.newInstance()
            } else {
                gsonUtil.mLocalGson.fromJson(json, CleanBatteryInfo::class.java)
            }
            mBatterInfo.value = mInfo
        }
    }

    /**
     * Builds the whole object before assigning it, so observers get a single update rather than
     * one per field.
     */
    private fun setDeviceInfo() {
        val info = CleanDeviceInfo().apply {
            cleanDeviceName = Build.DEVICE//设备名称
            cleanDeviceModel = Build.MODEL//设备模型
            cleanDeviceVersion = Build.VERSION.RELEASE//设备版本
            cleanDeviceCpu = Build.CPU_ABI//设备CPU类型
            cleanDeviceRam = cleanRamFormatter//设备内存
            cleanDeviceStorage = cleanStorageFormatter//设备储存
            cleanDeviceScreen = phoneSize//设备屏幕
        }
        mDeviceInfo.value = info
    }


    fun getCleanSize() {
        cleanType.value = CleanerMainAct.cleanType
        //获取清理文件大小
        var size: Long = 0
        // The total is taken before the clear below, which consumes the list, so a second call
        // reports 0. For example, files of 1000 and 2500 bytes give 3500, which formatFileSize
        // then renders.
        for (item in CleanFileManger.mDeleteList) {
            size += item.mFileSize
        }
        CleanFileManger.mDeleteList.clear()
        freeSize.value = android.text.format.Formatter.formatFileSize(MyApplication.mApplicationContext, size)

        mDescribe = when (cleanType.value) {
            CleanType.CLEANPONE, CleanType.CLEANIMG ->
                "freed up ${freeSize.value} storage"
            CleanType.SCREENSHOTSCLEAN -> "freed up ${freeSize.value} storage"
            CleanType.CLEANTRY ->
                StringLookup.decode("", "")
            CleanType.IMGTRY -> StringLookup.decode("", "")
            CleanType.ORGANIC_NO_PERMISSION_IMG ->
                StringLookup.decode("", "")
            CleanType.ORGANIC_NO_PERMISSION_PHONE ->
                StringLookup.decode("", "")
            else -> StringLookup.decode("", "")
        }
        //倒计时
        viewModelScope.launch {
            // Skips the countdown if it already reached zero, so a repeat call cannot close the
            // screen twice.
            if (mCountDownTime.value!! <= 0) return@launch
            delay(1000)
            // Starting from 3, each second the value goes 2 with label "2)", then 1 with "1)",
            // then 0. At 0 it sets the final label and calls mCloseContainer once, about three
            // seconds after launch.
            while (mCountDownTime.value!! > 0) {
                mCountDownTime.value = mCountDownTime.value!! - 1
                mIKnowDescribe.value = "${mCountDownTime.value})"
                if (mCountDownTime.value == 0) {
                    mIKnowDescribe.value = StringLookup.decode("", "")
                    mCloseContainer(cleanType.value!!)
                    break
                }
                delay(1000)
            }
        }
        // launch does not block, so the device or battery info is set right away while the
        // countdown runs.
        if (cleanType.value == CleanType.DEVICEINFO) {
            setDeviceInfo()
        }
        if (cleanType.value == CleanType.BATTERYINFO) {
            setBatteryInfo()
        }
    }

    fun showHomeEnterInsert(act: Activity, next: () -> Unit) {
        // Only a WeakReference to the activity is passed, and next runs from the ad helper's
        // callback.
        AdUtils.showInt(WeakReference(act), AdLimit.INT_Jinru) { next() }
    }

    /**
     * Device and battery results use NA_A2Result and every other type uses NA_AResult. Without
     * getCleanSize, the default CLEANPONE selects NA_AResult.
     */
    fun showNativeAd(act: Activity, adContainer: ViewGroup) {
        AdUtils.showNative(
            WeakReference(act),
            adContainer,
            if (cleanType.value != CleanType.DEVICEINFO && cleanType.value != CleanType.BATTERYINFO)
                AdLimit.NA_AResult else AdLimit.NA_A2Result
        )
    }
}
