/*
 * Home screen fragment that turns the user's choice of cleaning task into a shared type on
 * CleanerMainAct, then opens CleanScanAct behind an interstitial ad, adding a storage-permission
 * step for file-based tasks. Taps in singleClick and picks from the recommend dialog both set
 * CleanerMainAct.cleanType before moving on, so later screens read whichever type was chosen last.
 * The launcher registered in initData is what questPermission uses, so initData must run before
 * any permission request. onResume refreshes usage, shows a native ad and, when
 * Config.isShowRecommend is set, shows the recommend dialog once after a short delay.
 */
package com.weldenex.myfilemanage.main.fragHome

import ObfuscatedSupportPackage.StringLookup
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import app.ui.binding.HomeFragmentBinding
import com.applovin.exoplayer2.e.PageLauncher
import com.weldenex.myfilemanage.R
import com.weldenex.myfilemanage.adNew.AdLimit
import com.weldenex.myfilemanage.adNew.AdUtils
import com.weldenex.myfilemanage.base.BaseTitleFragment
import com.weldenex.myfilemanage.base.CleanType
import com.weldenex.myfilemanage.base.Config
import com.weldenex.myfilemanage.base.MyApplication
import com.weldenex.myfilemanage.cleanScan.CleanScanAct
import com.weldenex.myfilemanage.cleanStatus.CleanStatusAct
import com.weldenex.myfilemanage.dialog.SureCleanRecommendDialog
import com.weldenex.myfilemanage.dialog.SureFilePermissionDialog
import com.weldenex.myfilemanage.extend.checkMyPermission
import com.weldenex.myfilemanage.extend.gotoAppDetailLauncher
import com.weldenex.myfilemanage.extend.getStatusBarHeight
import com.weldenex.myfilemanage.extend.questPermission
import com.weldenex.myfilemanage.extend.registerPermissionsResult
import com.weldenex.myfilemanage.extend.removeAct
import com.weldenex.myfilemanage.extend.tbGetResColor
import com.weldenex.myfilemanage.extend.tbIsMultiClick
import com.weldenex.myfilemanage.http.UploadEventUtil
import com.weldenex.myfilemanage.cleanResult.CleanResultAct
import com.weldenex.myfilemanage.main.CleanerMainAct
import java.lang.ref.WeakReference
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FragHome(private val mLayoutId: Int = R.layout.frag_home) :
    BaseTitleFragment<FragHomeModel, HomeFragmentBinding>() {


    /**
     * Reassigned each time showCustomRecommendDialog shows a dialog, so it refers to the latest
     * one.
     */
    var mRecommendDialog: SureCleanRecommendDialog? = null
    /**
     * Assigned only in initData; calling questPermission before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mPermissionLauncher: ActivityResultLauncher<Array<String>>

    private fun questPermission() {
        // The trailing lambda leads into showEnterAd, the same ad-then-scan path as the launcher's
        // first callback.
        mPermissionLauncher.questPermission(arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE), fActivity) {
            showEnterAd()
        }
    }

    private fun showCustomRecommendDialog() {
        // Finds the first task not yet recommended, for example values [true, false] gives 1;
        // indexOfFirst returns -1 when every value is true or the map is empty, and then no dialog
        // is shown.
        val i = Config.mAlreadyRecommend.values.indexOfFirst { !it }
        if (i == -1) return
        val dialog = SureCleanRecommendDialog()
        // A pick from the dialog goes through setCleanType exactly like a home-screen choice.
        dialog.recommendClick = {
            setCleanType(it)
        }
        mRecommendDialog = dialog
        dialog.show(fActivity.supportFragmentManager, StringLookup.decode("", ""))
    }

    private fun showNative() {
        // The activity is passed as a WeakReference so the ad helper holds no strong reference to
        // it.
        AdUtils.showNative(WeakReference(requireActivity()), mBinding.adSlot, AdLimit.NA_home)
    }


    override fun getMLayoutId(): Int = mLayoutId

    override fun initData() {
        super.initData()

        mBinding.viewModel = mMode
        mBinding.fragment = this

        setTitle(StringLookup.decode("", ""))
        initToolBar(
            navigationIcon = 0,
            paddingTop = getStatusBarHeight()
        )

        // The first callback continues to the ad and scan, the second opens the app details
        // screen, and the third asks again through questPermission.
        mPermissionLauncher = registerPermissionsResult({ showEnterAd() }, {
            fActivity.gotoAppDetailLauncher()

        }, {
            questPermission()
        })

        // True paints the toolbar color_26C26B and false paints it color_F44A4A.
        mMode!!.isClean.observe(this) {
            mToolbar.setBackgroundColor(if (it) tbGetResColor(R.color.color_26C26B) else tbGetResColor(
                R.color.color_F44A4A
            ))
        }

    }

    override fun loadData() {

    }

    override fun onPause() {
        super.onPause()
        // Clearing the flag here means a recommend request is honoured only if it is set after
        // this pause and before the next resume.
        Config.isShowRecommend = false
    }

    override fun onResume() {
        super.onResume()
        // Guards the mMode!! call below.
        if (mMode == null) return
        // Skips the whole refresh when tbIsMultiClick(500) reports a repeat on adSlot, so quick
        // back-to-back resumes do not reload the ad.
        if (mBinding.adSlot.tbIsMultiClick(500)) return
        UploadEventUtil.instance.uploadCustomEvent(StringLookup.decode("", ""))
        mMode!!.getUsed()
        showNative()
        if (Config.isShowRecommend) {
            // Waits 300 ms before showing the dialog and clears the flag afterwards, so one
            // request shows the dialog once.
            launch {
                delay(300)
                showCustomRecommendDialog()
                Config.isShowRecommend = false
                cancel()
            }

        }

    }


    /**
     * The three file-based types go through the permission dialog, and every other type goes
     * straight to the ad with removeResult true, which removes CleanResultAct after the scan
     * screen starts.
     */
    fun setCleanType(cleanType:CleanType) {

        when (cleanType) {
            CleanType.CLEANPONE -> {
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
                CleanerMainAct.cleanType = cleanType
                showEnterAd(true)
            }
        }

    }


    fun showCustomPermissionDialog() {
        // A true result goes straight to questPermission; otherwise SureFilePermissionDialog is
        // shown first.
        checkMyPermission(arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (it) questPermission() else {
                val dialog = SureFilePermissionDialog()
                // Sets Config.isQuestRefreshPermanent before requesting, so code that reads that
                // flag can tell the request came from this dialog.
                dialog.grantClick = {
                    Config.isQuestRefreshPermanent = true
                    questPermission()
                }
                // Closing the dialog falls back to recommending another task.
                dialog.closeClick = {
                    showCustomRecommendDialog()

                }
                // The try option skips the permission request: after the interstitial it sets
                // CLEANTRY and opens CleanStatusAct.
                dialog.tryClick = {
                    AdUtils.showInt(
                        WeakReference(dialog.requireActivity()), AdLimit.INT_Jinru
                    ) { _ ->
                        CleanerMainAct.cleanType = CleanType.CLEANTRY
                        val bundle = PageLauncher.launchOptions(MyApplication.Companion)
                        // Opens the status screen with the prepared options bundle
                        PageLauncher.launchPage(fActivity, CleanStatusAct::class.java, bundle)
                    }
                }
                dialog.show(fActivity.supportFragmentManager, StringLookup.decode("", ""))
            }
        }
    }

    override fun singleClick(view: View) {
        super.singleClick(view)
        // Every tap resets Config.mClickNotifyId to 0 before the action runs.
        Config.mClickNotifyId = 0
        when (view.id) {
            // All four views start the same phone junk clean.
            R.id.mJunkClean, R.id.mCleanBtn, R.id.mCleanRe, R.id.mHead -> {
                UploadEventUtil.instance.uploadCustomEvent(StringLookup.decode("", ""))
                CleanerMainAct.cleanType = CleanType.CLEANPONE
                showCustomPermissionDialog()
            }

            R.id.mImgClean -> {
                UploadEventUtil.instance.uploadCustomEvent(StringLookup.decode("", ""))
                CleanerMainAct.cleanType = CleanType.CLEANIMG
                showCustomPermissionDialog()
            }

            // Device and battery info need no storage permission, so they go straight to the ad.
            R.id.mDeviceClean -> {
                UploadEventUtil.instance.uploadCustomEvent(StringLookup.decode("", ""))
                CleanerMainAct.cleanType = CleanType.DEVICEINFO
                showEnterAd()
            }

            R.id.mBatteryClean -> {
                UploadEventUtil.instance.uploadCustomEvent(StringLookup.decode("", ""))
                CleanerMainAct.cleanType = CleanType.BATTERYINFO
                showEnterAd()
            }

            R.id.mScreenshotsClean -> {
                UploadEventUtil.instance.uploadCustomEvent(StringLookup.decode("", ""))
                CleanerMainAct.cleanType = CleanType.SCREENSHOTSCLEAN
                showCustomPermissionDialog()
            }

        }
    }


    /**
     * The showInt callback runs after the interstitial and launches CleanScanAct with the bundle
     * as start options; CleanResultAct is removed only after that start call, and only when
     * removeResult is true.
     */
    private fun showEnterAd(removeResult: Boolean = false) {
        AdUtils.showInt(WeakReference(requireActivity()), AdLimit.INT_Jinru) { _ ->
            val bundle = PageLauncher.launchOptions(MyApplication.Companion)
            val activity = requireActivity()
            activity.startActivity(Intent(activity, CleanScanAct::class.java), bundle)
            if (removeResult) removeAct(CleanResultAct::class.java.simpleName)
        }
    }


}
