package com.weldenex.myfilemanage.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/**
 * Builds a styled text piece by piece: set [type], [text] and [foregroundColor] for a piece,
 * then [applyLast] appends it to [builder] and clears them for the next piece.
 */
class DialogParams {
    val builder = SpannableStringBuilder()

    /** Kind of the piece; 0, plain text, is the only kind. */
    var type = 0
    var text: CharSequence = ""
    var foregroundColor: Int? = null

    fun applyLast() {
        if (text.isNotEmpty()) {
            val start = builder.length
            builder.append(text)
            foregroundColor?.let {
                builder.setSpan(ForegroundColorSpan(it), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        type = 0
        text = ""
        foregroundColor = null
    }
}
