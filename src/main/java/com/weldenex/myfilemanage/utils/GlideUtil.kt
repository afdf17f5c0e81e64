/*
 * Single shared loader that applies an optional placeholder, an optional error image and a cache
 * bypass to a Glide request for an image URL.
 */
package com.weldenex.myfilemanage.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/** 图片加载（Glide） */
class GlideUtil private constructor() {

    companion object {
        /**
         * Created on the first getInstance call; lazy's default synchronization gives every thread
         * the same instance.
         */
        private val sInstance by lazy { GlideUtil() }

        @JvmStatic
        fun getInstance(): GlideUtil = sInstance
    }

    /** 把 url 的图片显示到 imageView；placeholder、error 为 0 时不设，isCache 为 false 时不走缓存 */
    fun showImage(
        context: Context,
        url: String,
        imageView: ImageView,
        placeholder: Int,
        error: Int,
        scaleType: ImageView.ScaleType,
        isCache: Boolean
    ) {
        imageView.scaleType = scaleType
        var options = RequestOptions()
        if (placeholder != 0) options = options.placeholder(placeholder)
        if (error != 0) options = options.error(error)
        // With isCache false, Glide neither reads nor writes the memory or disk cache, so every
        // call fetches the URL again.
        if (!isCache) options = options.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
        Glide.with(context).load(url).apply(options).into(imageView)
    }
}
