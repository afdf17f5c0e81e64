/*
 * Shows scan results as an expandable list of groups, lets the user start cleaning, and asks for
 * confirmation before leaving. initData binds the model and calls setData, then builds the adapter
 * from the model's data list, so setData must run before mDataList is read. Check taps in the
 * adapter make the model recompute the selected size. The clean button opens the clean-status
 * screen only when mCanDelete is true. Both the toolbar back icon and the hardware back key go
 * through clickBackIcon.
 */
package com.weldenex.myfilemanage.cleanScanResult

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.applovin.exoplayer2.e.PageLauncher
import com.weldenex.myfilemanage.R
import com.weldenex.myfilemanage.adNew.AdLimit
import com.weldenex.myfilemanage.adNew.AdUtils
import com.weldenex.myfilemanage.base.BaseTitleAct
import com.weldenex.myfilemanage.base.Config
import com.weldenex.myfilemanage.base.MyApplication
import com.weldenex.myfilemanage.cleanStatus.CleanStatusAct
import com.weldenex.myfilemanage.dialog.SureDialog
import com.weldenex.myfilemanage.extend.getStatusBarHeight
import com.weldenex.myfilemanage.extend.tbGetResColor
import com.weldenex.myfilemanage.http.UploadEventUtil
import com.weldenex.myfilemanage.main.CleanerMainAct
import com.weldenex.myfilemanage.utils.ActManager
import com.weldenex.myfilemanage.utils.DialogParams
import app.ui.binding.ScanResultBinding
import java.lang.ref.WeakReference
import strings.StringLookup

/**
 * The layout defaults to act_clean_scan_result, and the model and binding types come from
 * BaseTitleAct's generic parameters.
 */
class CleanScanResultAct(override val mLayoutId: Int = R.layout.act_clean_scan_result) :
    BaseTitleAct<CleanScanResultModel, ScanResultBinding>() {
    private lateinit var mAdapter: CleanScanResultAdapter

    /**
     * Instead of leaving at once, builds a two-part styled message and shows it in SureDialog: the
     * total size with its unit in red, then a second text in a dark color.
     */
    override fun clickBackIcon() {
        UploadEventUtil.instance.uploadCustomEvent(StringLookup.decode("", ""))
        val params = DialogParams()
        // Reads the size and unit from the model, so a null model throws here.
        val title = "${mMode!!.mTotalSize.value} ${mMode!!.mTotalSizeUnit.value}"
        // Each segment flushes the previous one before its own text and color are set
        params.applyLast()
        params.type = 0
        params.text = title
        params.foregroundColor = tbGetResColor(R.color.color_F44A4A)
        val message = StringLookup.decode("", "")
        params.applyLast()
        params.type = 0
        params.text = message
        params.foregroundColor = tbGetResColor(R.color.color_050A14)
        params.applyLast()
        val dialog = SureDialog(content = params.builder)
        // The cancel action runs only after the interstitial callback. If ActManager tracks no
        // CleanerMainAct, the main screen is started; otherwise the base back behavior runs.
        dialog.cancelClick = {
            AdUtils.showInt(WeakReference(this), AdLimit.INT_scanbackcha) {
                Config.isShowRecommend = true
                if (ActManager.instance.findAct(CleanerMainAct::class.java.simpleName) == null) {
                    val host: Any = this@CleanScanResultAct
                    val bundle =
                        PageLauncher.launchOptions(MyApplication)
                    // This activity itself is the host, so the Activity branch supplies it as the
                    // FragmentActivity that launches the page.
                    if (host is Activity || host is Fragment) {
                        val activity: FragmentActivity? = when (host) {
                            is Activity -> this@CleanScanResultAct
                            is Fragment -> host.requireActivity()
                            else -> null
                        }
                        if (activity != null) {
                            PageLauncher.launchPage(
                                activity,
                                CleanerMainAct::class.java,
                                bundle,
                            )
                        }
                    }
                } else {
                    // Falls back to the base back handling when a main screen already exists.
                    super.clickBackIcon()
                }
            }
        }
        dialog.show(supportFragmentManager, StringLookup.decode("", ""))
    }

    override fun initData() {
        super.initData()
        mBinding.model = mMode
        //navTitle
        setTitle(StringLookup.decode("", ""))
        initToolBar(paddingTop = getStatusBarHeight())
        // setData fills mDataList before it is read; the !! on the next line throws if it is still
        // null.
        mMode?.setData()
        val list = mMode!!.mDataList.value!!
        mAdapter = CleanScanResultAdapter(list, this).apply {
            // Group taps work like an accordion. An expanded group collapses. Otherwise every
            // group is collapsed first, so only the tapped group stays open.
            mGroupClick = { position ->
                if (mBinding.expandableList.isGroupExpanded(position)) {
                    mBinding.expandableList.collapseGroup(position)
                } else {
                    mMode!!.mDataList.value!!.forEachIndexed { index, info ->
                        mBinding.expandableList.collapseGroup(index)
                    }
                    mBinding.expandableList.expandGroup(position)
                }
            }
            // Both check callbacks ignore the positions and have the model recompute the selected
            // size.
            mChildCheckClick = { pPos, cPos ->
                mMode!!.getSelectSize()
            }
            mGroupCheckClick = { pPos ->
                mMode!!.getSelectSize()
            }
        }
        mBinding.expandableList.run {
            isNestedScrollingEnabled = true
            // Returning true consumes the default group click, so groups expand or collapse only
            // through mGroupClick.
            setOnGroupClickListener { _, _, _, _ -> true }
            setAdapter(mAdapter)
        }
        UploadEventUtil.instance.uploadCustomEvent(StringLookup.decode("", ""))
        // Loads a native ad into frameContainer under the NA_A2Result limit.
        AdUtils.showNative(
            WeakReference(this),
            mBinding.frameContainer,
            AdLimit.NA_A2Result,
        )
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        v?.let {
            when (it.id) {
                R.id.mResultClean -> {
                    // Returns without navigating when the model reports nothing to delete; a null
                    // mCanDelete throws.
                    if (!mMode!!.mCanDelete.value!!) return
                    val bundle =
                        PageLauncher.launchOptions(MyApplication)
                    startActivity(Intent(this, CleanStatusAct::class.java), bundle)
                    // Finishes this screen after the transition, so going back from the
                    // clean-status screen does not return here.
                    finishAfterTransition()
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed and opens the same confirmation dialog as the toolbar icon.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            clickBackIcon()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }
}
