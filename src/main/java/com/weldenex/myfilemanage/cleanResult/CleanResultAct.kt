/*
 * Shows the result screen after a clean or scan and lets the user start the next one. In initData
 * the screen sets its title and marks the finished type as recommended, based on the static
 * CleanerMainAct.cleanType. Each tile, dialog or recommendation first writes that shared type. It
 * then either goes through the storage-permission path or shows an insert ad from the model and
 * opens CleanScanAct. The battery and device panels expand and collapse through one shared
 * ValueAnimator, and back-navigation shows an interstitial before returning to the main screen.
 */
package com.weldenex.myfilemanage.cleanResult

import android.animation.ValueAnimator
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import app.ui.binding.CleanResultBinding
import com.applovin.exoplayer2.e.PageLauncher
import com.weldenex.myfilemanage.R
import com.weldenex.myfilemanage.adNew.AdLimit
import com.weldenex.myfilemanage.adNew.AdUtils
import com.weldenex.myfilemanage.base.BaseTitleAct
import com.weldenex.myfilemanage.base.CleanType
import com.weldenex.myfilemanage.base.Config
import com.weldenex.myfilemanage.base.MyApplication
import com.weldenex.myfilemanage.base.TbKeyInfo
import com.weldenex.myfilemanage.cleanScan.CleanScanAct
import com.weldenex.myfilemanage.cleanStatus.CleanStatusAct
import com.weldenex.myfilemanage.dialog.SureCleanRecommendDialog
import com.weldenex.myfilemanage.dialog.SureFilePermissionDialog
import com.weldenex.myfilemanage.extend.checkMyPermission
import com.weldenex.myfilemanage.extend.gotoAppDetailLauncher
import com.weldenex.myfilemanage.extend.questPermission
import com.weldenex.myfilemanage.extend.registerPermissionsResult
import com.weldenex.myfilemanage.extend.removeAct
import com.weldenex.myfilemanage.extend.getStatusBarHeight
import com.weldenex.myfilemanage.extend.tbDip2px
import com.weldenex.myfilemanage.http.UploadEventUtil
import com.weldenex.myfilemanage.main.CleanerMainAct
import com.weldenex.myfilemanage.utils.ActManager
import com.weldenex.myfilemanage.utils.SPUtil
import ObfuscatedSupportPackage.StringLookup
import java.lang.ref.WeakReference

/**
 * The layout id has a default value, so the binding always inflates act_clean_result unless a
 * caller passes another id.
 */
class CleanResultAct(override val mLayoutId: Int = R.layout.act_clean_result) : BaseTitleAct<CleanResultModel, CleanResultBinding>() {
    //里面权限申请的代码
    lateinit var mPermissionLauncher: ActivityResultLauncher<Array<String>>

    //这里是推荐弹窗的
    var mRecommendDialog: SureCleanRecommendDialog? = null

    /**
     * Holds the only panel animation. The expand handlers ignore clicks while it is running, and
     * onPause stops it.
     */
    private var mValueAnimator: ValueAnimator? = null

