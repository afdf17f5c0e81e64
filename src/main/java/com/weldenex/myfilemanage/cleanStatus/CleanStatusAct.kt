/*
 * Runs the cleaning screen. It spins a status icon while the view model's deleteSize runs the
 * clean, then plays a success animation in the binding's animationView. When that animation ends,
 * it uploads analytics events and shows an interstitial ad, and then opens CleanResultAct and
 * finishes itself. initData must run before onPause or onResume, because both use the animator
 * that startScanAnimator creates. Which clean is running is read from the shared
 * CleanerMainAct.cleanType.
 */
package com.weldenex.myfilemanage.cleanStatus

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.fragment.app.Fragment
import com.weldenex.myfilemanage.R
import com.weldenex.myfilemanage.adNew.AdLimit
import com.weldenex.myfilemanage.adNew.AdUtils
import com.weldenex.myfilemanage.base.BaseTitleAct
import com.weldenex.myfilemanage.base.CleanType
import com.weldenex.myfilemanage.base.Config
import com.weldenex.myfilemanage.base.MyApplication
import com.weldenex.myfilemanage.cleanResult.CleanResultAct
import com.weldenex.myfilemanage.extend.defaultBundle
import com.weldenex.myfilemanage.extend.launchActivity
import com.weldenex.myfilemanage.extend.removeAct
import com.weldenex.myfilemanage.extend.getStatusBarHeight
import com.weldenex.myfilemanage.http.UploadEventUtil
import com.weldenex.myfilemanage.http.getPointCleanType
import com.weldenex.myfilemanage.http.getPointSceneFromNotifyId
import com.weldenex.myfilemanage.main.CleanerMainAct
import app.ui.binding.CleanStatusBinding
import strings.StringLookup
import java.lang.ref.WeakReference

class CleanStatusAct(override val mLayoutId: Int = R.layout.act_clean_status) :
    BaseTitleAct<CleanStatusModel, CleanStatusBinding>() {

    /**
     * Built lazily, so the same listener instance is the one added in initData. Only
     * onAnimationEnd does any work.
     */
    private val listener: Animator.AnimatorListener by lazy {
        object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Detaches every listener first, so the upload and navigation steps below run at
                // most once for this view.
                mBinding.animationView.removeAllAnimatorListeners()
                UploadEventUtil.instance.uploadCustomEvent(StringLookup.decode("", ""), mapOf(
                    StringLookup.decode("", "") to CleanerMainAct.cleanType.getPointCleanType() //点击清理的内容
                ))
                // A notify id of 710 gets an event with no parameters. Any other non-zero id sends
                // the clean type and the scene taken from the id. Zero sends nothing here.
                if (Config.mClickNotifyId == 710) {
                    UploadEventUtil.instance.uploadCustomEvent(StringLookup.decode("", ""))
                } else if (Config.mClickNotifyId != 0) {
                    UploadEventUtil.instance.uploadCustomEvent(StringLookup.decode("", ""), mapOf(
                        StringLookup.decode("", "") to CleanerMainAct.cleanType.getPointCleanType(),
                        StringLookup.decode("", "") to Config.mClickNotifyId.getPointSceneFromNotifyId()
                    ))
                }
                val map = mapOf(StringLookup.decode("", "") to StringLookup.decode("", ""))
                UploadEventUtil.instance.uploadCustomEvent(StringLookup.decode("", ""), map)
                // After the interstitial flow, open the result page and close this screen
                AdUtils.showInt(WeakReference(this@CleanStatusAct), AdLimit.INT_Adone) {
                    // The bundle is built inside the ad callback, so the result screen only opens
                    // after the ad flow calls back.
                    val bundle = MyApplication.defaultBundle()
                    val target: Any = this@CleanStatusAct
                    if (target is Activity || target is Fragment) {
                        val activity: Activity? = if (target is Activity) {
                            target
                        } else if (target is Fragment) {
                            target.requireActivity()
                        } else {
                            null
                        }
                        if (activity != null) {
                            launchActivity(activity, CleanResultAct::class.java, bundle)
                        }
                    }
                    // Runs after launchActivity. The screen is finished whether or not an activity
                    // was found to launch from.
                    removeAct(CleanResultAct::class.java.simpleName)
                    finishAfterTransition()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        }
    }

    override fun initData() {
        super.initData()
        mBinding.model = mMode
        // The title is picked from the shared clean type. Phone and image cleans share a title
        // with their no-permission variants. Any type not listed keeps the default title.
        when (CleanerMainAct.cleanType) {
            CleanType.CLEANPONE, CleanType.ORGANIC_NO_PERMISSION_PHONE -> {
                setTitle(StringLookup.decode("", ""))
            }

            CleanType.CLEANIMG, CleanType.ORGANIC_NO_PERMISSION_IMG -> {
                setTitle(StringLookup.decode("", ""))
            }

            CleanType.SCREENSHOTSCLEAN -> {
                setTitle(StringLookup.decode("", ""))
            }

            CleanType.CLEANTRY -> {
                setTitle(StringLookup.decode("", ""))
            }

            else -> {
            }
        }
        // Attached before the success animation can play, so its end is never missed.
        mBinding.animationView.addAnimatorListener(listener)
        initToolBar(paddingTop = getStatusBarHeight())
        startScanAnimator()
        // Asserts the model is present and starts the actual clean, passing this activity as
        // context.
        mMode!!.deleteSize(this)
    }

    /**
     * Cancelling the Lottie view only triggers the empty onAnimationCancel, so a paused screen
     * never opens the result page. onResume restarts what was cancelled here.
     */
    override fun onPause() {
        animator.pause()
        mBinding.animationView.pauseAnimation()
        animator.cancel()
        mBinding.animationView.cancelAnimation()
        super.onPause()
    }

    // Restarts what onPause cancelled: the success animation once the clean is done (its end opens the result), else the spinning icon
    override fun onResume() {
        super.onResume()
        if (mMode!!.cleanSuccess.value == true) mBinding.animationView.resumeAnimation()
        else if (!animator.isStarted) animator.start()
    }

    /**
     * Assigned only in startScanAnimator. Touching it before initData runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var animator: ObjectAnimator
    private fun startScanAnimator() {
        animator = ObjectAnimator.ofFloat(mBinding.statusIcon, View.ROTATION, 0f, 360f)
        animator.duration = 2000
        // With 1000 repeats, the icon turns 1001 times. At 2000 ms per turn, that is about 2002
        // seconds, roughly 33 minutes, of spinning unless the animator is cancelled sooner.
        animator.repeatCount = 1000
        animator.interpolator = LinearInterpolator()
        animator.start()
    }
}
