/*
 * Shows a scanning screen whose text and images depend on CleanerMainAct.cleanType, then asks the
 * model to start its work and spins a loading ring. initData creates the animator, onPause cancels
 * it and onResume restarts it, so initData must run before either lifecycle call. The back key and
 * back icon are both disabled while the screen is shown.
 */
package com.weldenex.myfilemanage.cleanScan

import android.animation.ObjectAnimator
import android.view.KeyEvent
import android.view.View
import android.view.animation.LinearInterpolator

import com.weldenex.myfilemanage.R
import com.weldenex.myfilemanage.base.BaseTitleAct
import com.weldenex.myfilemanage.base.CleanType
import com.weldenex.myfilemanage.base.Config
import com.weldenex.myfilemanage.extend.getStatusBarHeight
import com.weldenex.myfilemanage.extend.tbDip2px
import com.weldenex.myfilemanage.listener.MyActivityLifecycleCallbacks
import com.weldenex.myfilemanage.main.CleanerMainAct

import app.ui.binding.ScanLayoutBinding

import strings.StringDecoder

class CleanScanAct(override val mLayoutId: Int = R.layout.act_clean_scan) :
    BaseTitleAct<CleanScanModel, ScanLayoutBinding>() {

    /**
     * Created only in startScanAnimator; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var animator: ObjectAnimator

    private fun startScanAnimator() {
        animator = ObjectAnimator.ofFloat(mBinding.scanLoadingIcon, View.ROTATION, 0f, 360f)
        animator.duration = 2000
        // 1000 repeats give 1001 turns of 2000 ms, about 2002 seconds of spinning; the linear
        // interpolator keeps the speed even across turns.
        animator.repeatCount = 1000
        animator.interpolator = LinearInterpolator()
        animator.start()
    }

    override fun initData() {
        super.initData()
        mBinding.scanModel = mMode
        initToolBar(paddingTop = getStatusBarHeight())
        // Hidden so the user can't leave through the toolbar, matching the swallowed back key.
        mBackIcon.visibility = View.GONE
        // Types not listed fall to the empty else branch and keep the layout's default text and
        // images.
        when (CleanerMainAct.cleanType) {
            CleanType.CLEANPONE -> {
                mMode!!.scanDescribe.value = StringDecoder.of("", "")
                setTitle(StringDecoder.of("", ""))
            }
            CleanType.SCREENSHOTSCLEAN -> {
                mMode!!.scanDescribe.value = StringDecoder.of("", "")
                setTitle(StringDecoder.of("", ""))
            }
            CleanType.CLEANIMG -> {
                mMode!!.scanDescribe.value = StringDecoder.of("", "")
                setTitle(StringDecoder.of("", ""))
            }

            // The scan icon grows to 140 dp and the ring to 280 dp, converted to pixels by
            // tbDip2px; assigning layoutParams back requests a new layout.
            CleanType.DEVICEINFO -> {
                mMode!!.scanDescribe.value = StringDecoder.of("", "")
                val layoutParams = mBinding.scanIcon.layoutParams
                layoutParams.width = tbDip2px(140f)
                layoutParams.height = tbDip2px(140f)
                mBinding.scanIcon.layoutParams = layoutParams
                mBinding.scanIcon.setImageResource(R.mipmap.bg_scanning_device)

                val loadingParams = mBinding.scanLoadingIcon.layoutParams
                loadingParams.width = tbDip2px(280f)
                loadingParams.height = tbDip2px(280f)
                mBinding.scanLoadingIcon.layoutParams = loadingParams
                mBinding.scanLoadingIcon.setImageResource(R.mipmap.clean_loading)

                setTitle(StringDecoder.of("", ""))

            }
            CleanType.BATTERYINFO -> {
                mMode!!.scanDescribe.value = StringDecoder.of("", "")
                val layoutParams = mBinding.scanIcon.layoutParams
                layoutParams.width = tbDip2px(140f)
                layoutParams.height = tbDip2px(140f)
                mBinding.scanIcon.layoutParams = layoutParams
                mBinding.scanIcon.setImageResource(R.mipmap.bg_scanning_battery)

                val loadingParams = mBinding.scanLoadingIcon.layoutParams
                loadingParams.width = tbDip2px(280f)
                loadingParams.height = tbDip2px(280f)
                mBinding.scanLoadingIcon.layoutParams = loadingParams
                mBinding.scanLoadingIcon.setImageResource(R.mipmap.clean_loading)

                setTitle(StringDecoder.of("", ""))

            }
            else -> {

            }
        }
        // The model is started before the animation, and it receives this activity.
        mMode!!.startClean(this)
        startScanAnimator()
        MyActivityLifecycleCallbacks.isRequestPermission = false
        Config.isQuestRefreshPermanent = false
    }

    override fun onPause() {
        // cancel resets isStarted to false, which lets onResume start the ring again.
        animator.pause()
        animator.cancel()
        super.onPause()
    }

    // 回到页面时重新转动 onPause 里取消的加载图标
    override fun onResume() {
        super.onResume()
        // The guard skips the first resume, since initData already started the ring; after a
        // cancel the ring restarts from 0°.
        if (!animator.isStarted) animator.start()
    }

    /**
     * 点击back键
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the back press so the scan can't be left this way; other keys go
        // to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}
