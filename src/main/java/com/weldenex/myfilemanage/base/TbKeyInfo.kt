/*
 * Holds one fixed set of named values, each produced by a single call to StringLookup.of, so other
 * code can refer to a value by field name instead of repeating the lookup at every use. All the
 * fields belong to one Kotlin object. They are therefore created together, in declaration order,
 * the first time any member is read. Because each is a val, a field always keeps the value it got
 * then. No method here takes input or does any work beyond building these values.
 */
package com.weldenex.myfilemanage.base

import ObfuscatedSupportPackage.StringLookup

object TbKeyInfo {
    // 用户使用情况
    @JvmField
    val useType = StringLookup.of("","")

    // 唯一设备id
    @JvmField
    val distinctId = StringLookup.of("","")

    // 第一次打开的时间戳
    @JvmField
    val firstUserTime = StringLookup.of("","")

    // 是否上传了安装信息
    @JvmField
    val hasUploadInstall = StringLookup.of("","")

    // 是否打开过一次通知
    @JvmField
    val openNotify = StringLookup.of("","")

    // 是否清理了垃圾
    @JvmField
    val isCleanJunk = StringLookup.of("","")

    // 是否清理了device
    @JvmField
    val isCleanDevice = StringLookup.of("","")

    // 是否修复了boot battery
    @JvmField
    val isCleanBattery = StringLookup.of("","")

    // 是否是第一次打开app
    @JvmField
    val isFirstOpen = StringLookup.of("","")

    // 修复的电池数据
    @JvmField
    val cleanBatteryInfo = StringLookup.of("","")


    /**
     * This entry has no label of its own but is built the same way as the fields around it.
     * Renaming any field here means updating every caller that reads it by that name, since
     * callers see the field directly. Changing the arguments passed to StringLookup.of changes the
     * value that every one of those callers receives.
     */
    @JvmField
    val isTryImgFunction = StringLookup.of("","")
    // 广告展示多久
    @JvmField
    val AD_SHOW_TIME = StringLookup.of("","")
    // 广告点击时间
    @JvmField
    val AD_CLICK_TIME = StringLookup.of("","")
    // 大通知展示时间
    @JvmField
    val BIG_NOTIFY_SHOW_TIME = StringLookup.of("","")
    // 会话id
    @JvmField
    val session = StringLookup.of("","")
    // 用户新安装了软件
    @JvmField
    val installUpLoad = StringLookup.of("","")
    // 用户新更新了广告
    @JvmField
    val adUpload = StringLookup.of("","")


    // 切回前后台活跃的活跃数
    @JvmField
    val mycr_back_live = StringLookup.of("","")

    // 统计首次打开 用户习惯
    @JvmField
    val mycr_first_open = StringLookup.of("","")

    // 统计活跃数
    @JvmField
    val mycr_active = StringLookup.of("","")

    // 统计清理内存时进入页面数
    @JvmField
    val mycr_col_bg = StringLookup.of("","")

    // 统计清理内存页面展示
    @JvmField
    val mycr_col_en = StringLookup.of("","")

    // 统计降温进入页面数
    @JvmField
    val mycr_ht_bg = StringLookup.of("","")

    // 统计降温页面展示数
    @JvmField
    val mycr_ht_en = StringLookup.of("","")

    // 统计一键修复进入页面数
    @JvmField
    val mycr_fire__bg = StringLookup.of("","")

    // 统计优化页面展示成功
    @JvmField
    val mycr_fire_suc = StringLookup.of("","")

    // 统计优化页面展示错误
    @JvmField
    val mycr_fire_fail = StringLookup.of("","")

    // 统计新大通知展示数
    @JvmField
    val mycr_newnot_show = StringLookup.of("","")

    // 统计新大通知点击数
    @JvmField
    val mycr_newnot_click = StringLookup.of("","")

    // 统计优化新通知 LDCM来源
    @JvmField
    val mycr_newnot_click_ldcm = StringLookup.of("","")

    // 统计优化新通知 LDCM来源 的分类
    @JvmField
    val mycr_newnot_click_ldcm_Acm = StringLookup.of("","")

    // 统计进入修复大通知点击数
    @JvmField
    val mycr_fix_click = StringLookup.of("","")

    // 统计进入修复大通知LDCM 点击数
    @JvmField
    val mycr_fix_click_ldcm = StringLookup.of("","")

    // 统计进入修复大通知LDCM 点击数的分类
    @JvmField
    val mycr_fix_click_ldcm_Acom = StringLookup.of("","")

    // 统计主页广告展示成功
    @JvmField
    val mycr_home_show = StringLookup.of("","")

    // 统计主页广告点击成功
    @JvmField
    val mycr_home_Aentr_click = StringLookup.of("","")

    // 统计扫描内容展示
    @JvmField
    val mycr_sacn_content_show = StringLookup.of("","")

    // 统计扫描内容返回
    @JvmField
    val mycr_sacn_content_back = StringLookup.of("","")

    // 统计主页 广告位
    @JvmField
    val mycr_Acm = StringLookup.of("","")

    // 统计电池icon展示
    @JvmField
    val mycr_Acom_content_show = StringLookup.of("","")

    // 统计电池icon返回
    @JvmField
    val mycr_Acom_content_back = StringLookup.of("","")

    // 统计未授权通知栏权限时，悬浮权限申请页面展示
    @JvmField
    val mycr_notper_show = StringLookup.of("","")

    // 统计未授权通知栏权限时，点击情况
    @JvmField
    val mycr_notper_click = StringLookup.of("","")

    // 统计广告开始加载
    @JvmField
    val mycr_load = StringLookup.of("","")

    // 统计广告加载成功
    @JvmField
    val mycr_load_suc = StringLookup.of("","")

    // 统计广告加载失败
    @JvmField
    val mycr_load_fail = StringLookup.of("","")

    //    统计成功生成蓝海广告
    @JvmField
    val mycr_cp_loadmake = StringLookup.of("","")

    //    统计成功展示蓝海广告
    @JvmField
    val mycr_cp_showmake = StringLookup.of("","")

    //    统计成功展示广告impression
    @JvmField
    val ad_impression = StringLookup.of("","")

    //    统计蓝海广告展示失败
    @JvmField
    val mycr_cp_showmake_fail = StringLookup.of("","")

    //    统计插页展示
    @JvmField
    val mycr_BeiInterstitial_show = StringLookup.of("","")

    // 统计通知栏权限
    @JvmField
    val mycr_All_noti_permiss = StringLookup.of("","")

    // 统计app权限悬浮窗权限
    @JvmField
    val mycr_pop_noti_permiss = StringLookup.of("","")

    // 统计fcm消息接受条数
    @JvmField
    val mycr_fcm_msg_rece = StringLookup.of("","")
}
