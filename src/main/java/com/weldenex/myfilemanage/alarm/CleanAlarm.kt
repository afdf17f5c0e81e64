/*
 * An inexact repeating alarm on elapsed time broadcasts to CleanAlarmReceiver, which calls
 * startNotify each time it fires.
 */
package com.weldenex.myfilemanage.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.weldenex.myfilemanage.work.startNotify

/** 闹钟广播：拉起常驻通知服务 */
class CleanAlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        startNotify(context)
    }
}

/** 登记重复闹钟（约 15 分钟一次，不唤醒设备），重复登记会替换原闹钟 */
fun startAlarm(context: Context) {
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    // Request code 0 with the same explicit intent matches one PendingIntent on each call; a
    // mutability flag is required from Android 12.
    val pendingIntent = PendingIntent.getBroadcast(
        context, 0, Intent(context, CleanAlarmReceiver::class.java),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
    // ELAPSED_REALTIME counts time asleep but lets the alarm wait until the device is awake.
    alarmManager.setInexactRepeating(
        AlarmManager.ELAPSED_REALTIME,
        SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_FIFTEEN_MINUTES,
        AlarmManager.INTERVAL_FIFTEEN_MINUTES,
        pendingIntent
    )
}
