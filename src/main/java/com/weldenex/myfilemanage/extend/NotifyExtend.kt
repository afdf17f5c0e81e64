/*
 * Shows the app's notifications: a prompt to turn notifications on, rotating reminder
 * notifications, and a persistent notification that can back a foreground service. sendDingNotify
 * and sendLoopNotify advance counters in Config and pass a notification id to sendDingMsgNotify or
 * sendMsgNotify. Those two pick the text, icons and tap target for that id, then hand RemoteViews
 * lambdas to tbNotify. tbNotify creates the channel, builds five activity PendingIntents in a
 * fixed order, posts the notification and returns its builder, which startInterLoop reposts every
 * four seconds on notifyScope. Shared state is the dialog flag, the single repost job mJob, and
 * timestamps kept through SPUtil and CustomTimeHelper.
 */
package com.weldenex.myfilemanage.extend

import activity.BaseActivity
import android.Manifest
import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import colors.ColorUtil
import com.weldenex.myfilemanage.R
import com.weldenex.myfilemanage.base.CleanType
import com.weldenex.myfilemanage.base.Config
import com.weldenex.myfilemanage.base.MyApplication
import com.weldenex.myfilemanage.cleanReceiver.mChargingEndKey
import com.weldenex.myfilemanage.cleanReceiver.mChargingStartKey
import com.weldenex.myfilemanage.cleanScan.CleanScanAct
import com.weldenex.myfilemanage.cleanService.CleanService
import com.weldenex.myfilemanage.cleanStatus.CleanStatusAct
import com.weldenex.myfilemanage.dialog.SureNotifyDialog
import com.weldenex.myfilemanage.fireBase.FireBaseUtil
import com.weldenex.myfilemanage.http.UploadEventUtil
import com.weldenex.myfilemanage.http.getPointCleanTypeFromNotifyId
import com.weldenex.myfilemanage.http.getPointSceneFromNotifyId
import com.weldenex.myfilemanage.listener.MyActivityLifecycleCallbacks
import com.weldenex.myfilemanage.splash.SplashAct
import com.weldenex.myfilemanage.utils.CustomTimeHelper
import com.weldenex.myfilemanage.utils.PhoneUtils
import com.weldenex.myfilemanage.utils.SPUtil
import decoder.StringDecoder
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import kotlin.random.Random

/**
 * Keeps a second permission dialog from opening while one is up. It is set true right after the
 * dialog is shown and set false by either dialog button, or when notifications turn out to be
 * enabled already.
 */
var isShowNotifyDialog = false
/**
 * The one repost loop that is running. startInterLoop cancels it before launching a new one, so
 * only the most recently sent reminder keeps being reposted.
 */
var mJob: Job? = null
/**
 * Uses the Main dispatcher, so the repeated notify calls run on the UI thread. Its parent is a
 * plain Job, not a SupervisorJob, so a child that throws cancels the whole scope, and later
 * launches in it do not run.
 */
val notifyScope = CoroutineScope(Dispatchers.Main + Job() + CoroutineName(StringDecoder.of("", "")))
// Extras of a notification tap: written by getPendingIntent, read by BaseAct.initData
val mNotifyIdKey = StringDecoder.of("", "")
val mCleanTypeKey = StringDecoder.of("", "")
val mIntentActionKey = StringDecoder.of("", "")
// Date the notification prompt was cancelled (snoozed for a day); cleared when allowed or on the back key
val mNotifyCancelKey = StringDecoder.of("", "")
// Time of the last loop notification: sendLoopNotify(1) and CustomTimeHelper write it, bigNotifyEnable reads it
val mLoopNotifyTimeKey = StringDecoder.of("", "")
// Time of the last 850 reminder, read by CustomTimeHelper for its once-a-day rule
val mDingNotifyTimeKey = StringDecoder.of("", "")

/**
 * On Android 13 and later the answer comes from checkMyPermission for POST_NOTIFICATIONS. Earlier
 * releases have no runtime notification permission, so the app-wide enabled switch is read
 * instead.
 */
fun isOpenNotify(): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        checkMyPermission(
            arrayOf(
                Manifest.permission.POST_NOTIFICATIONS
            )
        )
    } else {
        NotificationManagerCompat.from(
            MyApplication.mApplicationContext
        ).areNotificationsEnabled()
    }
}

/**
 * Runs next at once when notifications are on or the prompt was snoozed less than a day ago.
 * Otherwise it shows SureNotifyDialog, and next then runs only if the user picks cancel. Example:
 * cancel is tapped, then 10 hours later the difference is 36,000,000 ms, which is below
 * 86,400,000, so next runs with no dialog. After 25 hours the difference is 90,000,000 ms, so the
 * dialog shows again.
 */
