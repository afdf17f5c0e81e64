/*
 * Keeps one process-wide stack of activities, reached through Holder.instance, so callers can
 * register activities, look them up by simple class name and finish them in groups. Methods that
 * finish activities also remove them from the stack.
 */
package com.weldenex.myfilemanage.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import java.util.Stack

class ActManager {

    object Holder { val instance = ActManager() }

    private val mActivities = Stack<Activity>()

    companion object {

        val instance: ActManager
            get() = Holder.instance
    }

    val stack: Stack<Activity>
        get() = mActivities

    fun addAct(activity: Activity) {
        // Already-registered activities are skipped here, while pushActTop pushes even when the
        // activity is present.
        if (mActivities.contains(activity)) return

        mActivities.add(activity)
    }

    fun getActIndex(activity: Activity): Int {
        // Stack.search counts from the top starting at 1, or returns -1 if absent: with A, B, C
        // added in order, C gives 1 and A gives 3.
        return mActivities.search(activity)
    }

    fun clearAll() {
        for (act in mActivities) act.finish()

        mActivities.clear()
    }

    fun leaveAct(actNames: ArrayList<String>) {
        val removeList = ArrayList<Activity>()

        for (act in mActivities) {
            if (!actNames.contains(act.javaClass.simpleName)) {
                act.finish()
                removeList.add(act)
            }
        }

        // Removal waits until after the loop, since removing while iterating the stack would throw
        // ConcurrentModificationException.
        mActivities.removeAll(removeList.toSet())
    }

    fun pushActTop(activity: Activity) {
        mActivities.push(activity)
    }

    fun clearOther(activityName: String) {
        for (act in mActivities) {
            if (act.javaClass.simpleName == activityName) continue

            act.finish()
        }
        mActivities.removeAll { it.javaClass.simpleName != activityName }
    }

    fun findAct(activityName: String): Activity? {
        for (act in mActivities) {
            if (act.javaClass.simpleName == activityName) return act
        }

        return null
    }

    fun removeAct(activity: Activity?) {
        if (activity == null) { return }

        if (mActivities.contains(activity)) mActivities.remove(activity)

        activity.finish()
    }

    /**
     * Asks the package manager whether the class resolves to an activity, without looking at the
     * stack.
     */
    fun isExistMainAct(activity: Class<*>, context: Context): Boolean {
        val intent = Intent(context, activity)
        val resolveInfo = intent.resolveActivity(context.packageManager)

        return resolveInfo != null
    }
}
