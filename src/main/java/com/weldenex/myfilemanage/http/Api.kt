package com.weldenex.myfilemanage.http

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 事件服务器接口
 */
@JvmSuppressWildcards
interface Api {
    /** 上传单个事件 */
    @POST("event/ad")
    suspend fun uploadAdData(@Body data: Map<String, Any>): ResponseBody

    /** 批量上传本地缓存的事件 */
    @POST("event/batch")
    suspend fun uploadDataBase(@Body data: List<Map<String, Any>>): ResponseBody

    /** 按安装来源查询跳转配置 */
    @GET("jump/host")
    suspend fun getAdJumpHost(@Query("referrer") referrer: String): Response<ResponseBody>

    /** 上传推送token */
    @POST("key")
    suspend fun setKeyBean(@Body data: Map<String, Any>): AckBean

    @POST("token")
    suspend fun uploadToken(@Query("package") pkg: String, @Query("token") token: String): ResponseBody
}

/** 服务器应答，code == 1 表示成功 */
class AckBean(val code: Int = 0)