fun BaseActivity.notifyEnabled(next: () -> Unit = NotifyEnabledAction) {
    // These early returns skip next as well, so the caller's follow-up does not run while a dialog
    // is already open or the activity is going away.
    if (isShowNotifyDialog) return
    if (isFinishing || isDestroyed) return
    // Read before the dialog exists so the sure lambda can capture them. The uid is used only on
    // the settings path for releases before Android O.
    val mApplicationInfo = MyApplication.mApplicationContext.applicationInfo
    val mPackageName = MyApplication.mApplicationContext.applicationContext.packageName
    val mUid = mApplicationInfo.uid
    if (!isOpenNotify()) {
        val cancelTimeKey = mNotifyCancelKey
        var date = ""
        if (SPUtil.instance.sp.contains(cancelTimeKey)) {
            date = SPUtil.instance.sp.getString(cancelTimeKey, "") as String
        }
        if (date.isNotEmpty()) {
            // The current time goes through the same millsToStr and strToMills round trip as the
            // stored value, so both sides are compared at the same resolution.
            val lastTime = date.strToMills()
            val currentDate =
                System.currentTimeMillis()
                    .millsToStr().strToMills()
            val todayTime = currentDate - lastTime
            // A negative difference, such as after the clock is moved back, also counts as
            // snoozed. 24*60*60*1000 is 86,400,000, which fits in an Int.
            if (todayTime < 0 || todayTime < 24 * 60 * 60 * 1000) {
                next()
                return
            }
        }
        val dialogFragment = SureNotifyDialog()
        // Opens the system notification settings for this package. next is not called on this
        // path.
        dialogFragment.sureClick = {
            val intent = Intent()
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            when {
                // From Android O the per-app notification settings page takes the package as an
                // extra. Older releases open the app details page, addressed by a package-scheme
                // Uri built from resources, with the uid added as an extra.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, mPackageName)
                }
                else -> {
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    intent.data = Uri.fromParts(getString(R.string.package_scheme), mPackageName, null)
                    intent.putExtra(getString(R.string.extra_app_uid), mUid)
                }
            }
            startActivity(intent)
            isShowNotifyDialog = false
            UploadEventUtil.instance.uploadCustomEvent(
                StringDecoder.of("", "")
            )
        }
        // Stores the current time as the snooze start, so any call within the next 24 hours goes
        // straight to next.
        dialogFragment.cancelClick = {
            isShowNotifyDialog = false
            SPUtil.instance.put(
                mNotifyCancelKey,
                System.currentTimeMillis().millsToStr()
            )
            next()
        }
        dialogFragment.show(
            supportFragmentManager,
            StringDecoder.of("", "")
        )
        // Set only after show succeeds, so repeated calls return early through the
        // isShowNotifyDialog guard until a button clears the flag.
        isShowNotifyDialog = true
        MyActivityLifecycleCallbacks.isRequestPermission = true
        UploadEventUtil.instance.uploadCustomEvent(
            StringDecoder.of("", "")
        )
    } else {
        // Clears the snooze date while notifications are on. If they are turned off later, the
        // empty date skips the snooze check and the prompt appears at once.
        SPUtil.instance.put(
            mNotifyCancelKey,
            ""
        )
        isShowNotifyDialog = false
        next()
    }
}

/**
 * Rotates through three reminders, 840, 540 and 640, one per call. Example: an index of 2 sends
 * 640, then the index becomes 3 and wraps to 0. The early returns above leave the index alone, but
 * a send that sendDingMsgNotify itself skips still advances it.
 */
fun sendDingNotify() {
    if (!isOpenNotify()) return
    if (CleanService.mScreenIsLocked) return
    Config.apply {
        when (mDingNotifyIndex) {
            0 -> {
                sendDingMsgNotify(
                    isUpdate = true,
                    notifyId = 840
                )
            }
            1 -> {
                sendDingMsgNotify(
                    isUpdate = true,
                    notifyId = 540
                )
            }
            2 -> {
                sendDingMsgNotify(
                    isUpdate = true,
                    notifyId = 640
                )
            }
        }
        mDingNotifyIndex++
        if (mDingNotifyIndex == 3) mDingNotifyIndex = 0
    }

}

/**
 * f selects the family: 0 picks the ids ending in 10, and any other value picks those ending in
 * 20, across five categories rotated by mLoopNotifyIndex. Example: index 3 with f=1 sends 420,
 * stores the loop time, and moves the index to 4.
 */
fun sendLoopNotify(f: Int) {
    if (!isOpenNotify()) return
    if (CleanService.mScreenIsLocked) return
    Log.e(StringDecoder.of("", ""), "sendLoopNotify-----$f")
    Config.apply {
        when (mLoopNotifyIndex) {
            0 -> {
                sendMsgNotify(
                    isUpdate = true,
                    notifyId = if (f == 0) 810 else 820
                )
            }
            1 -> {
                sendMsgNotify(
                    isUpdate = true,
                    notifyId = if (f == 0) 610 else 620
                )
            }
            2 -> {
                sendMsgNotify(
                    isUpdate = true,
                    notifyId = if (f == 0) 510 else 520
                )
            }
            3 -> {
                sendMsgNotify(
                    isUpdate = true,
                    notifyId = if (f == 0) 410 else 420
                )
            }
            4 -> {
                sendMsgNotify(
                    isUpdate = true,
                    notifyId = if (f == 0) 310 else 320
                )
            }
        }
        // The loop time is written whenever f is 1, even when sendMsgNotify returned without
        // posting. sendDingMsgNotify later reads it as the start of its day count.
        if (f == 1) {
            SPUtil.instance.put(
                mLoopNotifyTimeKey,
                System.currentTimeMillis()
            )
        }
        mLoopNotifyIndex++
        if (mLoopNotifyIndex == 5)
            mLoopNotifyIndex = 0
    }

}

/**
 * isUpdate allows replacing a notification with the same id that is still showing; without it such
 * an id is skipped. The foreground check means nothing is posted while the app itself is on
 * screen.
 */
