/*
 * Java-callable wrapper that returns ContextCompat's permission check result for the given
 * context.
 */
package compat

import android.content.Context
import androidx.core.content.ContextCompat

object FetchTask {

    /** [PackageManager.PERMISSION_GRANTED][android.content.pm.PackageManager.PERMISSION_GRANTED] or DENIED for [permission]. */
    @JvmStatic
    fun checkSelfPermission(context: Context, permission: String): Int =
        ContextCompat.checkSelfPermission(context, permission)
}