    /**
     * mPermissionLauncher must be registered here, before any click can reach questPermission,
     * because it is a lateinit field.
     */
    override fun initData() {
        super.initData()
        // The first callback shows the insert ad and then opens CleanScanAct. The second opens the
        // app details screen. The trailing lambda calls questPermission again.
        mPermissionLauncher = registerPermissionsResult({
            mMode?.showHomeEnterInsert(this) {
                val bundle = PageLauncher.launchOptions(MyApplication.Companion)
                PageLauncher.launchPage(this@CleanResultAct, CleanScanAct::class.java, bundle)
                this@CleanResultAct.finishAfterTransition()
            }
        }, {
            gotoAppDetailLauncher()
        }) {
            questPermission()
        }

        // Binds the model to the layout so that views bound to its fields update from it.
        mBinding.resultModel = mMode
        //当前的跳转类型
        when(CleanerMainAct.cleanType){
            CleanType.CLEANPONE, CleanType.ORGANIC_NO_PERMISSION_PHONE->{
                setTitle(StringLookup.decode("", ""))
                //将推荐类型记录为已推荐
                Config.mAlreadyRecommend[CleanerMainAct.cleanType] = true
            }
            CleanType.CLEANIMG, CleanType.ORGANIC_NO_PERMISSION_IMG->{
                //设置标题
                setTitle(StringLookup.decode("", ""))
                //将推荐类型记录为已推荐
                Config.mAlreadyRecommend[CleanerMainAct.cleanType] = true
            }
            CleanType.SCREENSHOTSCLEAN->{
                   //设置标题
                setTitle(StringLookup.decode("", ""))
                //将推荐类型记录为已推荐
                Config.mAlreadyRecommend[CleanerMainAct.cleanType] = true
            }

            CleanType.DEVICEINFO->{
                setTitle(StringLookup.decode("", ""))
                //记录其为已扫描或已推荐
                Config.mAlreadyRecommend[CleanerMainAct.cleanType] = true
                // The stored value is the current epoch milliseconds followed by ":true", so later
                // reads can get both when the clean ran and its flag.
                SPUtil.instance.put(TbKeyInfo.isCleanDevice, System.currentTimeMillis().toString() + ":" + "true")
            }
            CleanType.BATTERYINFO->{
                setTitle(StringLookup.decode("", ""))
                //记录其为已扫描或已推荐
                Config.mAlreadyRecommend[CleanerMainAct.cleanType] = true
                SPUtil.instance.put(TbKeyInfo.isCleanBattery, System.currentTimeMillis().toString() + ":" + "true")
            }
            CleanType.CLEANTRY, CleanType.IMGTRY, CleanType.SCREENSHOTTRY->{
                setTitle(StringLookup.decode("", ""))
            }
            else->{
            }
        }

        initToolBar(paddingTop = getStatusBarHeight())
        mMode!!.getCleanSize()
        UploadEventUtil.instance.uploadCustomEvent(StringLookup.decode("", ""))

        // The model calls this with a type to collapse a panel to height 0. DEVICEINFO collapses
        // rightPanel from 345dp, BATTERYINFO collapses leftPanel from 355dp, and any other type
        // does nothing.
        mMode!!.mCloseContainer = {
            when (it) {
                CleanType.DEVICEINFO -> {
                    //关闭右边
                    containerAnimator(345f.tbDip2px(), 0, mBinding.rightPanel)
                }

                CleanType.BATTERYINFO -> {
                    //关闭左边
                    containerAnimator(355f.tbDip2px(), 0, mBinding.leftPanel)
                }

                else -> {}
            }
        }

        mMode!!.showNativeAd(this, mBinding.adContainer)
    }

    /**
     * Returning true consumes the back key, so the default finish does not run and clickBackIcon
     * decides where to go.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            //监听返回键逻辑处理
            clickBackIcon()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    /**
     * The animator is stopped where it is, and the recommend dialog is dismissed, before the
     * activity leaves the foreground.
     */
    override fun onPause() {
        mValueAnimator?.pause()
        mValueAnimator?.cancel()
        mRecommendDialog?.dismiss()
        super.onPause()
    }

