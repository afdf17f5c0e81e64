/*
 * Applies an asset font to every TextView in a view tree while keeping each view's bold or italic
 * style. replaceFont(Activity) takes the content root and recurses through ViewGroups. One
 * Typeface is cached for the most recent path, and an empty path resets views to the system
 * default.
 */
package com.weldenex.myfilemanage.utils

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

object FontUtil {
    private var typeface: Typeface? = null
    private var typefacePath = ""

    private fun getTypeface(context: Context, fontPath: String): Typeface? {
        // Checking twice avoids locking once cached; because only one path is kept, switching
        // paths rebuilds the Typeface.
        if (typeface == null || typefacePath != fontPath) {
            synchronized(Typeface::class.java) {
                if (typeface == null || typefacePath != fontPath) {
                    typeface = createTypeface(context, fontPath)
                    typefacePath = fontPath
                }
            }
        }
        return typeface
    }

    fun createTypeface(context: Context, fontPath: String): Typeface? {
        try {
            // A missing or unreadable asset gives null, and setTypeface(null, style) then uses the
            // default family in that style.
            return Typeface.createFromAsset(context.assets, fontPath)
        } catch (e: Exception) {
            return null
        } finally {
            Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }

    fun getRootView(context: Activity): View {
        // The first child of the content frame is the layout passed to setContentView; it is null
        // when none is set, which replaceFont ignores.
        return (context.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
    }

    fun replaceFont(root: View?, fontPath: String) {
        if (root == null) return
        if (root is TextView) {
            // A bold TextView keeps BOLD under the new font.
            var styleTypeface = Typeface.NORMAL
            if (root.typeface != null) {
                styleTypeface = root.typeface.style
            }
            if (TextUtils.isEmpty(fontPath)) {
                root.setTypeface(Typeface.defaultFromStyle(styleTypeface))
            }else{
                root.setTypeface(getTypeface(root.context, fontPath), styleTypeface)
            }
        } else if (root is ViewGroup) {
            val childCount = root.childCount
            for (i in 0 until childCount) {
                replaceFont(root.getChildAt(i), fontPath)
            }
        }
    }

    fun replaceFont(context: Activity, fontPath: String) {
        replaceFont(getRootView(context), fontPath)
    }
}
