package com.weldenex.myfilemanage.extend

import android.widget.ImageView

import com.weldenex.myfilemanage.utils.GlideUtil

/**
 * 图片加载扩展方法
 * @param imageUrl 图片地址
 * @param isCache 是否缓存
 */
fun ImageView.showImage(
    imageUrl: String? = null,
    placeholder: Int? = null,
    error: Int? = null,
    scaleType: ImageView.ScaleType? = null,
    isCache: Boolean? = null,
    resId: Int? = null
) {
    GlideUtil.getInstance().showImage(
        context,
        imageUrl ?: "",
        this,
        placeholder ?: 0,
        error ?: 0,
        scaleType ?: ImageView.ScaleType.CENTER_CROP,
        isCache ?: true
    )
}
