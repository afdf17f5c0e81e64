// Stand-in for Firebase Remote Config (firebase-config is not served): one value. A key without a value reads
// as "" and 0, as Firebase's static defaults do; a value that is no number fails asLong as Firebase's does.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigValue internal constructor(private val value: String?) {
    fun asString(): String = value ?: ""

    fun asLong(): Long = if (value == null) 0L
    else value.trim().toLongOrNull() ?: throw IllegalArgumentException("[Value: $value] cannot be converted to a long.")
}
