/*
 * WorkManager counterpart of the periodic job. startWork enqueues CleanNotifyWorker once under a
 * unique name. Each run starts the notification service through startNotify.
 */
package com.weldenex.myfilemanage.work

import android.content.Context
import androidx.work.Configuration
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit

/** 周期任务：每次运行都拉起常驻通知服务 */
class CleanNotifyWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        startNotify(applicationContext)
        // Success is reported even when startNotify only logged a refusal, so the work waits for
        // its next period instead of retrying.
        return Result.success()
    }
}

/** 登记周期任务（系统允许的最短间隔 15 分钟），已登记时保留原任务 */
fun startWork(context: Context) {
    val request = PeriodicWorkRequestBuilder<CleanNotifyWorker>(15, TimeUnit.MINUTES).build()
    // The worker class name serves as the unique name, and KEEP leaves already enqueued work and
    // its schedule untouched.
    workManager(context).enqueueUniquePeriodicWork(
        CleanNotifyWorker::class.java.name, ExistingPeriodicWorkPolicy.KEEP, request
    )
}

// 本构建不合并各库的清单，没有 WorkManager 的启动 provider：首次使用时以默认配置初始化
private fun workManager(context: Context): WorkManager = try {
    WorkManager.getInstance(context)
} catch (e: IllegalStateException) {
    // Reached when getInstance throws because WorkManager is not initialized yet; it is set up
    // with a default configuration and then fetched.
    WorkManager.initialize(context.applicationContext, Configuration.Builder().build())
    WorkManager.getInstance(context)
}
