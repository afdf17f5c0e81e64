/*
 * Extends AdInfo with a cached native ad, so a deserialized copy always has nativeAd null.
 */
package com.weldenex.myfilemanage.entity

import com.google.android.gms.ads.nativead.NativeAd

/**
 * 原生广告缓存类信息，广告对象只是APP运行过程中的缓存数据，
 * 不参与序列化，所以下面的数据不保存硬盘
 */
class NativeCAd : AdInfo() {

    @Transient
    var nativeAd: NativeAd? = null  // 缓存的原生广告对象

}
