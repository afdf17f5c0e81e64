/*
 * Builds a configured OkHttpClient and keeps one shared holder for a Retrofit interface and its
 * base URL. getOkHttpClient applies a single timeout to connect, read and write, then registers
 * logging, the caller's interceptors, a header interceptor and optional certificate pins.
 * RetrofitApi.instance is created lazily, and callers set and read its two fields.
 */
package com.weldenex.myfilemanage.http

import java.util.concurrent.TimeUnit
import okhttp3.CertificatePinner
import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

fun getOkHttpClient(
    interceptorList: MutableList<Interceptor> = mutableListOf(),
    loggingLevel: HttpLoggingInterceptor.Level = HttpLoggingInterceptor.Level.BODY,
    timeOut: Long = 30,
    isHostnameVerifier: Boolean = true,
    headers: Map<String, String> = getHeader(),
    certificate: Map<String, String> = mutableMapOf()
): OkHttpClient {
    // timeOut is in seconds, so the default of 30 allows 30 s for each phase.
    val builder = OkHttpClient.Builder().apply {
        connectTimeout(timeOut, TimeUnit.SECONDS)
        readTimeout(timeOut, TimeUnit.SECONDS)
        writeTimeout(timeOut, TimeUnit.SECONDS)
    }
    val logging = HttpLoggingInterceptor()
    logging.level = loggingLevel

    // As a network interceptor, logging sees each request after the application interceptors,
    // including the added headers.
    builder.addNetworkInterceptor(logging)
    for (interceptor in interceptorList) {
        builder.addInterceptor(interceptor)
    }
    // With the flag set, the default hostname verification applies; otherwise every host is rejected
    if (!isHostnameVerifier) {
        builder.hostnameVerifier { _, _ -> false }
    }

    // An empty map registers no header interceptor at all.
    if (headers.isNotEmpty()) {
        builder.addInterceptor {
            val orgRequest = it.request()
            val reqBuilder = orgRequest.newBuilder()

            // addHeader appends, so a header already on the request gains a second value.
            for (key in headers) {
                reqBuilder.addHeader(key.key, key.value)
            }
            return@addInterceptor it.proceed(reqBuilder.build())
        }
    }
    if (certificate.isNotEmpty()) {
        val certificatePinner = CertificatePinner.Builder()
        // Because the source is a map, at most one pin per host pattern can be supplied.
        for (key in certificate) {
            certificatePinner.add(key.key, key.value)
        }
        builder.certificatePinner(certificatePinner.build())
    }

    builder.connectionSpecs(
        listOf(
            ConnectionSpec.MODERN_TLS,
            ConnectionSpec.COMPATIBLE_TLS,
            ConnectionSpec.CLEARTEXT
        )
    )

    return builder.build()
}

/**
 * 保存已创建的Retrofit接口及其地址
 */
class RetrofitApi {
    /**
     * Both fields stay null until a caller assigns them.
     */
    var mApi: Api? = null
    var mBaseUrl: String? = null

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so the first access on any thread creates the
         * single instance.
         */
        val instance: RetrofitApi by lazy { RetrofitApi() }
    }
}
