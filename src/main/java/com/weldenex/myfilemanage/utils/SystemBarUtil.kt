/*
 * Extension helpers that make system bars transparent and choose light or dark bar icons.
 * transparentNavigationBar and mirrorStyle each pick a ControllerImpl by API level:
 * InsetsControllerImpl30 from R, DecorViewControllerImpl26 from O up to Q, and
 * DecorViewControllerImpl below O. They then drive the chosen controller only through the shared
 * ControllerImpl calls. transparentStatusBar skips the controllers and works directly on window
 * flags and decorView system UI visibility.
 */
package com.weldenex.myfilemanage.utils

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.InsetsControllerImpl30
import androidx.core.view.DecorViewControllerImpl26
import androidx.core.view.DecorViewControllerImpl
import windowinsets.ControllerImpl

object SystemBarUtil {

    /**
     * 显示透明导航条
     * @param isLight 判断白色导航键是否为暗色
     */
    fun Window.transparentNavigationBar(isLight: Boolean = true) {
        // Android 10 及以上先对导航栏做额外处理
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            com.google.android.gms.internal.ads.NavigationBarHelper.disableNavigationBarContrast(this)
        }
        val view = decorView
        val sdk = Build.VERSION.SDK_INT
        // 按系统版本选择控制器实现
        val controller: ControllerImpl = if (sdk >= Build.VERSION_CODES.R) {
            InsetsControllerImpl30(this)
        } else if (sdk >= Build.VERSION_CODES.O) {
            DecorViewControllerImpl26(this, view)
        } else {
            DecorViewControllerImpl(this, view)
        }
        controller.setAppearanceLightNavigationBars(isLight)
        // The colour is set after the icon appearance. This method does not extend the layout
        // under the bar, so the content beneath only shows through if that is done elsewhere.
        navigationBarColor = Color.TRANSPARENT
    }

    @SuppressLint("NewApi", "HardwareIds", "SimpleDateFormat", "PrivateApi")
    fun transparentStatusBar(window: Window) {
        window.run {
            // 设置状态栏透明
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // statusBarColor only takes effect while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, and
            // the translucent flag is cleared first so it does not override the chosen colour.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            // 布局延伸到状态栏下方
            decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            statusBarColor = Color.TRANSPARENT  //设置透明
        }
    }
    @SuppressLint("NewApi", "HardwareIds", "SimpleDateFormat", "PrivateApi")
    fun Window.mirrorStyle(isMirror: Boolean = true) {
        val view = decorView
        val sdk = Build.VERSION.SDK_INT
        // 按系统版本选择控制器实现
        val controller: ControllerImpl = if (sdk >= Build.VERSION_CODES.R) {
            InsetsControllerImpl30(this)
        } else if (sdk >= Build.VERSION_CODES.O) {
            DecorViewControllerImpl26(this, view)
        } else {
            DecorViewControllerImpl(this, view)
        }
        // For example, mirrorStyle(false) on API 29 uses DecorViewControllerImpl26 and only calls
        // clearLightBars, while true requests light status and navigation bars in turn.
        if(isMirror){
            controller.lightStatusBars()
            controller.lightNavigationBars()
        }else{
            controller.clearLightBars()
        }

    }



}
