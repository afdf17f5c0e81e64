/*
 * Helpers for the activity list in ActManager, activity state, the soft keyboard and starting
 * pages with a fade transition. launchActivity is the one start path; startActTransition and
 * PageLauncher pass it the options from defaultBundle.
 */
package com.weldenex.myfilemanage.extend

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.view.inputmethod.InputMethodManager
import androidx.core.app.ActivityOptionsCompat

import com.weldenex.myfilemanage.base.MyApplication
import com.weldenex.myfilemanage.utils.ActManager

/** 记录页面 */
fun addAct(activity: Activity) {
    ActManager.instance.addAct(activity)
}

/** 关闭并移除指定类名的页面 */
fun removeAct(actName: String) {
    ActManager.instance.removeAct(ActManager.instance.findAct(actName))
}

/** [activity] 关闭并移除指定类名的其他页面（自身由调用方关闭） */
fun removeAct(activity: Activity, actName: String) {
    val act = ActManager.instance.findAct(actName)
    if (act != activity) ActManager.instance.removeAct(act)
}

/** 页面存在且未结束 */
fun Activity?.isUseableAct(): Boolean = this != null && !isFinishing && !isDestroyed

/**
 * Java-callable form; the extension compiles to the same static signature, so the JvmName avoids a
 * clash.
 */
@JvmName("isUseableActOf")
fun isUseableAct(activity: Activity?): Boolean = activity.isUseableAct()

/** 本应用进程是否在前台 */
fun isForegroundApp(context: Context): Boolean {
    // A null process list is taken as background.
    val processes = getTbActivityManager().runningAppProcesses ?: return false
    return processes.any {
        // Only this process's entry counts, and only at foreground importance.
        it.pid == Process.myPid() &&
                it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    }
}

/** 显示或隐藏软键盘 */
fun tbKeyboard(activity: Activity, show: Boolean) {
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Without a focused view the decor view is used, so there is still a view to pass.
    val view = activity.currentFocus ?: activity.window.decorView
    if (show) imm.showSoftInput(view, 0) else imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/** 页面跳转的默认转场参数（淡入淡出） */
fun MyApplication.Companion.defaultBundle(): Bundle? =
    ActivityOptionsCompat.makeCustomAnimation(
        MyApplication.mApplicationContext, android.R.anim.fade_in, android.R.anim.fade_out
    ).toBundle()

/** 带转场参数打开页面 */
fun launchActivity(activity: Activity, cls: Class<*>, bundle: Bundle?) {
    // A null bundle starts the page with no transition options.
    activity.startActivity(Intent(activity, cls), bundle)
}

/** 以默认转场打开页面 */
fun Activity.startActTransition(cls: Class<*>) {
    launchActivity(this, cls, MyApplication.defaultBundle())
}
