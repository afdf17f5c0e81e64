/*
 * Hosts a two-page pager, with home at index 0 and settings at index 1, kept in step with a radio
 * group, and drives notification permission prompts and a custom back-press flow. initData
 * registers the permission launcher, builds the pages and installs the back handler, so it must
 * run before onResume uses the launcher and the fragment list. Each resume may request
 * notification permission, then checks the notification state through showNotifyDialog. A back
 * press either sends the task to the background, shows a recommendation dialog, or prompts about
 * notifications.
 */
package com.weldenex.myfilemanage.main

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.ui.binding.RadioGroupBinding
import com.weldenex.myfilemanage.R
import com.weldenex.myfilemanage.adNew.AdLimit
import com.weldenex.myfilemanage.adNew.AdUtils
import com.weldenex.myfilemanage.adapter.TbPageFragmentAdapter
import com.weldenex.myfilemanage.base.BaseAct
import com.weldenex.myfilemanage.base.CleanType
import com.weldenex.myfilemanage.base.Config
import com.weldenex.myfilemanage.cleanService.CleanService
import com.weldenex.myfilemanage.dialog.SureCleanRecommendDialog
import com.weldenex.myfilemanage.extend.checkMyPermission
import com.weldenex.myfilemanage.extend.isOpenNotify
import com.weldenex.myfilemanage.extend.isShowNotifyDialog
import com.weldenex.myfilemanage.extend.mNotifyCancelKey
import com.weldenex.myfilemanage.extend.notifyEnabled
import com.weldenex.myfilemanage.extend.questPermission
import com.weldenex.myfilemanage.extend.registerPermissionsResult
import com.weldenex.myfilemanage.extend.sendLoopNotify
import com.weldenex.myfilemanage.http.UploadEventUtil
import com.weldenex.myfilemanage.listener.MyActivityLifecycleCallbacks
import com.weldenex.myfilemanage.main.fragHome.FragHome
import com.weldenex.myfilemanage.main.fragSetting.FragSetting
import com.weldenex.myfilemanage.utils.SPUtil
import com.weldenex.myfilemanage.work.startNotify
import strings.StringLookup
import java.lang.ref.WeakReference
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CleanerMainAct(override val mLayoutId: Int = R.layout.act_main) : BaseAct<CleanerMainModel, RadioGroupBinding>() {
    private var intentService: Intent? = null
    lateinit var mNotifyLauncher: ActivityResultLauncher<Array<String>>
    var mRecommendDialog: SureCleanRecommendDialog? = null
    var fragList: ArrayList<Fragment> = ArrayList()
    var isFirstShowNotifyTips = true

    override fun initData() {
        super.initData()
        // All three result callbacks call showNotifyDialog, so the notification state is rechecked
        // whatever the user answers.
        mNotifyLauncher = registerPermissionsResult({
            showNotifyDialog()
        }, {
            showNotifyDialog()
        }, {
            showNotifyDialog()
        })
        initPager()
        // The radio is checked before its listener is attached, so this first check does not move
        // the pager.
        mBinding.firstRadio.isChecked = true
        mBinding.optionGroup.setOnCheckedChangeListener { _, i ->
            if (i == R.id.mCleanerMain) {
                mBinding.viewPager.currentItem = 0
            } else if (i == R.id.mCleanerSetting) {
                mBinding.viewPager.currentItem = 1
            }
        }

        // The back handler's outcome depends on whether notifications are open, on the
        // recommendation map and on the isFirstShowNotifyTips flag.
        mainKeyDownBack = {
            if (isOpenNotify()) {
                // indexOfFirst returns -1 only when no value is false, for example {a=true,
                // b=true}; {a=true, b=false} gives 1 and leads to the dialog branch.
                if (Config.mAlreadyRecommend.values.indexOfFirst { it == false } == -1) {
                    moveTaskToBack(true)
                } else {
                    // The dialog is built and shown only while Config.isShowRecommend is false;
                    // otherwise the back press does nothing here.
                    if (!Config.isShowRecommend) {
                        mRecommendDialog=
                            SureCleanRecommendDialog().apply {
                            closeClick = {
                                sendLoopNotify(1)
                                moveTaskToBack(true)
                            }
                                // After the interstitial, the chosen type goes to the home page;
                                // the safe cast skips this if page 0 is not a FragHome.
                                recommendClick = { type ->
                                    AdUtils.showInt(WeakReference(this@CleanerMainAct), AdLimit.INT_Jinru) {
                                        (fragList[0] as? FragHome)?.setCleanType(type)
                                    }
                                }
                        }
                        mRecommendDialog?.show(supportFragmentManager, StringLookup.lookup("", ""))
                    }
                }
            } else {
                // When notifications are closed, the stored cancel key is reset before the
                // notifyEnabled prompt runs.
                SPUtil.instance.put(mNotifyCancelKey, "")
                notifyEnabled {
                    // The first back press after a start or restart only runs the prompt; later
                    // presses also move the task to the background.
                    if (!isFirstShowNotifyTips) {
                        moveTaskToBack(true)
                    }
                    isFirstShowNotifyTips = false
                }
            }
        }
    }

    /**
     * Both the activity's dialog and the home page's dialog are dismissed; the cast relies on
     * initPager placing FragHome at index 0.
     */
    override fun onPause() {
        super.onPause()
        mRecommendDialog?.dismiss()
        (fragList[0] as FragHome). mRecommendDialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared only once storage permission is reported as granted, so the check
        // repeats on each resume until then.
        if (Config.isQuestRefreshPermanent) {
            checkMyPermission(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                if(it){
                    Config.isQuestRefreshPermanent=false
                }
            }
        }

        // On Android 13 and later, the POST_NOTIFICATIONS request waits 800 ms; cancel() then ends
        // the launched coroutine itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !isShowNotifyDialog) {
            launch {
                delay(800)
                mNotifyLauncher.questPermission(
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    this@CleanerMainAct
                ) {
                    showNotifyDialog()
                }
                cancel()
            }

        } else {
            showNotifyDialog()
        }
        (fragList[0] as FragHome).onResume()
        // Outside a cold start, resuming always returns the pager to the home page.
        if (!Config.isColdStart) {
            mBinding.viewPager.currentItem = 0
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Resetting the flag makes the next back press show the notification prompt again rather
        // than leaving at once.
        isFirstShowNotifyTips = true
    }


    /**
     * Records an event only if a permission request was flagged, clears the flag, and starts
     * notifications if they are open and the clean service has not started.
     */
    private fun showNotifyDialog() {
        notifyEnabled {
            if (MyActivityLifecycleCallbacks.isRequestPermission) {
                UploadEventUtil.getInstance()
                    .uploadCustomEvent(StringLookup.lookup("", ""))
            }
            MyActivityLifecycleCallbacks.isRequestPermission = false
            if (isOpenNotify() && !CleanService.isStartService) {
                startNotify(this)
            }
        }
    }

    /**
     * The order of adds fixes the indices 0 and 1 used by the radio listener, onPageSelected and
     * the FragHome casts.
     */
    private fun initPager() {
        fragList.add(
            FragHome::class.java.newInstance().also {
                it.arguments = Bundle()
            })
        fragList.add(
            FragSetting::class.java.newInstance().also {
                it.arguments = Bundle()
            })
        mBinding.viewPager.adapter =
            TbPageFragmentAdapter(supportFragmentManager, fragList)
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Keeps the radio group in step when the user swipes between pages.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        mBinding.firstRadio.isChecked = true
                    }
                    1 -> {
                        mBinding.secondRadio.isChecked = true
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    companion object {
        /**
         * Shared across instances, starting as CLEANPONE.
         */
        var cleanType: CleanType = CleanType.CLEANPONE
    }
}
