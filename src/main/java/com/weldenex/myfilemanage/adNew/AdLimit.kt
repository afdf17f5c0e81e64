/*
 * Keeps a rolling 24-hour history of ad clicks per ad type and ad shows per placement, stored as
 * string sets of millisecond timestamps in SPUtil, and uses those counts to decide whether clicks
 * or shows are over their limits. Show records are grouped by type at read time by joining the
 * sets of that type's placements. Per-placement turn values and preload switches come from the
 * remote ad config, picked by Config.useType.
 */
package com.weldenex.myfilemanage.adNew

import android.util.Log

import com.weldenex.myfilemanage.base.Config
import com.weldenex.myfilemanage.fireBase.AdMoteInfo
import com.weldenex.myfilemanage.fireBase.FireBaseUtil
import com.weldenex.myfilemanage.utils.SPUtil

import ObfuscatedSupportPackage.StringLookup

object AdLimit {

    /**
     * Placement identifiers are used both as suffixes of the stored show-time keys and as the when
     * labels that group placements by type.
     */
    @JvmField
    val NA_home = StringLookup.get("", "")

    @JvmField
    val NA_A2Result = StringLookup.get("", "")

    @JvmField
    val NA_AResult = StringLookup.get("", "")

    @JvmField
    val INT_Adone = StringLookup.get("", "")

    @JvmField
    val INT_Jinru = StringLookup.get("", "")

    @JvmField
    val INT_scanbackcha = StringLookup.get("", "")

    @JvmField
    val INT_resultbackcha = StringLookup.get("", "")


    @JvmField
    val OP_loading = StringLookup.get("", "")

    /**
     * Type identifiers label click records and choose the threshold branch in the limit checks.
     */
    @JvmField
    val AD_TYPE_INT = StringLookup.get("", "")

    @JvmField
    val AD_TYPE_NA = StringLookup.get("", "")

    @JvmField
    val AD_TYPE_OP = StringLookup.get("", "")

    /**
     * 判断 24 小时内广告点击是否超标
     * - AD_TYPE_INT 点击 >= 18 次、AD_TYPE_NA 点击 >= 12 次，或三类合计 >= 30 次时受限
     * - 超过上限时返回 true，否则返回 false
     */
    fun clickCountLimit(adType: String): Boolean {
        // All three type counts are read so the combined cap applies to every type. For example,
        // INT 10, NA 12 and OP 8 give a total of 30, which limits any type even though each one is
        // under its own cap.
        val intClickCount = getAdClickCountIn24(AD_TYPE_INT)
        val naClickCount = getAdClickCountIn24(AD_TYPE_NA)
        val opClickCount = getAdClickCountIn24(AD_TYPE_OP)

        val totalClickCount = intClickCount + naClickCount + opClickCount

        val thisTypeCount = getAdClickCountIn24(adType)
        Log.e(StringLookup.get("", ""), "$adType " + " clickcount = " + thisTypeCount + "  all = " + totalClickCount)
        return when (adType) {
            AD_TYPE_INT -> thisTypeCount >= 18 || totalClickCount >= 30
            AD_TYPE_NA -> thisTypeCount >= 12 || totalClickCount >= 30
            else -> totalClickCount >= 30
        }
    }

    /**
     * 判断广告展示是否受限
     * - 24 小时内所有广告展示次数 >= 120 次，则限制
     * - 24 小时内 AD_TYPE_INT 展示 >= 80 次、AD_TYPE_NA 展示 >= 40 次，则限制
     */
    fun showCountLimited(type: String): Boolean {

        // allCount is the show count for this fixed key, so the combined 120 cap depends on which
        // branch of getAdShowCountIn24 that key reaches.
        val allCount = getAdShowCountIn24(StringLookup.get("", ""))
        val typeCount = getAdShowCountIn24(type)

        Log.e(StringLookup.get("", ""), "$type " + " showcount = " + typeCount + "  all = " + allCount)

        return when (type) {
            AD_TYPE_INT -> typeCount >= 80 || allCount >= 120
            AD_TYPE_NA -> typeCount >= 40 || allCount >= 120
            else -> allCount >= 120
        }

    }

    /**
     * 记录一次广告点击时间
     */
    fun addAdClickTime(adType: String, time: Long) {
        val key = "ad_click_time_$adType"
        // A set stores each timestamp once, so two records with the same millisecond count as one.
        val set = SPUtil.instance.getStringSet(key).toMutableSet()
        set.add(time.toString())
        // 只保留 24 小时内的时间戳
        SPUtil.instance.putStringSet(key, set.filter {
            System.currentTimeMillis() - (it.toLongOrNull() ?: 0L) < 24 * 60 * 60 * 1000L
        }.toMutableSet())
    }

    /**
     * 记录一次广告展示时间
     */
    fun addAdShowTime(adSite: String, time: Long) {
        var showSite = adSite
        // The scan-back placement is stored under the result-back key, so both share one history
        // and are counted once in the INT total.
        if (showSite == INT_scanbackcha) {
            showSite = INT_resultbackcha
        }

        val key = "ad_show_time_$showSite"
        val set = SPUtil.instance.getStringSet(key).toMutableSet()
        set.add(time.toString())
        // 只保留 24 小时内的时间戳
        SPUtil.instance.putStringSet(key, set.filter {
            System.currentTimeMillis() - (it.toLongOrNull() ?: 0L) < 24 * 60 * 60 * 1000L
        }.toMutableSet())
    }


