/*
 * Turns each paid ad impression into revenue reports and stored running totals. trackAdRevenue is
 * the public entry point. It sends the impression's value, converted from micros to currency
 * units, to Firebase Analytics, the Facebook app-events logger and Adjust. It then adds the value
 * to decimal totals kept as strings in SharedPreferences through SPUtil. The daily total restarts
 * when the formatted date changes and is compared with remote thresholds from
 * FireBaseUtil.fireBaseLtvInfo. The cumulative total grows until it passes a resource threshold,
 * then it is reported and reset.
 */
package com.weldenex.myfilemanage.utils

import android.annotation.SuppressLint
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.adjust.sdk.AdjustConfig
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.ads.AdValue
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.weldenex.myfilemanage.R
import com.weldenex.myfilemanage.base.MyApplication
import com.weldenex.myfilemanage.fireBase.FireBaseUtil
import decoder.StringDecoder
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Date

object CleanLtvUtil {
    // Reports a single ad impression's revenue to Firebase, Facebook and Adjust
    private fun logAdRevenue(adValue: AdValue, adSource: String) {
        val bundle = Bundle()
        // valueMicros is in millionths of the currency unit, so 1,500,000 micros becomes 1.5.
        bundle.putDouble(StringDecoder.decode("", ""), adValue.valueMicros / 1E06)
        bundle.putString(StringDecoder.decode("", ""), MyApplication.mApplicationContext.getString(R.string.ltv_currency))
        bundle.putString(StringDecoder.decode("", ""), adValue.precisionType.toString())
        bundle.putString(StringDecoder.decode("", ""), adSource)
        Firebase.analytics.logEvent(StringDecoder.decode("", ""), bundle)
        // Facebook gets the currency named by the ltv_currency resource, while the Adjust report
        // below uses the AdValue's own currency code.
        AppEventsLogger.newLogger(MyApplication.mApplicationContext).logPurchase(BigDecimal(adValue.valueMicros / 1000000.0), Currency.getInstance(MyApplication.mApplicationContext.getString(R.string.ltv_currency)))
        val logger = AppEventsLogger.newLogger(MyApplication.mApplicationContext)
        logger.logEvent(StringDecoder.decode("", ""), bundle)
        val adjustAdRevenue = AdjustAdRevenue(AdjustConfig.AD_REVENUE_ADMOB)
        adjustAdRevenue.setRevenue(adValue.valueMicros / 1000000.0, adValue.currencyCode)
        adjustAdRevenue.setAdRevenueNetwork(adSource)
        Adjust.trackAdRevenue(adjustAdRevenue)
    }

