package com.weldenex.myfilemanage.extend

/** dp转px（同 tbDip2px(Float)） */
fun Float.tbDip2px(): Int = tbDip2px(this)