@SuppressLint("SuspiciousIndentation")
fun sendDingMsgNotify(
    isUpdate: Boolean = false,
    context: Context = MyApplication.mApplicationContext,
    notifyId: Int = 810,
    intentAction: String = ""
) {
    if (!isOpenNotify()) return
    if (CleanService.mScreenIsLocked) return
    if (isForegroundApp(MyApplication.mApplicationContext)) return
    // Only ids currently posted by this app are listed, so a reminder the user swiped away can be
    // sent again even with isUpdate false.
    val activeNotifications = tbNotificationManager.activeNotifications.map { it.id }
    if (notifyId in activeNotifications && !isUpdate)
        return

    // nonClickDays is the number of whole days since the last loop notification, and it is used
    // only in the 850 text. Example: a time stored 2.5 days ago truncates to 2, and the text reads
    // "3 day". With no stored value the start is -1, so the count spans nearly the whole epoch.
    val lastTimeKey = mLoopNotifyTimeKey
    var lastLoopNotifyTime = -1L
    if (SPUtil.instance.sp.contains(lastTimeKey)) {
        lastLoopNotifyTime = SPUtil.instance.sp.getLong(lastTimeKey, lastLoopNotifyTime)
    }
    val nonClickDays =
        TimeUnit.MILLISECONDS.toDays(
            System.currentTimeMillis() - lastLoopNotifyTime
        )
    // 850 keeps its time in preferences, so it survives a restart. Every other id only updates the
    // in-memory CustomTimeHelper.lastDingNotifyTime.
    when (notifyId) {
        640 -> CustomTimeHelper.lastDingNotifyTime = System.currentTimeMillis()
        840 -> CustomTimeHelper.lastDingNotifyTime = System.currentTimeMillis()
        850 -> {
            SPUtil.instance.put(
                mDingNotifyTimeKey,
                System.currentTimeMillis()
            )
        }
        540 -> {
            CustomTimeHelper.lastDingNotifyTime = System.currentTimeMillis()
        }
        else -> CustomTimeHelper.lastDingNotifyTime = System.currentTimeMillis()
    }

    val notifyBuild = SpannableStringBuilder()
    when (notifyId) {
        540 -> {
            notifyBuild.append(StringDecoder.of("", ""))
        }
        640 -> {
            notifyBuild.append(StringDecoder.of("", ""))
            // The arguments are evaluated left to right. The start is the length before the
            // append, and append returns the builder, so the end is the length after it. The red
            // span therefore covers exactly the appended number. Example: a 20-character prefix
            // and a value of 512 give a span from 20 to 23.
            notifyBuild.setSpan(
                ForegroundColorSpan(ColorUtil.getColor(context, R.color.tc_red)),
                notifyBuild.length,
                notifyBuild.append("${PhoneUtils.getAvailableMemoryInMB(context)}").length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        840 -> {
            notifyBuild.append(StringDecoder.of("", ""))
        }
        850 -> {
            SPUtil.instance.put(
                mDingNotifyTimeKey,
                System.currentTimeMillis()
            )
            notifyBuild.append(StringDecoder.of("", ""))
            notifyBuild.setSpan(
                ForegroundColorSpan(ColorUtil.getColor(context, R.color.tc_red)),
                notifyBuild.length,
                notifyBuild.append((nonClickDays + 1).toString() + " day").length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }
    // Makes an immutable copy of the styled text, which the same value is then given to all three
    // RemoteViews.
    val describe = SpannedString(notifyBuild)

    // Ids outside these four get an empty button label.
    val mClickText = when (notifyId) {
        640 -> StringDecoder.of("", "")
        840 -> StringDecoder.of("", "")
        850 -> StringDecoder.of("", "")
        540 -> StringDecoder.of("", "")
        else -> ""
    }
    // tbNotify posts the notification straight away and returns its builder, and startInterLoop
    // then reposts that builder. The title and content are empty because the custom layouts carry
    // all the text.
    startInterLoop(
        context, notifyId,
        tbNotificationManager.tbNotify(
            context = context,
            title = "",
            content = "",
            largeIcon = R.mipmap.icon_notification,
            smallIcon = R.mipmap.icon_notification,
            notifyId = notifyId,
            flags = Notification.FLAG_AUTO_CANCEL,
            layoutId = R.layout.item_ding_small_layout,
            headLayoutId = R.layout.item_ding_head_layout,
            bigLayoutId = R.layout.item_ding_big_layout,
            ongoing = true,
            remoteView = {
                when (notifyId) {
                    // The PendingIntent list is always ordered clean phone, clean images, device
                    // info, battery, screenshots. Here 540 uses battery at index 3, 640 uses
                    // device info at index 2, and 840 and 850 use clean phone at index 0. The same
                    // mapping is repeated in the big and heads-up lambdas.
                    540 -> {
                        setOnClickPendingIntent(R.id.lin_ding, it[3])
                        setImageViewResource(R.id.imageCore, R.mipmap.icon_ding_battery)
                        setImageViewResource(R.id.imageBg, R.mipmap.icon_ding_battery_bg)
                        setTextViewText(R.id.textCon, describe)
                        setTextViewText(R.id.textClick, mClickText)
                        setViewVisibility(R.id.textTitle, View.GONE)
                    }
                    640 -> {
                        setOnClickPendingIntent(R.id.lin_ding, it[2])
                        setImageViewResource(R.id.imageCore, R.mipmap.icon_ding_device)
                        setImageViewResource(R.id.imageBg, R.mipmap.icon_ding_device_bg)
                        setTextViewText(R.id.textCon, describe)
                        setTextViewText(R.id.textClick, mClickText)
                        setViewVisibility(R.id.textTitle, View.GONE)
                    }
                    840 -> {
                        setOnClickPendingIntent(R.id.lin_ding, it[0])
                        setImageViewResource(R.id.imageCore, R.mipmap.icon_ding_junk)
                        setImageViewResource(R.id.imageBg, R.mipmap.icon_ding_junk_bg)
                        setTextViewText(R.id.textCon, describe)
                        setTextViewText(R.id.textClick, mClickText)
                        setViewVisibility(R.id.textTitle, View.GONE)
                    }
                    // 850 is the only variant that shows textTitle; the other three hide it.
                    850 -> {
                        setOnClickPendingIntent(R.id.lin_ding, it[0])
                        setImageViewResource(R.id.imageCore, R.mipmap.icon_ding_24_junk)
                        setImageViewResource(R.id.imageBg, R.mipmap.icon_ding24_junk)
                        setTextViewText(R.id.textCon, describe)
                        setTextViewText(R.id.textClick, mClickText)
                        setViewVisibility(R.id.textTitle, View.VISIBLE)
                    }
                }
            },
            bigRemoteView = {
                when (notifyId) {
                    540 -> {
                        setOnClickPendingIntent(R.id.lin_ding, it[3])
                        setImageViewResource(R.id.imageCore, R.mipmap.icon_ding_battery)
                        setImageViewResource(R.id.imageBg, R.mipmap.icon_ding_battery_bg)
                        setTextViewText(R.id.textCon, describe)
                        setTextViewText(R.id.textClick, mClickText)
                        setViewVisibility(R.id.textTitle, View.GONE)
                    }
                    640 -> {
                        setOnClickPendingIntent(R.id.lin_ding, it[2])
                        setImageViewResource(R.id.imageCore, R.mipmap.icon_ding_device)
                        setImageViewResource(R.id.imageBg, R.mipmap.icon_ding_device_bg)
                        setTextViewText(R.id.textCon, describe)
                        setTextViewText(R.id.textClick, mClickText)
                        setViewVisibility(R.id.textTitle, View.GONE)
                    }
                    840 -> {
                        setOnClickPendingIntent(R.id.lin_ding, it[0])
                        setImageViewResource(R.id.imageCore, R.mipmap.icon_ding_junk)
                        setImageViewResource(R.id.imageBg, R.mipmap.icon_ding_junk_bg)
                        setTextViewText(R.id.textCon, describe)
                        setTextViewText(R.id.textClick, mClickText)
                        setViewVisibility(R.id.textTitle, View.GONE)
                    }
                    850 -> {
                        setOnClickPendingIntent(R.id.lin_ding, it[0])
                        setImageViewResource(R.id.imageCore, R.mipmap.icon_ding_24_junk)
                        setImageViewResource(R.id.imageBg, R.mipmap.icon_ding24_junk)
                        setTextViewText(R.id.textCon, describe)
                        setTextViewText(R.id.textClick, mClickText)
                        setViewVisibility(R.id.textTitle, View.VISIBLE)
                    }
                }
            },
            headRemoteView = {
                when (notifyId) {
                    540 -> {
                        setOnClickPendingIntent(R.id.lin_ding, it[3])
                        setImageViewResource(R.id.imageCore, R.mipmap.icon_ding_battery)
                        setImageViewResource(R.id.imageBg, R.mipmap.icon_ding_battery_bg)
                        setTextViewText(R.id.textCon, describe)
                        setTextViewText(R.id.textClick, mClickText)
                        setViewVisibility(R.id.textTitle, View.GONE)
                    }
                    640 -> {
                        setOnClickPendingIntent(R.id.lin_ding, it[2])
                        setImageViewResource(R.id.imageCore, R.mipmap.icon_ding_device)
                        setImageViewResource(R.id.imageBg, R.mipmap.icon_ding_device_bg)
                        setTextViewText(R.id.textCon, describe)
                        setTextViewText(R.id.textClick, mClickText)
                        setViewVisibility(R.id.textTitle, View.GONE)
                    }
                    840 -> {
                        setOnClickPendingIntent(R.id.lin_ding, it[0])
                        setImageViewResource(R.id.imageCore, R.mipmap.icon_ding_junk)
                        setImageViewResource(R.id.imageBg, R.mipmap.icon_ding_junk_bg)
                        setTextViewText(R.id.textCon, describe)
                        setTextViewText(R.id.textClick, mClickText)
                        setViewVisibility(R.id.textTitle, View.GONE)
                    }
                    850 -> {
                        setOnClickPendingIntent(R.id.lin_ding, it[0])
                        setImageViewResource(R.id.imageCore, R.mipmap.icon_ding_24_junk)
                        setImageViewResource(R.id.imageBg, R.mipmap.icon_ding24_junk)
                        setTextViewText(R.id.textCon, describe)
                        setTextViewText(R.id.textClick, mClickText)
                        setViewVisibility(R.id.textTitle, View.VISIBLE)
                    }
                }
            },
            intentAction = intentAction
        )
    )

    // Sends an analytics event with the clean type and scene derived from the id, once per call,
    // not on each repost.
    UploadEventUtil.instance.uploadCustomEvent(
        StringDecoder.of("", ""),
        mapOf(
            StringDecoder.of("", "") to notifyId.getPointCleanTypeFromNotifyId(),
            StringDecoder.of("", "") to notifyId.getPointSceneFromNotifyId()
        )
    )

}

/**
 * Same flow as sendDingMsgNotify, but each family of three ids (ending in 10, 20 and 30) shares
 * one text, icon and tap target. The notification is not marked ongoing, so it is not colorized.
 */
@SuppressLint("SuspiciousIndentation")
fun sendMsgNotify(
    isUpdate: Boolean = false,
    context: Context = MyApplication.mApplicationContext,
    notifyId: Int = 810,
    intentAction: String = ""
) {
    if (!isOpenNotify()) return
    if (CleanService.mScreenIsLocked) return
    if (isForegroundApp(MyApplication.mApplicationContext)) return
    val activeNotifications = tbNotificationManager.activeNotifications.map { it.id }
    if (notifyId in activeNotifications && !isUpdate)
        return
    val notifyBuild = when (notifyId) {
        310, 320, 330 -> {
            StringDecoder.of("", "")
        }
        410, 420, 430 -> {
            StringDecoder.of("", "")
        }
        510, 520, 530 -> {
            // The charging duration comes from the start and end times kept by the charging
            // receiver. Example: a start at 10:00 and an end at 11:25 give 5,100,000 ms, so
            // toHours is 1, toMinutes is 85, and 85 % 60 is 25, which yields "1h 25min". If either
            // time is missing, the fallback text is used instead.
            val startKey = mChargingStartKey
            var chargingStartTime = -1L
            if (SPUtil.instance.sp.contains(startKey)) {
                chargingStartTime = SPUtil.instance.sp.getLong(startKey, chargingStartTime)
            }
            val endKey = mChargingEndKey
            var chargingEndTime = -1L
            if (SPUtil.instance.sp.contains(endKey)) {
                chargingEndTime = SPUtil.instance.sp.getLong(endKey, chargingEndTime)
            }
            val time = chargingEndTime - chargingStartTime
            val hourseDiff = TimeUnit.MILLISECONDS.toHours(time)
            val minuteDiff = TimeUnit.MILLISECONDS.toMinutes(time) % 60
            val timeDifference = if (chargingStartTime == -1L || chargingEndTime == -1L)
                StringDecoder.of(
                    "",
                    ""
                )
            else "${hourseDiff}h ${minuteDiff}min"
            // The wording depends on the broadcast action that triggered the call: connected,
            // disconnected, or anything else.
            if (intentAction == Intent.ACTION_POWER_CONNECTED) StringDecoder.of(
                "",
                ""
            )
            else if (intentAction == Intent.ACTION_POWER_DISCONNECTED) "The charging time is $timeDifference"
            else StringDecoder.of("", "")
        }
        610, 620, 630 -> {
            "Memory usage has reached ${PhoneUtils.getAvailableMemoryInMB(context)}"
        }
        777 -> {
            StringDecoder.of("", "")
        }
        810, 820, 830 -> {
            if (intentAction == StringDecoder.of("", "")) StringDecoder.of("", "")
            else StringDecoder.of("", "")
        }
        888 -> {
            StringDecoder.of("", "")
        }
        else -> {
            ""
        }
    }

    startInterLoop(
        context, notifyId,
        tbNotificationManager.tbNotify(
            context = context,
            title = StringDecoder.of("", ""),
            content = "",
            largeIcon = R.mipmap.icon_notification,
            smallIcon = R.mipmap.icon_notification,
            notifyId = notifyId,
            flags = Notification.FLAG_AUTO_CANCEL,
            layoutId = R.layout.item_msg_notify,
            headLayoutId = R.layout.item_msg_notify_header,
            bigLayoutId = R.layout.item_msg_notify_big,
            ongoing = false,
            remoteView = {
                when (notifyId) {
                    // Tap targets by family: 810 cleans the phone, 610 opens device info, 510
                    // battery, 410 screenshots, 310 images. 777 and 888 use index 0, and
                    // getPendingIntent already forces those two ids to the phone clean type.
                    810, 820, 830 -> {
                        setOnClickPendingIntent(R.id.mNotifyClean, it[0])
                        setImageViewResource(R.id.mNotifySmallImg, R.mipmap.icon_cn_clean)
                        setTextViewText(R.id.mNotifySmallDescribe, notifyBuild)
                    }
                    610, 620, 630 -> {
                        setOnClickPendingIntent(R.id.mNotifyClean, it[2])
                        setImageViewResource(R.id.mNotifySmallImg, R.mipmap.icon_cn_device)
                        setTextViewText(R.id.mNotifySmallDescribe, notifyBuild)
                    }
                    510, 520, 530 -> {
                        setOnClickPendingIntent(R.id.mNotifyClean, it[3])
                        setImageViewResource(R.id.mNotifySmallImg, R.mipmap.icon_cn_battery)
                        setTextViewText(R.id.mNotifySmallDescribe, notifyBuild)
                    }
                    410, 420, 430 -> {
                        setOnClickPendingIntent(R.id.mNotifyClean, it[4])
                        setImageViewResource(R.id.mNotifySmallImg, R.mipmap.icon_cn_screenshot)
                        setTextViewText(R.id.mNotifySmallDescribe, notifyBuild)
                    }
                    310, 320, 330 -> {
                        setOnClickPendingIntent(R.id.mNotifyClean, it[1])
                        setImageViewResource(R.id.mNotifySmallImg, R.mipmap.icon_cn_img)
                        setTextViewText(R.id.mNotifySmallDescribe, notifyBuild)
                    }
                    777 -> {
                        setOnClickPendingIntent(R.id.mNotifyClean, it[0])
                        setImageViewResource(R.id.mNotifySmallImg, R.mipmap.icon_cn_un_install_app)
                        setTextViewText(R.id.mNotifySmallDescribe, notifyBuild)
                    }
                    888 -> {
                        setOnClickPendingIntent(R.id.mNotifyClean, it[0])
                        setImageViewResource(R.id.mNotifySmallImg, R.mipmap.icon_cn_install_app)
                        setTextViewText(R.id.mNotifySmallDescribe, notifyBuild)
                    }
                }
            },
            bigRemoteView = {
                setOnClickPendingIntent(R.id.mNotifyClean, it[0])
                setTextViewText(R.id.mNotifyStorage, getCleanStorage())
                setTextViewText(R.id.mNotifyRam, getCleanRam())
                when (notifyId) {
                    810, 820, 830 -> {
                        setOnClickPendingIntent(R.id.mNotifyClean, it[0])
                        setImageViewResource(R.id.mNotifyImg, R.mipmap.icon_cn_clean)
                        setTextViewText(R.id.mNotifyDescribe, notifyBuild)
                        setTextViewText(R.id.mNotifyClean, StringDecoder.of("", ""))
                    }
                    610, 620, 630 -> {
                        setOnClickPendingIntent(R.id.mNotifyClean, it[2])
                        setImageViewResource(R.id.mNotifyImg, R.mipmap.icon_cn_device)
                        setTextViewText(R.id.mNotifyDescribe, notifyBuild)
                        setTextViewText(R.id.mNotifyClean, StringDecoder.of("", ""))
                    }
                    510, 520, 530 -> {
                        setOnClickPendingIntent(R.id.mNotifyClean, it[3])
                        setImageViewResource(R.id.mNotifyImg, R.mipmap.icon_cn_battery)
                        setTextViewText(R.id.mNotifyDescribe, notifyBuild)
                        setTextViewText(R.id.mNotifyClean, StringDecoder.of("", ""))
                    }
                    410, 420, 430 -> {
                        setOnClickPendingIntent(R.id.mNotifyClean, it[4])
                        setImageViewResource(R.id.mNotifyImg, R.mipmap.icon_cn_screenshot)
                        setTextViewText(R.id.mNotifyDescribe, notifyBuild)
                        setTextViewText(R.id.mNotifyClean, StringDecoder.of("", ""))
                    }
                    310, 320, 330 -> {
                        setOnClickPendingIntent(R.id.mNotifyClean, it[1])
                        setImageViewResource(R.id.mNotifyImg, R.mipmap.icon_cn_img)
                        setTextViewText(R.id.mNotifyDescribe, notifyBuild)
                        setTextViewText(R.id.mNotifyClean, StringDecoder.of("", ""))
                    }
                    777 -> {
                        setOnClickPendingIntent(R.id.mNotifyClean, it[0])
                        setImageViewResource(R.id.mNotifyImg, R.mipmap.icon_cn_un_install_app)
                        setTextViewText(R.id.mNotifyDescribe, notifyBuild)
                        setTextViewText(R.id.mNotifyClean, StringDecoder.of("", ""))
                    }
                    888 -> {
                        setOnClickPendingIntent(R.id.mNotifyClean, it[0])
                        setImageViewResource(R.id.mNotifyImg, R.mipmap.icon_cn_install_app)
                        setTextViewText(R.id.mNotifyDescribe, notifyBuild)
                        setTextViewText(R.id.mNotifyClean, StringDecoder.of("", ""))
                    }
                }
            },
            headRemoteView = {
                when (notifyId) {
                    810, 820, 830 -> {
                        setOnClickPendingIntent(R.id.mNotifyClean, it[0])
                        setImageViewResource(R.id.mNotifySmallImg, R.mipmap.icon_cn_clean)
                        setTextViewText(R.id.mNotifySmallDescribe, notifyBuild)
                    }
                    610, 620, 630 -> {
                        setOnClickPendingIntent(R.id.mNotifyClean, it[2])
                        setImageViewResource(R.id.mNotifySmallImg, R.mipmap.icon_cn_device)
                        setTextViewText(R.id.mNotifySmallDescribe, notifyBuild)
                    }
                    510, 520, 530 -> {
                        setOnClickPendingIntent(R.id.mNotifyClean, it[3])
                        setImageViewResource(R.id.mNotifySmallImg, R.mipmap.icon_cn_battery)
                        setTextViewText(R.id.mNotifySmallDescribe, notifyBuild)
                    }
                    410, 420, 430 -> {
                        setOnClickPendingIntent(R.id.mNotifyClean, it[4])
                        setImageViewResource(R.id.mNotifySmallImg, R.mipmap.icon_cn_screenshot)
                        setTextViewText(R.id.mNotifySmallDescribe, notifyBuild)
                    }
                    310, 320, 330 -> {
                        setOnClickPendingIntent(R.id.mNotifyClean, it[1])
                        setImageViewResource(R.id.mNotifySmallImg, R.mipmap.icon_cn_img)
                        setTextViewText(R.id.mNotifySmallDescribe, notifyBuild)
                    }
                    777 -> {
                        setOnClickPendingIntent(R.id.mNotifyClean, it[0])
                        setImageViewResource(R.id.mNotifySmallImg, R.mipmap.icon_cn_un_install_app)
                        setTextViewText(R.id.mNotifySmallDescribe, notifyBuild)
                    }
                    888 -> {
                        setOnClickPendingIntent(R.id.mNotifyClean, it[0])
                        setImageViewResource(R.id.mNotifySmallImg, R.mipmap.icon_cn_install_app)
                        setTextViewText(R.id.mNotifySmallDescribe, notifyBuild)
                    }
                }
            },
            intentAction = intentAction
        )
    )
    // Sends an analytics event once per call, with the same keys that sendDingMsgNotify uses.
    UploadEventUtil.instance.uploadCustomEvent(
        StringDecoder.of("", ""),
        mapOf(
            StringDecoder.of("", "") to notifyId.getPointCleanTypeFromNotifyId(),
            StringDecoder.of("", "") to notifyId.getPointSceneFromNotifyId()
        )
    )

}

/**
 * Id 710 is fixed. tbNotify does not post 710, so this function posts it. With a service it
 * becomes the foreground notification; otherwise it is a normal notification. It returns null when
 * notifications are off, or when 710 is already showing and isUpdate is false. It does not check
 * whether the screen is locked. The defaults leave it ongoing and colorized.
 */
@SuppressLint("ForegroundServiceType")
fun sendPermanentNotify(
    isUpdate: Boolean = false,
    context: Context = MyApplication.mApplicationContext,
    service: CleanService? = null
): NotificationCompat.Builder? {
    if (!isOpenNotify()) return null
    val activeNotifications = tbNotificationManager.activeNotifications.map { it.id }
    if (710 in activeNotifications && !isUpdate)
        return null
    val notification = tbNotificationManager.tbNotify(
        context = context,
        title = "",
        content = "",
        largeIcon = R.mipmap.icon_notification,
        smallIcon = R.mipmap.icon_notification,
        notifyId = 710,
        layoutId = R.layout.item_permanent_notify,
        bigLayoutId = R.layout.item_permanent_notify,
        remoteView = PermanentRemoteView,
        bigRemoteView = PermanentBigRemoteView
    )
    if (service != null)
        service.startForeground(710, notification.build())
    else
        tbNotificationManager.notify(710, notification.build())
    return notification
}

/**
 * Waits about 4 s, then reposts the same built notification, repeated
 * FireBaseUtil.notifyRepeatCount times. Example: a count of 3 reposts at about 4 s, 8 s and 12 s,
 * and a count of 0 never reposts. Once the screen is locked or the app is in front, cancel marks
 * the job, and the next delay throws CancellationException, which ends the loop.
 */
private fun startInterLoop(
    mContext: Context,
    mNotifyID: Int,
    notificationBuilder: NotificationCompat.Builder
) {
    // Cancelling first means a new reminder stops the earlier one's reposts, so two loops never
    // alternate ids.
    mJob?.cancel()
    mJob = null
    mJob = notifyScope.launch {
        for (i in 0 until FireBaseUtil.notifyRepeatCount) {
            delay(4000L)
            if (CleanService.mScreenIsLocked || isForegroundApp(mContext)) {
                this.cancel()
                mJob = null
            } else
                tbNotificationManager.notify(
                    mNotifyID,
                    notificationBuilder.build()
                )
        }
    }
}

/**
 * Builds the Builder on a low-importance channel with no lights, vibration, sound or badge. It
 * attaches up to three RemoteViews, each filled by its lambda with the five tap PendingIntents. It
 * posts the result under notifyId, except 710, and returns the builder so callers can build and
 * post it again.
 */
@SuppressLint("WrongConstant")
fun NotificationManager.tbNotify(
    context: Context,
    title: String,
    content: String,
    @DrawableRes largeIcon: Int,
    @DrawableRes smallIcon: Int,
    channelId: String = StringDecoder.of("", ""),
    channelName: String = StringDecoder.of("", ""),
    notifyId: Int = 1,
    flags: Int = Notification.FLAG_NO_CLEAR,
    layoutId: Int? = null,
    headLayoutId: Int? = null,
    bigLayoutId: Int? = null,
    ongoing: Boolean = true,
    autoCancel: Boolean = false,
    remoteView: RemoteViews.(ArrayList<PendingIntent>) -> Unit = EmptyRemoteView,
    bigRemoteView: RemoteViews.(ArrayList<PendingIntent>) -> Unit = EmptyBigRemoteView,
    headRemoteView: RemoteViews.(ArrayList<PendingIntent>) -> Unit = EmptyHeadRemoteView,
    intentAction: String = ""
): NotificationCompat.Builder {
    val notify = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
            // The channel is created only when missing. After that its importance and sound
            // settings cannot be changed by the app, so new values for an existing channelId take
            // no effect.
            if (getNotificationChannel(channelId) == null) {
                val channel = NotificationChannel(
                    channelId,
                    channelName,
                    NotificationManager.IMPORTANCE_LOW
                ).apply {
                    enableLights(false)
                    enableVibration(false)
                    vibrationPattern = null
                    setSound(null, null)
                    setShowBadge(false)
                    setBypassDnd(false)
                    lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                }
                createNotificationChannel(channel)
            }
            NotificationCompat.Builder(MyApplication.mApplicationContext, channelId)
        }
        else -> {
            // Before Android O there are no channels, so the channel-less constructor is used.
            NotificationCompat.Builder(MyApplication.mApplicationContext)
        }
    }
    // Every call builds all five intents for the id. Because getPendingIntent uses
    // FLAG_CANCEL_CURRENT, this cancels the intents made by the previous call for the same id and
    // type, and the taps of any notification still showing from that call stop working.
    val cleanIntent = getPendingIntent(
        notifyId,
        false,
        CleanType.CLEANPONE,
        context,
        intentAction
    )
    val cleanImgIntent = getPendingIntent(
        notifyId,
        false,
        CleanType.CLEANIMG,
        context,
        intentAction
    )
    val mDeviceIntent = getPendingIntent(
        notifyId,
        false,
        CleanType.DEVICEINFO,
        context,
        intentAction
    )
    val mBatteryIntent = getPendingIntent(
        notifyId,
        false,
        CleanType.BATTERYINFO,
        context,
        intentAction
    )
    val mScreenshotsIntent = getPendingIntent(
        notifyId,
        false,
        CleanType.SCREENSHOTSCLEAN,
        context,
        intentAction
    )
    // Each RemoteViews is built only when its layout id is given. The list order here fixes the
    // indexes the caller lambdas use: 0 clean phone, 1 clean images, 2 device info, 3 battery, 4
    // screenshots.
    val remoteViews = if (layoutId != null) {
        RemoteViews(
            MyApplication.mApplicationContext.packageName,
            layoutId
        ).apply {
            remoteView(
                arrayListOf(
                    cleanIntent,
                    cleanImgIntent,
                    mDeviceIntent,
                    mBatteryIntent,
                    mScreenshotsIntent
                )
            )
        }
    } else null
    val mNotificationLayout = if (bigLayoutId != null) {
        RemoteViews(
            MyApplication.mApplicationContext.packageName,
            bigLayoutId
        ).apply {
            bigRemoteView(
                arrayListOf(
                    cleanIntent,
                    cleanImgIntent,
                    mDeviceIntent,
                    mBatteryIntent,
                    mScreenshotsIntent
                )
            )
        }
    } else null
    val mNotificationHeadLayout =
        if (headLayoutId != null) {
            RemoteViews(
                MyApplication.mApplicationContext.packageName,
                headLayoutId
            ).apply {
                headRemoteView(
                    arrayListOf(
                        cleanIntent,
                        cleanImgIntent,
                        mDeviceIntent,
                        mBatteryIntent,
                        mScreenshotsIntent
                    )
                )
            }
        } else null
    notify.apply {
        setContentTitle(title)
        setContentText(content)
        setLargeIcon(
            BitmapFactory.decodeResource(
                MyApplication.mApplicationContext.resources, largeIcon
            )
        )
        setSmallIcon(smallIcon)
        setWhen(System.currentTimeMillis())
        setSound(null)
        setVibrate(null)
        if (notifyId == 710)
            setOnlyAlertOnce(true)
        setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        setPriority(NotificationCompat.PRIORITY_MAX)
        setAutoCancel(autoCancel)
        setGroup(notifyId.toString())
        setGroupSummary(false)
        // From Android 12 the collapsed view uses the small layout. Earlier releases use the big
        // layout for the collapsed view as well. Example: on Android 11 a reminder shows
        // item_ding_big_layout even when collapsed. If only a big layout is given, only the
        // expanded view is set.
        if (remoteViews != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                setContent(remoteViews)
            else
                setContent(mNotificationLayout)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S)
                setCustomContentView(mNotificationLayout)
            else
                setCustomContentView(remoteViews)
        }
        if (mNotificationLayout != null)
            setCustomBigContentView(mNotificationLayout)
        // From Android 12 the dedicated heads-up layout is used; earlier releases reuse the big
        // layout for heads-up.
        if (mNotificationHeadLayout != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                setCustomHeadsUpContentView(mNotificationHeadLayout)
            else
                setCustomHeadsUpContentView(mNotificationLayout)

        }
        // Both branches set the same color. Only ids other than 710 get a tap on the body mapped
        // to the clean intent; any tap target for 710 comes from its own RemoteViews lambdas.
        if (notifyId == 710)
            setColor(this@tbNotify.tbGetResColor(R.color.color_26C26B))
        else {
            setColor(this@tbNotify.tbGetResColor(R.color.color_26C26B))
            setContentIntent(cleanIntent)
        }
        // One argument controls both settings, so every ongoing notification is also colorized.
        setOngoing(ongoing)
        setColorized(ongoing)
    }
    val notification = notify.build()
    // The assignment replaces every flag the builder set, including the ongoing and auto-cancel
    // bits, so this first post carries only flags. Later posts made from the returned builder, by
    // startInterLoop or sendPermanentNotify, carry the builder's own flags instead.
    notification.flags = flags
    // The notification just built becomes the lock-screen public version for every later build
    // from this builder.
    notify.setPublicVersion(notification)
    // 710 is skipped because sendPermanentNotify posts it itself, either through startForeground
    // or through notify.
    if (notifyId != 710) {
        this.notify(notifyId, notification)
    }
    return notify
}

/**
 * Returns the tap action for one button of one notification. For activity taps, the target screen
 * is chosen from Config.useType and the storage permission result, and the id, clean type and
 * trigger action are packed as extras.
 */
@SuppressLint("SuspiciousIndentation")
private fun getPendingIntent(
    notifyID: Int,
    clickDismiss: Boolean = false,
    cleanType: CleanType,
    mContext: Context,
    intentAction: String
): PendingIntent {
    var mCleanType = cleanType
    var pendingIntent: PendingIntent
    if (clickDismiss) {
        val mBroadcastIntent = Intent(
            MyApplication.mApplicationContext.packageName + ".CleanBroadcastNotifyReceiver"
        )
            .putExtra(
                StringDecoder.of("", ""),
                notifyID
            )
            .putExtra(
                StringDecoder.of("", ""),
                mCleanType
            )
            .putExtra(
                StringDecoder.of("", ""),
                intentAction
            )
        pendingIntent = PendingIntent.getBroadcast(
            MyApplication.mApplicationContext, Random.nextInt(1000, 2000),
            mBroadcastIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                PendingIntent.FLAG_MUTABLE
            else PendingIntent.FLAG_UPDATE_CURRENT
        )
    } else {
        // Install and uninstall notices always open the phone clean flow, so all five of their
        // intents carry CLEANPONE.
        if (notifyID == 777 || notifyID == 888)
            mCleanType = CleanType.CLEANPONE

        // For cleaning types the target screen is chosen in the permission callback
        var mMainClazz: Class<*>? = null
        // With an empty Config.useType the target is always SplashAct. Otherwise the cleaning
        // types go to CleanScanAct when storage permission is granted. Without it they go to
        // CleanStatusAct with the no-permission variant. Example: CLEANIMG without permission
        // becomes ORGANIC_NO_PERMISSION_IMG and opens CleanStatusAct.
        when (mCleanType) {
            CleanType.CLEANIMG, CleanType.CLEANPONE -> {
                checkMyPermission(
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) { granted ->
                    if (!granted) {
                        mCleanType = when (mCleanType) {
                            CleanType.CLEANPONE -> {
                                CleanType.ORGANIC_NO_PERMISSION_PHONE
                            }
                            CleanType.CLEANIMG -> {
                                CleanType.ORGANIC_NO_PERMISSION_IMG
                            }
                            else -> {
                                mCleanType
                            }
                        }
                        mMainClazz = if (Config.useType.isEmpty())
                            SplashAct::class.java
                        else
                            CleanStatusAct::class.java
                    } else
                        mMainClazz = if (Config.useType.isEmpty())
                            SplashAct::class.java
                        else
                            CleanScanAct::class.java
                }
            }
            else -> {
                mMainClazz = if (Config.useType.isEmpty())
                    SplashAct::class.java
                else
                    CleanScanAct::class.java
            }
        }
        // One request code per notification id and button: a later notification cancels none of another's taps
        val intentRequestCode = notifyID * 100 + cleanType.ordinal
        val activityIntent = Intent(mContext, mMainClazz)
        activityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        activityIntent.putExtra(
            mNotifyIdKey,
            notifyID
        )
        activityIntent.putExtra(
            mCleanTypeKey,
            mCleanType
        )
        activityIntent.putExtra(
            mIntentActionKey,
            intentAction
        )
        // FLAG_CANCEL_CURRENT replaces any matching earlier PendingIntent, so the new extras take
        // effect. On Android 12 and later a mutability flag must be given explicitly, so
        // FLAG_MUTABLE is added there.
        pendingIntent = PendingIntent.getActivity(
            mContext, intentRequestCode, activityIntent,
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ->
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE
                else -> PendingIntent.FLAG_CANCEL_CURRENT
            }
        )
    }
    return pendingIntent
}
