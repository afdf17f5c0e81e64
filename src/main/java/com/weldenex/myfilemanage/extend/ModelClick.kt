package com.weldenex.myfilemanage.extend

import com.weldenex.myfilemanage.base.CleanType

/**
 * 携带清理类型和页面名称的点击事件
 */
class ModelClick(
    var cleanType: CleanType,
    var actName: String = ""
) : TbEventBusInfo()
