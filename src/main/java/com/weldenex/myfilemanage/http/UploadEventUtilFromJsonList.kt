/*
 * Holds a reusable Gson type token for reading JSON objects as string-keyed maps.
 */
package com.weldenex.myfilemanage.http

import com.google.gson.reflect.TypeToken

val toMap = object : TypeToken<Map<String, Any>>() {}
