/*
 * Serializable snapshot of battery readings, with every value held as a string except the integer
 * level.
 */
package com.weldenex.myfilemanage.entity

import java.io.Serializable

class CleanBatteryInfo : Serializable {
    var cleanBatteryHealth : String = ""
    var cleanBatteryCurrentCapacity : String = ""
    var cleanBatteryTotalCapacity : String =""
    var cleanBatteryVoltage : String =""
    var cleanBatteryLevel : Int = 0
    var cleanBatteryTemperature : String = ""
}
