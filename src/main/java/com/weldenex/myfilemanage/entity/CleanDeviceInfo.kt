package com.weldenex.myfilemanage.entity

import java.io.Serializable

class CleanDeviceInfo : Serializable {
    var cleanDeviceName: String = ""    // 设备名称
    var cleanDeviceModel: String = ""   // 设备型号
    var cleanDeviceVersion: String = ""     // 版本信息
    var cleanDeviceCpu: String = ""     // CPU 信息
    var cleanDeviceRam = ""     // RAM 内存信息
    var cleanDeviceStorage = ""     // 存储信息
    var cleanDeviceScreen = ""      // 屏幕信息
}