    /**
     * Every tile writes CleanerMainAct.cleanType before starting its flow, so the screens and
     * callbacks that follow see the new type. Device and battery skip the permission dialog and go
     * straight to the ad and scan.
     */
    override fun singleClick(view: View) {
        super.singleClick(view)
        when (view.id) {
            R.id.mJunkClean -> {
                CleanerMainAct.cleanType = CleanType.CLEANPONE
                showCustomPermissionDialog()
            }

            //照片清理
            R.id.mCleanImg -> {
                CleanerMainAct.cleanType = CleanType.CLEANIMG
                showCustomPermissionDialog()
            }

            //设备监测
            R.id.mCleanDevice -> {
                CleanerMainAct.cleanType = CleanType.DEVICEINFO
                mMode?.showHomeEnterInsert(this@CleanResultAct) {
                    val bundle = PageLauncher.launchOptions(MyApplication.Companion)
                    PageLauncher.launchPage(this@CleanResultAct, CleanScanAct::class.java, bundle)
                    this@CleanResultAct.finishAfterTransition()
                }
            }

            //截屏清理
            R.id.mCleanScreenshots -> {
                CleanerMainAct.cleanType = CleanType.SCREENSHOTSCLEAN
                showCustomPermissionDialog()
            }

            //电池管理
            R.id.mCleanBattery -> {
                CleanerMainAct.cleanType = CleanType.BATTERYINFO
                mMode?.showHomeEnterInsert(this@CleanResultAct) {
                    val bundle = PageLauncher.launchOptions(MyApplication.Companion)
                    PageLauncher.launchPage(this@CleanResultAct, CleanScanAct::class.java, bundle)
                    this@CleanResultAct.finishAfterTransition()
                }
            }
            //电池和设备的展开收回
            R.id.mBatteryExpend, R.id.mKnowBattery -> {
                //不论点击哪个，都停止倒计时
                mMode!!.mCountDownTime.value = -1
                // The countdown is stopped even when the click is then ignored because an
                // animation is already running.
                if (mValueAnimator?.isRunning == true) return
                mMode!!.mIKnowDescribe.value = StringLookup.decode("", "")
                // The direction comes from the current state. When mIsExpandContainer is true, the
                // panel runs from 355dp to 0 and collapses. When it is false, the panel runs from
                // 0 to 355dp.
                val startHeight = if (mMode!!.mIsExpandContainer) 355f.tbDip2px() else 0
                val endHeight = if (!mMode!!.mIsExpandContainer) 355f.tbDip2px() else 0
                containerAnimator(startHeight, endHeight, mBinding.leftPanel)
            }

            R.id.mDeviceExpend, R.id.mKnowDevice -> {
                //不论点击哪个，都停止倒计时
                mMode!!.mCountDownTime.value = -1
                if (mValueAnimator?.isRunning == true) return
                mMode!!.mIKnowDescribe.value = StringLookup.decode("", "")
                // Same toggle as the battery panel, but uses 345dp and rightPanel.
                val startHeight = if (mMode!!.mIsExpandContainer) 345f.tbDip2px() else 0
                val endHeight = if (!mMode!!.mIsExpandContainer) 345f.tbDip2px() else 0
                containerAnimator(startHeight, endHeight, mBinding.rightPanel)
            }
        }
    }

    /** 点击返回按钮后的选择 */
    override fun clickBackIcon() {
        //展示插屏前打点
        UploadEventUtil.instance.uploadCustomEvent(StringLookup.decode("", ""))

        // The callback runs after the interstitial. If ActManager still holds a CleanerMainAct,
        // the base back behaviour runs. Otherwise a new CleanerMainAct is launched.
        AdUtils.showInt(WeakReference(this), AdLimit.INT_resultbackcha) {
            Config.isShowRecommend = true
            val cleanMainAct = ActManager.instance.findAct(CleanerMainAct::class.java.simpleName)
            if (cleanMainAct != null) super.clickBackIcon() else {
                val bundle = PageLauncher.launchOptions(MyApplication.Companion)
                PageLauncher.launchPage(this@CleanResultAct, CleanerMainAct::class.java, bundle)
            }
        }
    }

    /** 展开扩展弹窗的动画 */
    private fun containerAnimator(fromHeight: Int, targetHeight: Int, targetView: View, ) {
        // The same LayoutParams object is changed and reassigned on every frame.
        val layoutParams = targetView.layoutParams
        mValueAnimator = ValueAnimator.ofInt(fromHeight, targetHeight).apply {
            addUpdateListener {
                val curHeight = it.animatedValue as Int
                // The expanded flag is derived from each frame: any non-zero height counts as
                // expanded. When collapsing from 355 to 0, it stays true until the final 0 frame.
                // When expanding, it turns true at the first non-zero frame.
                mMode!!.mIsExpandContainer = curHeight != 0
                if (mMode!!.mIsExpandContainer) {
                    mBinding.resultIcon.rotationX = 0f
                    mBinding.cleanIcon.rotationX = 0f
                } else {
                    // Both icons flip to 180 degrees when collapsed, whichever panel is animating.
                    mBinding.resultIcon.rotationX = 180f
                    mBinding.cleanIcon.rotationX = 180f
                }
                layoutParams.height = curHeight
                targetView.layoutParams = layoutParams
                targetView.requestLayout()
            }
            // The animation runs for 300 ms.
            duration = 300
            start()
        }
    }

