package com.weldenex.myfilemanage.base

import com.weldenex.myfilemanage.listener.mNoGoActivityName
import java.lang.ref.WeakReference

/** App-wide state shared by the screens, notifications and receivers. */
object Config {
    /** Which features the recommendation dialog has already offered, in the order it offers them. */
    val mAlreadyRecommend = linkedMapOf(
        CleanType.DEVICEINFO to false,
        CleanType.BATTERYINFO to false,
        CleanType.CLEANPONE to false,
        CleanType.SCREENSHOTSCLEAN to false,
        CleanType.CLEANIMG to false
    )
    var mClickNotifyId = 0
    var mIntentAction = ""
    var useType = ""
    var goActivityName = mNoGoActivityName
    var fontType = ""
    /** True until the first start of this process has run the splash screen. */
    var isColdStart = true
    var isShowRecommend = false
    var isQuestRefreshPermanent = false
    var isJumpAd = false
    var finishOnScreenOnRef: WeakReference<*>? = null
    var mDingNotifyIndex = 0
    var mLoopNotifyIndex = 0

    fun isDebug() = false
}
