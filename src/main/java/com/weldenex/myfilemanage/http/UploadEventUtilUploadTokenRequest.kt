/*
 * Sends a token, together with the app's package name, to the event server. It uses the shared
 * RetrofitApi instance, building its API on first use or rebuilding it when the stored base URL no
 * longer matches the URL from resources. Any Exception is caught and logged rather than rethrown,
 * so callers get no failure signal.
 */
package com.weldenex.myfilemanage.http

import android.util.Log
import com.weldenex.myfilemanage.R
import com.weldenex.myfilemanage.base.MyApplication
import com.weldenex.myfilemanage.extend.getApkInfo
import com.weldenex.myfilemanage.utils.GsonUtil
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import ObfuscatedSupportPackage.StringLookup
import converter.ApiConverterFactory

suspend fun uploadTokenRequest(token: String?) {
    try {
        var retrofitService=RetrofitApi.instance
        val baseUrl = MyApplication.mApplicationContext.getString(R.string.event_server_url)
        val gsonConverterFactory: ApiConverterFactory =ApiConverterFactory.create(GsonUtil.instance.mLocalGson)
        StringLookup.decode("","")
        // Rebuild the Retrofit service when missing or pointing at another base URL
        if (retrofitService.mApi == null || retrofitService.mBaseUrl != baseUrl) {
            // Storing the URL here lets later calls skip the rebuild while it stays the same.
            retrofitService.mBaseUrl = baseUrl
            val retrofitBuilder = Retrofit.Builder()
                .baseUrl(baseUrl)
            val client: OkHttpClient = getOkHttpClient()
            retrofitBuilder
                .client(client)
                .addConverterFactory(gsonConverterFactory)
            retrofitService.mApi = retrofitBuilder.build().create(Api::class.java)
        }
        // A null token is sent as an empty string. The cast relies on mApi having been set by the
        // block above or by an earlier call.
        val result = (retrofitService.mApi as Api).uploadToken(getApkInfo().packgeName, token ?: "")
        Log.e(StringLookup.decode("",""),"result = $result")
    } catch (e: Exception) {
        Log.e(StringLookup.decode("",""),"error = ${e.message}")
    }
}
