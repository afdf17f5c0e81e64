/*
 * JobScheduler route to keeping the notification service alive. startMyJobService registers the
 * periodic job once under JOB_ID. Each run calls startNotify, which starts CleanService.
 */
package com.weldenex.myfilemanage.work

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import com.weldenex.myfilemanage.base.MyApplication
import java.util.concurrent.TimeUnit

/** 周期 Job：每次运行都拉起常驻通知服务 */
class CleanJobService : JobService() {
    override fun onStartJob(params: JobParameters?): Boolean {
        startNotify(applicationContext)
        // Returning false means the work finished inside this call, so jobFinished is never
        // needed.
        return false
    }

    override fun onStopJob(params: JobParameters?): Boolean = false

    companion object {
        const val JOB_ID = 710
    }
}

/** 登记周期 Job（15 分钟），已登记时不重复 */
fun startMyJobService() {
    val context = MyApplication.mApplicationContext
    val scheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
    // Scheduling again under the same id would replace the pending job and restart its period, so
    // an existing job is left alone.
    if (scheduler.allPendingJobs.any { it.id == CleanJobService.JOB_ID }) return
    val job = JobInfo.Builder(CleanJobService.JOB_ID, ComponentName(context, CleanJobService::class.java))
        .setPeriodic(TimeUnit.MINUTES.toMillis(15))
        .build()
    scheduler.schedule(job)
}
