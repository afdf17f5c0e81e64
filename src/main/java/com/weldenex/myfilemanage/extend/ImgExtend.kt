/*
 * Adds an ImageView extension that fills each unset argument with a default and passes the load to
 * the GlideUtil singleton.
 */
package com.weldenex.myfilemanage.extend

import android.content.ContentResolver
import android.widget.ImageView

import com.weldenex.myfilemanage.utils.GlideUtil

/**
 * 图片加载扩展方法
 * @param imageUrl 图片地址
 * @param isCache 是否缓存
 * @param resId 本地图片资源 id，没有 imageUrl 时加载它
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
        imageUrl ?: resId?.let { "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/$it" } ?: "",
        this,
        placeholder ?: 0,
        error ?: 0,
        scaleType ?: ImageView.ScaleType.CENTER_CROP,
        isCache ?: true
    )
}
