/*
 * Key names shared by the event maps: EventMap and AdEventMap put values under these strings, so
 * renaming one changes what the server receives.
 */
package com.weldenex.myfilemanage.http

/** 事件上报的字段名 */
object Constant {
    const val EVENTNAME = "event_name"
    const val PROPERTIES = "properties"
    const val ADTYPE = "ad_type"
    const val ADLOCATION = "ad_location"
    const val REVENUE_MICROS = "revenue_micros"
    const val CURRENCY_CODE = "currency_code"
    const val AD_SOURCE = "ad_source"
    const val ADUNITID = "ad_unit_id"
    const val DATA = "data"
    const val NULL = "null"
    const val PUSHTOKEN = "push_token"
}
