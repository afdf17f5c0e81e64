/*
 * Sends analytics events (session, ad revenue, install referrer and custom ones) to an event
 * server through a Retrofit Api, using one shared singleton. Each public method starts its work in
 * mScope, so callers return at once. Every upload merges the map from getSessionEventMap with
 * event-specific fields. When uploadCustomEvent or the session and ad-revenue branches of
 * upLoadEvent fail to upload, they hand the map to saveData, and upLoadRoomData later batch-sends
 * the rows from adCacheDao and deletes them only after a successful batch upload.
 */
package com.weldenex.myfilemanage.http

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.google.android.gms.ads.AdValue
import com.google.firebase.messaging.FirebaseMessaging
import com.weldenex.myfilemanage.R
import com.weldenex.myfilemanage.base.MyApplication
import com.weldenex.myfilemanage.extend.millsToStr
import com.weldenex.myfilemanage.extend.saveData
import com.weldenex.myfilemanage.extend.strToMills
import com.weldenex.myfilemanage.extend.tbLog
import com.weldenex.myfilemanage.utils.GsonUtil
import com.weldenex.myfilemanage.utils.RoomUtil
import com.weldenex.myfilemanage.utils.SPUtil
import converter.ApiConverterFactory
import decoder.StringDecoder
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import retrofit2.Retrofit

/**
 * 上传事件工具类
 *
 */
class UploadEventUtil {
    /**
     * The Api is taken from the shared RetrofitApi holder when this object is built, and it is not
     * refreshed afterwards.
     */
    val mApi: Api
    /**
     * SupervisorJob means one failed upload coroutine does not cancel the others; Dispatchers.Main
     * means launched blocks start on the main thread unless a launch gives another dispatcher.
     */
    private val mScope: CoroutineScope

