/*
 * Splash screen that sends session and start events, requests a splash ad once remote config has
 * answered (or after a 5 second wait on failure), and on ad close opens the next screens and
 * finishes. initData calls initView, which binds the model, starts ad loading, calls showAd and
 * observes onAdCloseData. Shared Config flags (isColdStart, isJumpAd, goActivityName) choose which
 * event is sent, whether the ad replays and where navigation goes.
 */
package com.weldenex.myfilemanage.splash

import android.content.Intent
import android.util.Log
import com.applovin.exoplayer2.e.PageLauncher
import com.weldenex.myfilemanage.R
import com.weldenex.myfilemanage.base.BaseAct
import com.weldenex.myfilemanage.base.Config
import com.weldenex.myfilemanage.base.MyApplication
import com.weldenex.myfilemanage.base.mOrganicGoActivityName
import com.weldenex.myfilemanage.cleanScan.CleanScanAct
import com.weldenex.myfilemanage.cleanStatus.CleanStatusAct
import com.weldenex.myfilemanage.extend.TbEventBusInfo
import com.weldenex.myfilemanage.extend.tbIsMultiClick
import com.weldenex.myfilemanage.fireBase.FireBaseUtil
import com.weldenex.myfilemanage.http.UploadEventUtil
import com.weldenex.myfilemanage.listener.mNoGoActivityName
import com.weldenex.myfilemanage.main.CleanerMainAct
import com.weldenex.myfilemanage.utils.SystemBarUtil
import app.ui.binding.SplashBinding
import ObfuscatedSupportPackage.StringLookup
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashAct(override val mLayoutId: Int = R.layout.act_splash) : BaseAct<SplashModel, SplashBinding>() {
    override fun initData() {
        super.initData()
        Log.e(StringLookup.of("", ""),StringLookup.of("", ""))
        initView()
        UploadEventUtil.getInstance().upLoadEvent(UploadEventUtil.mSessionEvent)
        // isColdStart is cleared in onPause, so after the splash has paused once, initData takes
        // the else branch and skips the token upload.
        if (Config.isColdStart) {
            UploadEventUtil.getInstance().uploadCustomEvent(StringLookup.of("", ""))
            UploadEventUtil.getInstance().uploadToken()
        } else {
            UploadEventUtil.getInstance().uploadCustomEvent(StringLookup.of("", ""))
        }
    }



    private fun initView() {
        mBinding.splashModel = mMode
        SystemBarUtil.transparentStatusBar(window)
        mMode!!.initData()

        /**
         * 先获取广告消息再load广告
         * firebase 失败时等待 5 秒，仍无结果再加载广告
         */
        FireBaseUtil.initFireBaseData(this) {
            // On failure the ad is requested after 5 seconds only if isLoadSuccess is still null,
            // meaning no result arrived meanwhile; the coroutine then cancels its own scope after
            // that single check.
            if (!it) {
                this.launch {
                    delay(5 * 1000)
                    if (FireBaseUtil.isLoadSuccess == null) {
                        mMode?.getSplashAd(this@SplashAct)
                    }
                    this.cancel()
                }
            } else {
                mMode?.getSplashAd(this@SplashAct)
            }
        }
        // showAd is called at once, not inside the config callback, so it runs before getSplashAd
        // has been reached on either path.
        mMode!!.showAd(this)
        UploadEventUtil.getInstance().upLoadRoomData()
        mMode?.onAdCloseData?.observe(this) {
            // A missing progress counts as 0; with isJumpAd set and progress at 100 or more, the
            // flag is cleared and the ad is shown again instead of navigating.
            if (Config.isJumpAd && (mMode?.process?.value ?: 0) >= 100) {
                Config.isJumpAd = false
                mMode?.reset()
                mMode?.showAd(this)
                return@observe
            }
            // Example: goActivityName equal to mOrganicGoActivityName opens CleanerMainAct then
            // CleanStatusAct; any other value except mNoGoActivityName opens CleanerMainAct then
            // CleanScanAct.
            if (Config.goActivityName != mNoGoActivityName) {
                if (Config.goActivityName == mOrganicGoActivityName) {
                    PageLauncher.launchPage(this, CleanerMainAct::class.java,
                        PageLauncher.launchOptions(MyApplication))
                    PageLauncher.launchPage(this, CleanStatusAct::class.java,
                        PageLauncher.launchOptions(MyApplication))
                } else {
                    PageLauncher.launchPage(this, CleanerMainAct::class.java,
                        PageLauncher.launchOptions(MyApplication))
                    PageLauncher.launchPage(this, CleanScanAct::class.java,
                        PageLauncher.launchOptions(MyApplication))
                }
            } else {
                PageLauncher.launchPage(this, CleanerMainAct::class.java,
                    PageLauncher.launchOptions(MyApplication))
            }
            // Finishing here means the splash is not left in the task behind the pages just
            // opened.
            finishAfterTransition()
        }
    }

    override fun onPause() {
        Config.isColdStart = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // When tbIsMultiClick reports true for the 1000 ms window on the progress bar, this resume
        // skips re-running the model's initData.
        if (mBinding.progressBar.tbIsMultiClick(1000L)) {
            return
        }
        mMode?.initData()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    override fun onUserEvent(event: TbEventBusInfo) {
        super.onUserEvent(event)
    }
}
