/*
 * Retrofit service for the event server, with paths relative to the Retrofit base URL and bodies
 * converted through the configured converter; every call is a suspend function, so it must run
 * from a coroutine.
 */
package com.weldenex.myfilemanage.http

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 事件服务器接口（stubs/event-server 按这些路径应答）
 */
@JvmSuppressWildcards
interface Api {
    /** 上报一条事件 */
    @POST("uploadAdData")
    suspend fun uploadAdData(@Body map: Map<String, Any>): ResponseBody

    /** 补传本地缓存的事件 */
    @POST("uploadDataBase")
    suspend fun uploadDataBase(@Body list: List<Map<String, Any>>): ResponseBody

    /** 按安装来源取跳转地址，响应体原样读取 */
    @GET("getAdJumpHost")
    suspend fun getAdJumpHost(@Query("referrer") referrer: String): Response<ResponseBody>

    /** 上报推送 token，code == 1 表示已保存 */
    @POST("setKeyBean")
    suspend fun setKeyBean(@Body map: Map<String, Any>): AckBean

    /**
     * Sends the package name and token as URL query parameters, with no body, and parses the reply
     * into AckBean.
     */
    @POST("uploadToken")
    suspend fun uploadToken(@Query("pkg") pkg: String, @Query("token") token: String): AckBean
}

/** 服务器应答 */
data class AckBean(val code: Int = 0)