    /**
     * 获取 24 小时内指定广告类型的点击次数
     */
    fun getAdClickCountIn24(adType: String): Int {
        val key = "ad_click_time_$adType"
        val set = SPUtil.instance.getStringSet(key)
        // Entries that do not parse become 0, which puts them far past 24 hours, so they are not
        // counted.
        return set.filter {
            val time = System.currentTimeMillis() - (it.toLongOrNull() ?: 0L)
            time < 24 * 60 * 60 * 1000L
        }.size
    }

    /**
     * 获取 24 小时内指定广告类型的展示次数
     */
    fun getAdShowCountIn24(type: String): Int {
        // The sets are joined with +, so equal timestamps from different placements are counted
        // once. The else branch covers every type without its own branch and adds up all seven
        // placement keys.
        val set: Set<String> = when (type) {
            AD_TYPE_NA -> {
                SPUtil.instance.getStringSet("ad_show_time_$NA_home") +
                        SPUtil.instance.getStringSet("ad_show_time_$NA_A2Result") +
                        SPUtil.instance.getStringSet("ad_show_time_$NA_AResult")
            }
            AD_TYPE_INT -> {
                SPUtil.instance.getStringSet("ad_show_time_$INT_Adone") +
                        SPUtil.instance.getStringSet("ad_show_time_$INT_Jinru") +
                        SPUtil.instance.getStringSet("ad_show_time_$INT_resultbackcha")
            }
            OP_loading->{
                SPUtil.instance.getStringSet("ad_show_time_$OP_loading")
            }
            else -> {
                // AD_TYPE_OP和其他
                SPUtil.instance.getStringSet("ad_show_time_$NA_home") +
                        SPUtil.instance.getStringSet("ad_show_time_$NA_A2Result") +
                        SPUtil.instance.getStringSet("ad_show_time_$NA_AResult") +
                        SPUtil.instance.getStringSet("ad_show_time_$INT_Adone") +
                        SPUtil.instance.getStringSet("ad_show_time_$INT_Jinru") +
                        SPUtil.instance.getStringSet("ad_show_time_$INT_resultbackcha") +
                        SPUtil.instance.getStringSet("ad_show_time_$OP_loading")
            }
        }
        return set.filter {

            val time = System.currentTimeMillis() - (it.toLongOrNull() ?: 0L)
            time < 24 * 60 * 60 * 1000L

        }.size
    }

    fun getAdMoteInfo(): AdMoteInfo? {
        // An empty useType selects the ads block of the remote config; any other value selects the
        // organic block.
        return if (Config.useType.isEmpty()) {
            FireBaseUtil.fireBaseAdInfo?.ads
        } else {
            FireBaseUtil.fireBaseAdInfo?.organic
        }
    }

    /**
     * 广告位轮数限制
     */
    fun getAdTrun(adSite: String): Int {
        // When the config or its imturn section is missing, every placement returns -1 except
        // splash, which returns 0. Unknown placements also return -1.
        return when (adSite) {

            NA_home -> {
                getAdMoteInfo()?.imturn?.NA_home ?: -1
            }

            NA_A2Result -> {
                getAdMoteInfo()?.imturn?.NA_A2Result ?: -1
            }

            NA_AResult -> {
                getAdMoteInfo()?.imturn?.NA_AResult ?: -1
            }

            INT_Adone -> {
                getAdMoteInfo()?.imturn?.INT_Adone ?: -1
            }

            INT_Jinru -> {
                getAdMoteInfo()?.imturn?.INT_Jinru ?: -1
            }

            // Both back placements read the same INT_fanhui value.
            INT_scanbackcha,INT_resultbackcha -> {
                getAdMoteInfo()?.imturn?.INT_fanhui ?: -1
            }
            OP_loading -> {
                getAdMoteInfo()?.imturn?.splash ?: 0
            }
            else -> {
                -1
            }
        }
    }

    /**
     * 插页是否支持预加载
     */
    fun intPreloadEnable(): Boolean {
        // With no imturn config, preload stays on. Otherwise it is on when at least one
        // interstitial placement has a value other than -1.
        return getAdMoteInfo()?.imturn?.let {
            it.INT_Adone != -1 || it.INT_Jinru != -1 || it.INT_fanhui != -1
        } ?: true
    }


    /**
     * NA是否支持预加载
     */
    fun naPreloadEnable(): Boolean {
        // Same rule as intPreloadEnable, applied to the three native placements.
        return getAdMoteInfo()?.imturn?.let {
            it.NA_AResult != -1 || it.NA_A2Result != -1 || it.NA_home != -1
        } ?: true
    }


    /**
     * 获取广告位最近一次展示时间
     */
    fun getAdShowTime(adSite: String): Long {

        // Uses the same scan-back to result-back remapping as addAdShowTime, so it reads the key
        // that was written.
        val showSite = if (adSite == INT_scanbackcha) {
            INT_resultbackcha
        } else {
            adSite
        }
        val set = SPUtil.instance.getStringSet("ad_show_time_$showSite")
        // Returns 0 when nothing has been recorded. Entries are not pruned here, so the value can
        // be older than 24 hours.
        return if (set.isNullOrEmpty()) {
            0L
        } else {
            // max compares strings in lexicographic order. This gives the newest time when all
            // entries have the same number of digits.
            set.max().toLongOrNull() ?: 0L
        }
    }
}