    // Accumulates the day's ad revenue and reports which top-percent bucket it reaches
    private fun logDailyLtvTopPercent(adValue: AdValue) {
        val timeKey = StringDecoder.decode("", "")
        // A missing entry becomes an empty string, so the very first call takes the same reset
        // path as a new day.
        val lastDay = if (!SPUtil.instance.sp.contains(timeKey))
            ""
        else
            SPUtil.instance.sp.getString(timeKey, "") as String
        val ltvKey = StringDecoder.decode("", "")
        // Start a new day when nothing is stored yet or the stored day is not today
        if (lastDay == "") {
            SPUtil.instance.put(timeKey, getDateStr(System.currentTimeMillis()))
            SPUtil.instance.put(ltvKey, MyApplication.mApplicationContext.getString(R.string.ltv_zero))
        } else if (lastDay != getDateStr(System.currentTimeMillis())) {
            SPUtil.instance.put(timeKey, getDateStr(System.currentTimeMillis()))
            SPUtil.instance.put(ltvKey, MyApplication.mApplicationContext.getString(R.string.ltv_zero))
        }
        // The stored text must parse as a decimal, or BigDecimal throws NumberFormatException.
        var baseLtv = MyApplication.mApplicationContext.getString(R.string.ltv_zero)
        if (SPUtil.instance.sp.contains(ltvKey)) {
            baseLtv = SPUtil.instance.sp.getString(ltvKey, baseLtv) as String
        }
        val allLtv = BigDecimal(baseLtv).add(BigDecimal(adValue.valueMicros.toDouble() / 1000000)).toDouble()
        // The sum is saved before the threshold config is checked, so revenue still accumulates
        // while fireBaseLtvInfo is null.
        SPUtil.instance.put(ltvKey, "$allLtv")
        if (FireBaseUtil.fireBaseLtvInfo == null)
            return
        val mFireBaseLtvInfo = FireBaseUtil.fireBaseLtvInfo!!
        // Checks run from Top10 down to Top50, and the first one met logs one event and returns.
        // For example, if Top10 were 0.5 and Top20 were 0.3, a daily total of 0.35 logs only the
        // Top20 event. A total below every threshold logs nothing. The event carries the
        // threshold, not the total.
        if (allLtv >= mFireBaseLtvInfo.adLTV_OneDay_Top10Percent) {
            Firebase.analytics.logEvent(StringDecoder.decode("", ""), Bundle().apply {
                putDouble(StringDecoder.decode("", ""), mFireBaseLtvInfo.adLTV_OneDay_Top10Percent)
                putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            })
            return
        }
        if (allLtv >= mFireBaseLtvInfo.adLTV_OneDay_Top20Percent) {
            Firebase.analytics.logEvent(StringDecoder.decode("", ""), Bundle().apply {
                putDouble(StringDecoder.decode("", ""), mFireBaseLtvInfo.adLTV_OneDay_Top20Percent)
                putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            })
            return
        }
        if (allLtv >= mFireBaseLtvInfo.adLTV_OneDay_Top30Percent) {
            Firebase.analytics.logEvent(StringDecoder.decode("", ""), Bundle().apply {
                putDouble(StringDecoder.decode("", ""), mFireBaseLtvInfo.adLTV_OneDay_Top30Percent)
                putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            })
            return
        }
        if (allLtv >= mFireBaseLtvInfo.adLTV_OneDay_Top40Percent) {
            Firebase.analytics.logEvent(StringDecoder.decode("", ""), Bundle().apply {
                putDouble(StringDecoder.decode("", ""), mFireBaseLtvInfo.adLTV_OneDay_Top40Percent)
                putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            })
            return
        }
        if (allLtv >= mFireBaseLtvInfo.adLTV_OneDay_Top50Percent) {
            Firebase.analytics.logEvent(StringDecoder.decode("", ""), Bundle().apply {
                putDouble(StringDecoder.decode("", ""), mFireBaseLtvInfo.adLTV_OneDay_Top50Percent)
                putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            })
            return
        }
    }

    // Accumulates ad revenue and reports it once it passes a threshold, then resets it
    private fun logTotalLtv(adValue: AdValue) {
        val ltvKey = StringDecoder.decode("", "")
        var baseAllLtv = MyApplication.mApplicationContext.getString(R.string.ltv_zero)
        if (SPUtil.instance.sp.contains(ltvKey)) {
            baseAllLtv = SPUtil.instance.sp.getString(ltvKey, baseAllLtv) as String
        }

        // The new total is the same micros-to-units conversion as the daily total, added to the
        // stored text.
        val allLtv = BigDecimal(baseAllLtv).add(BigDecimal(adValue.valueMicros.toDouble() / 1000000)).toDouble()
        // The limit comes from the ltv_total_threshold resource. If it were 0.1, a stored 0.09
        // plus an impression worth 0.02 gives 0.11. That amount is logged whole and reset to zero
        // rather than carrying 0.01 forward.
        if (allLtv >= BigDecimal(MyApplication.mApplicationContext.getString(R.string.ltv_total_threshold)).toDouble()) {
            Firebase.analytics.logEvent(StringDecoder.decode("", ""), Bundle().apply {
                putDouble(StringDecoder.decode("", ""), allLtv)
                putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            })
            SPUtil.instance.put(ltvKey, MyApplication.mApplicationContext.getString(R.string.ltv_zero))
            return
        }
        // Below the threshold, the new total is kept for the next impression.
        SPUtil.instance.put(ltvKey, "$allLtv")
    }

    /**
     * Call this once per paid ad event. It reports the impression first, then updates the daily
     * and cumulative totals in that order.
     */
    fun trackAdRevenue(adValue: AdValue, adSource: String) {
        logAdRevenue(adValue, adSource)
        logDailyLtvTopPercent(adValue)
        logTotalLtv(adValue)
    }

    @SuppressLint("SimpleDateFormat")
    private fun getDateStr(time : Long) : String{
        // A SimpleDateFormat built from only a pattern uses the device's default locale and time
        // zone. So the daily reset follows the local date.
        val sd = SimpleDateFormat(MyApplication.mApplicationContext.getString(R.string.date_pattern))
        return sd.format(Date(time))
    }
}