    /** 如果没有权限就发出权限申请 */
    private fun questPermission() {
        // Requests WRITE_EXTERNAL_STORAGE through the registered launcher. The callback calls
        // showEnterAd with its default false, so this activity is finished but not passed to
        // removeAct.
        mPermissionLauncher.questPermission(arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE), this) {
            showEnterAd()
        }
    }

    /** 申请文件权限前的对话框展示 */
    private fun showCustomPermissionDialog() {
        //判断权限回调
        checkMyPermission(arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // When the check callback reports true, the request is made directly. Otherwise the
            // explanatory dialog is shown first.
            if (it) {
                questPermission()
            } else {
                // The dialog has three exits. Grant requests the permission, try opens the try
                // flow, and close offers the recommend dialog.
                SureFilePermissionDialog().run {
                    grantClick = {
                        questPermission()
                    }
                    tryClick = {
                        this@CleanResultAct.mMode?.showHomeEnterInsert(this@CleanResultAct) {
                            // Here the type is set to CLEANTRY inside the ad callback, after the
                            // ad, and CleanStatusAct is opened instead of CleanScanAct.
                            CleanerMainAct.cleanType = CleanType.CLEANTRY
                            val bundle = PageLauncher.launchOptions(MyApplication.Companion)
                            PageLauncher.launchPage(this@CleanResultAct, CleanStatusAct::class.java, bundle)
                            this@CleanResultAct.finishAfterTransition()
                        }
                    }

                    closeClick = {
                        //关闭后通知推荐
                        showCustomRecommendDialog()
                    }
                    show(this@CleanResultAct.supportFragmentManager, StringLookup.decode("", ""))
                }
            }
        }
    }

    fun showCustomRecommendDialog() {
        // indexOfFirst returns -1 when no value is false, for example when every recorded type is
        // true or the map is empty. The index is only checked against -1, not used to pick a type.
        val nextRecommendIndex = Config.mAlreadyRecommend.values.indexOfFirst {
            !it
        }
        //如果已经扫描结束了就不弹出弹窗了
        if (nextRecommendIndex == -1) return
        SureCleanRecommendDialog().run {
            recommendClick = {
                cleanTypeGo(it)
            }
            // Kept so that onPause can dismiss the dialog.
            mRecommendDialog = this
            this.show(this@CleanResultAct.supportFragmentManager, StringLookup.decode("", ""))
        }
    }

    /** 被弹窗引用 */
    private fun cleanTypeGo(it: CleanType) {
        // The three file types go back through the permission dialog. Any other type is assigned
        // directly and goes to showEnterAd(true), which also removes this result activity.
        when (it) {
            CleanType.CLEANPONE -> {
                //设置清理类型，然后请求权限
                CleanerMainAct.cleanType = CleanType.CLEANPONE
                showCustomPermissionDialog()
            }
            CleanType.CLEANIMG -> {
                CleanerMainAct.cleanType = CleanType.CLEANIMG
                showCustomPermissionDialog()
            }
            CleanType.SCREENSHOTSCLEAN -> {
                CleanerMainAct.cleanType = CleanType.SCREENSHOTSCLEAN
                showCustomPermissionDialog()
            }
            else -> {
                CleanerMainAct.cleanType = it
                showEnterAd(true)
            }
        }
    }

    //展示插屏并直接进行跳转
    private fun showEnterAd(removeResultAct: Boolean = false) {
        // After the insert ad the scan screen opens. removeAct runs only when removeResultAct is
        // true, and finishAfterTransition runs in both cases.
        mMode?.showHomeEnterInsert(this@CleanResultAct) {
            val bundle = PageLauncher.launchOptions(MyApplication.Companion)
            PageLauncher.launchPage(this@CleanResultAct, CleanScanAct::class.java, bundle)
            if (removeResultAct) removeAct(this@CleanResultAct, CleanResultAct::class.java.simpleName)
            this@CleanResultAct.finishAfterTransition()
        }
    }

    /**
     * Adds nothing beyond the base class. The animator and dialog are released in onPause.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
