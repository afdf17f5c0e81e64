/*
 * Deletes the files queued in CleanFileManger.mDeleteList, publishes their summed size as readable
 * text, and starts a once-per-second coroutine that sets cleanSuccess after a wait. The deletion
 * runs on the calling thread, while the timer is only launched, so cleanSize is set before the
 * first tick. The coroutine reads the passed activity's window focus and drives its animation view
 * and animator.
 */
package com.weldenex.myfilemanage.cleanStatus

import android.text.format.Formatter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.weldenex.myfilemanage.base.CleanType
import com.weldenex.myfilemanage.base.MyApplication
import com.weldenex.myfilemanage.base.TbKeyInfo
import com.weldenex.myfilemanage.extend.sendPermanentNotify
import com.weldenex.myfilemanage.main.CleanerMainAct
import com.weldenex.myfilemanage.model.BaseModel
import com.weldenex.myfilemanage.utils.CleanFileManger
import com.weldenex.myfilemanage.utils.SPUtil
import com.weldenex.myfilemanage.adNew.InterAdPool
import java.io.File
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import ObfuscatedSupportPackage.StringLookup

class CleanStatusModel : BaseModel() {

    var cleanSuccess = MutableLiveData(false)

    var cleanSize = MutableLiveData(StringLookup.decode("", ""))

    /**
     * Seconds are counted only while the activity has focus, and the count is not reset, so a
     * second deleteSize call resumes from the earlier total.
     */
    private var totalTime = 0L
    fun deleteSize(act: CleanStatusAct) {
        // Counts focused seconds and reports success once the wait (shorter when an ad is ready) is over
        viewModelScope.launch {
            while (isActive) {
                delay(1000)
                if (act.hasWindowFocus()) {
                    totalTime += 1
                    // With an ad ready, success fires on the second focused tick; otherwise it
                    // fires on the eighteenth, and unfocused seconds do not count.
                    if (totalTime >= if (InterAdPool.isInterAdReady) 2 else 18) {
                        cleanSuccess.value=true
                        act.mBinding.animationView.apply {
                            playAnimation()
                        }
                        act.animator.pause()
                        // Cancels only this launched coroutine, so the loop ends and success is
                        // posted once.
                        cancel()
                    }
                }
            }
        }

        // Sizes are summed from the list entries even when a file is missing or its delete fails,
        // so the reported total can exceed what was removed.
        var sum = 0L
        CleanFileManger.mDeleteList.forEach {
            sum += it.mFileSize
            val f = File(it.mFilePath)
            if (f.exists()) {
                f.delete()
            }
        }

        // Only CLEANPONE runs record the current millis followed by ":true" under isCleanJunk.
        if (CleanerMainAct.cleanType == CleanType.CLEANPONE) {
            SPUtil.instance
                .put(TbKeyInfo.isCleanJunk, System.currentTimeMillis().toString().plus(":true"))
        }

        cleanSize.value=Formatter.formatFileSize(MyApplication.mApplicationContext, sum)


        if (CleanerMainAct.cleanType == CleanType.CLEANIMG) {
            sendPermanentNotify(true)
        }


    }

}