    init {
        val retrofitApi = RetrofitApi.instance
        val converterFactory = ApiConverterFactory.create(GsonUtil.instance.mLocalGson)
        // The base URL comes from resources, and it is compared with the cached one so that a
        // changed value forces a new Retrofit instance.
        val baseUrl = MyApplication.mApplicationContext.getString(R.string.event_server_url)
        //地址变化或尚未创建时重新创建Retrofit
        if (retrofitApi.mApi == null || retrofitApi.mBaseUrl != baseUrl) {
            retrofitApi.mBaseUrl = baseUrl
            retrofitApi.mApi = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getOkHttpClient())
                .addConverterFactory(converterFactory)
                .build()
                .create(Api::class.java)
        }
        // The cast cannot fail here, because the branch above has just filled mApi whenever it was
        // null.
        mApi = retrofitApi.mApi as Api
        mScope = CoroutineScope(SupervisorJob() + Dispatchers.Main + CoroutineName(StringDecoder.decode("", "")))
    }

    companion object {
        val instance: UploadEventUtil
            @JvmName("instance") get() = Holder.instance

        fun getInstance() = instance

        // 会话、广告收益、安装来源事件名：调用方传入，upLoadEvent 按此分支
        val mSessionEvent = StringDecoder.decode("", "")
        val mAdPaidEvent = StringDecoder.decode("", "")
        val mReferrerEvent = StringDecoder.decode("", "")
    }

    /**
     * 自定义事件
     * @param eventName 事件名称
     * @param propertyMap 自定义属性
     */
    fun uploadCustomEvent(eventName: String, propertyMap: Map<String, Any>? = null) {
        mScope.launch {
            // The session fields go in first, so any EVENTNAME or PROPERTIES key they contain is
            // overwritten below.
            val customMap = mutableMapOf<String, Any>().apply {
                putAll(getSessionEventMap())
                this[Constant.EVENTNAME] = eventName
                // An empty or null property map leaves PROPERTIES out of the payload entirely.
                if (!propertyMap.isNullOrEmpty()) {
                    this[Constant.PROPERTIES] = propertyMap
                }
            }
            try {
                mApi.uploadAdData(customMap)
                tbLog("$eventName------uploadSuccess-->", "")
            } catch (e: Exception) {
                // On any exception the whole map, session fields included, is kept for a later
                // retry through upLoadRoomData.
                saveData(customMap)
                tbLog("$eventName------uploadFailed--->", "")
            }
        }
    }

    /**
     * 上报广告事件
     * @param eventName 事件名称
     * @param adType 广告类型
     * @param adLocation 广告位置
     * @param adValue 广告值
     * @param adSource 广告来源
     * @param adId 广告
     */
    fun upLoadEvent(
        eventName: String,
        adType: String? = null,
        adLocation: String? = null,
        adValue: AdValue? = null,
        adId: String? = null,
        adSource: String? = StringDecoder.decode("", "")
    ) {
        when (eventName) {
            // The session event sends only the session map, with no EVENTNAME or PROPERTIES added
            // here.
            mSessionEvent -> {
                mScope.launch {
                    val paramsMap = getSessionEventMap()
                    try {
                        try {
                            mApi.uploadAdData(paramsMap)
                            tbLog("$eventName------uploadSuccess-->", "")
                        } catch (e: Exception) {
                            saveData(paramsMap)
                            tbLog("$eventName------uploadFailed--->", "")
                        }
                    } finally {
                        cancel()
                    }
                }
            }

            mAdPaidEvent -> {
                mScope.launch {
                    val mMap = getSessionEventMap()
                    mMap[Constant.EVENTNAME] = eventName
                    mMap[Constant.PROPERTIES] = mutableMapOf<String, Any>().apply {
                        put(Constant.ADTYPE, adType ?: "")
                        put(Constant.ADLOCATION, adLocation ?: "")
                        // Revenue and currency are added only when an AdValue exists, and the
                        // other fields fall back to empty strings.
                        if (adValue != null) {
                            put(Constant.REVENUE_MICROS, adValue.valueMicros)
                            put(Constant.CURRENCY_CODE, adValue.currencyCode)
                        }
                        put(Constant.AD_SOURCE, adSource ?: "")
                        put(Constant.ADUNITID, adId ?: "")
                    }
                    try {
                        mApi.uploadAdData(mMap)
                        tbLog("$eventName------uploadSuccess-->", "")
                    } catch (e: Exception) {
                        saveData(mMap)
                        tbLog("$eventName------uploadFailed--->", "")
                    }
                }
            }

            // This branch runs the Retrofit setup again on the caller's thread before it queries
            // the install referrer service.
            mReferrerEvent -> {
                val retrofitApi = RetrofitApi.instance
                val baseUrl = MyApplication.mApplicationContext.getString(R.string.event_server_url)
                val converterFactory = ApiConverterFactory.create(GsonUtil.instance.mLocalGson)
                //地址变化或尚未创建时重新创建Retrofit
                if (retrofitApi.mApi == null || retrofitApi.mBaseUrl != baseUrl) {
                    retrofitApi.mBaseUrl = baseUrl
                    retrofitApi.mApi = Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .client(getOkHttpClient())
                        .addConverterFactory(converterFactory)
                        .build()
                        .create(Api::class.java)
                }
                val api = retrofitApi.mApi as Api
                val referrerClient =
                    InstallReferrerClient.newBuilder(MyApplication.mApplicationContext).build()
                //获取链接配置结果
                referrerClient.startConnection(object : InstallReferrerStateListener {
                    override fun onInstallReferrerSetupFinished(responseCode: Int) {
                        // On any response code other than OK, the connection is closed and no
                        // event is sent.
                        if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) {
                            referrerClient.endConnection()
                            return
                        }
                        // runCatching turns a failed referrer read into null, and null.toString()
                        // then sends the text "null" to getAdJumpHost.
                        val installReferrer =
                            runCatching { referrerClient.installReferrer.installReferrer }.getOrNull()
                        referrerClient.endConnection()
                        mScope.launch {
                            try {
                                val response =
                                    api.getAdJumpHost(installReferrer.toString()).body()?.string()
                                val properties = mutableMapOf<String, Any>()
                                    .apply { put(Constant.DATA, response ?: Constant.NULL) }
                                // The host response body, or Constant.NULL when there is none,
                                // goes out as a custom event under this same event name, so it
                                // gains the session fields and the offline fallback.
                                uploadCustomEvent(eventName, properties)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            } finally {
                                cancel()
                            }
                        }
                    }

                    override fun onInstallReferrerServiceDisconnected() {}
                })
            }
        }
    }

    /**
     * 上传fire数据
     *
     */
    fun uploadToken() {
        FirebaseMessaging.getInstance()
            .token
            .addOnCompleteListener {
                // it.result throws when the task failed, so runCatching leaves token null in that
                // case.
                var token: String? = null
                runCatching {
                    if (it.result != null) {
                        token = it.result
                    }
                }
                // token is a captured var, so the compiler cannot smart-cast it, which is why each
                // use needs !!.
                if (token != null && token!!.isNotEmpty()) {
                    mScope.launch(Dispatchers.IO) {
                        try {
                            val ackBean =
                                instance.mApi.setKeyBean(mutableMapOf(Constant.PUSHTOKEN to token!!))
                            if (ackBean.code == 1) {
                                // The token is stored locally only when the server acknowledges it
                                // with code 1.
                                SPUtil.instance.put(Constant.PUSHTOKEN, token!!)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
    }

    /**
     * 上传本地保存的数据
     *
     */
    fun upLoadRoomData() {
        mScope.launch {
            val parameterMapList = mutableListOf<Map<String, Any>>()
            // Cutoff example: 172800000 = 2 × 24 × 3600 × 1000 ms, so the value passed to getAll
            // is two days earlier than the normalized current time.
            val time = System.currentTimeMillis().millsToStr().strToMills()
            //两天前的时间
            val uploadAdCache = RoomUtil.db.adCacheDao.getAll(time - 172800000)
            uploadAdCache.forEach {
                //将json字符串转换为map
                val parameterMap = GsonUtil.instance.fromJsonList<Map<String, Any>>(it.msg)
                //防止数字类型转换错误
                val properties = parameterMap[Constant.PROPERTIES] as? MutableMap<String, Any> ?: mutableMapOf()
                val revenue = properties[Constant.REVENUE_MICROS]
                if (revenue is Double) {
                    // JSON numbers read back into an untyped map can come out as Double, so for
                    // example 1250000.0 is turned back into 1250000L before it is re-sent.
                    properties[Constant.REVENUE_MICROS] = revenue.toLong()
                }
                parameterMapList.add(parameterMap)
            }
            // With nothing cached, the method returns before any network call.
            if (parameterMapList.isEmpty()) return@launch
            try {
                try {
                    mApi.uploadDataBase(parameterMapList)
                    tbLog(StringDecoder.decode("", ""), "")
                    // Only the rows read above are deleted, and only after the batch upload
                    // succeeds; if it fails, they stay for the next call.
                    RoomUtil.db.adCacheDao.delete(*uploadAdCache.toTypedArray())
                } catch (e: Exception) {
                    tbLog(StringDecoder.decode("", ""), e.toString())
                }
            } finally {
                cancel()
            }
        }
    }

    object Holder {
        /**
         * The JVM builds this instance the first time Holder is accessed, so the constructor runs
         * once.
         */
        val instance = UploadEventUtil()
    }
}
