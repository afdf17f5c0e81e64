/*
 * Service without binding that holds the foreground on notification id 710 for its whole life.
 */
package service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.app.ServiceCompat
import com.weldenex.myfilemanage.extend.sendPermanentNotify

/**
 * 锁屏期间保持进程在前台：CleanBroadcastReceiver 在锁屏时启动（Android 12 以下），解锁时停止。
 * 以 710 常驻通知作为前台通知；停止时通知留在通知栏。通知不可用时直接结束。
 */
class BatteryCleanService : Service() {

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val notification = sendPermanentNotify(isUpdate = true, context = this)
        // If sendPermanentNotify gives no builder, the service stops at once instead of entering
        // the foreground.
        if (notification != null) startForeground(710, notification.build()) else stopSelf()
        // The system does not recreate the service if its process is killed while it runs.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_DETACH)
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
