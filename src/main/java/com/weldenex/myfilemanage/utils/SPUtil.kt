/*
 * Wraps one app-private SharedPreferences file with typed read and write helpers, reached through
 * a single shared instance. Reads choose the getter from the runtime type of the default value,
 * and writes choose the putter from the type of the value. Every write opens its own editor and
 * commits with apply(), so several puts are never batched into one commit.
 */
package com.weldenex.myfilemanage.utils

import android.content.Context
import android.content.SharedPreferences
import com.weldenex.myfilemanage.base.MyApplication
import ObfuscatedSupportPackage.StringLookup

class SPUtil {

    /**
     * Holds the one SPUtil, created on first access; the companion's instance property only
     * forwards to it.
     */
    object Instance{
        val instance = SPUtil()
    }

    companion object{
        private val FILE_SP_NAME = StringLookup.lookup("","")

        val instance: SPUtil
            get() = Instance.instance
    }

    /**
     * Opened when the instance is constructed, so MyApplication.mApplicationContext must already
     * be set before instance is first used.
     */
    val sp: SharedPreferences = MyApplication.mApplicationContext.getSharedPreferences(StringLookup.lookup("",""), Context.MODE_PRIVATE)

    /**
     * The missing-key check runs before any type test, so an absent key always returns
     * defaultValue. For example, get("n", 0) with a stored Int 5 takes the Int branch and returns
     * 5, while a default of an unlisted type such as Double is returned unchanged.
     */
    inline fun <reified T> get(key:String, defaultValue:T):T{
        return when{
            !sp.contains(key)->{
                defaultValue
            }
            defaultValue is String->{
                sp.getString(key, defaultValue) as T
            }
            defaultValue is Long->{
                sp.getLong(key, defaultValue) as T
            }
            defaultValue is Boolean->{
                sp.getBoolean(key, defaultValue) as T
            }
            defaultValue is Int->{
                sp.getInt(key, defaultValue) as T
            }
            defaultValue is Float->{
                sp.getFloat(key, defaultValue) as T
            }
            else->{
                defaultValue
            }
        }
    }

    /**
     * Falls back to an empty LinkedHashSet when the key is missing or the stored set is null, so
     * callers never receive null.
     */
    fun getStringSet(key: String) = sp.getStringSet(key, linkedSetOf()) ?: linkedSetOf()

    /**
     * Values of any other type match no branch and are silently not stored.
     */
    fun put(key:String, value: Any){
        when(value){
            is String->{
                sp.edit().putString(key, value).apply()
            }
            is Long->{
                sp.edit().putLong(key, value).apply()
            }
            is Boolean->{
                sp.edit().putBoolean(key, value).apply()
            }
            is Int->{
                sp.edit().putInt(key, value).apply()
            }
            is Float->{
                sp.edit().putFloat(key, value).apply()
            }
        }
    }

    fun putStringSet(key: String, setValue:MutableSet<String>){
        sp.edit().putStringSet(key, setValue).apply()
    }

    fun clear(){
        sp.edit().clear().apply()
    }

    fun remove(key: String){
        sp.edit().remove(key).apply()
    }

}
