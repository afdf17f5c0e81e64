package com.weldenex.myfilemanage.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** The app's one Gson: JSON of preferences, events and the offline event cache. */
class GsonUtil {

    companion object {
        val instance: GsonUtil by lazy { GsonUtil() }
    }

    val mLocalGson: Gson = Gson()

    /** Parses [json] into [T], generic arguments included (a list, a map). */
    inline fun <reified T> fromJsonList(json: String): T =
        mLocalGson.fromJson(json, object : TypeToken<T>() {}.type)
}
