/*
 * Shows scanned image files in an always-expanded grouped list, lets the user check files and
 * delete them through a confirmation dialog, then moves on to CleanStatusAct. The list data lives
 * in the model's dataList. The adapter's child check clicks and the right-hand select-all button
 * both call canDelete afterwards. On a first visit a try dialog opens; its buttons store a
 * preference flag, switch CleanerMainAct.cleanType to a try variant and leave for CleanStatusAct.
 * Both the back key and the back icon go through an interstitial ad callback before the screen
 * navigates.
 */
package com.weldenex.myfilemanage.cleanShowImg

import android.view.KeyEvent
import android.view.View
import com.weldenex.myfilemanage.R
import com.weldenex.myfilemanage.adNew.AdLimit
import com.weldenex.myfilemanage.adNew.AdUtils
import com.weldenex.myfilemanage.base.BaseTitleAct
import com.weldenex.myfilemanage.base.CleanType
import com.weldenex.myfilemanage.base.Config
import com.weldenex.myfilemanage.base.TbKeyInfo
import com.weldenex.myfilemanage.cleanScan.mImgTitleKey
import com.weldenex.myfilemanage.cleanStatus.CleanStatusAct
import com.weldenex.myfilemanage.dialog.SureDialog
import com.weldenex.myfilemanage.dialog.SureImgExampleDialog
import com.weldenex.myfilemanage.extend.getStatusBarHeight
import com.weldenex.myfilemanage.extend.startActTransition
import com.weldenex.myfilemanage.http.UploadEventUtil
import com.weldenex.myfilemanage.main.CleanerMainAct
import com.weldenex.myfilemanage.utils.ActManager
import com.weldenex.myfilemanage.utils.SPUtil
import app.ui.binding.CleanShowImgBinding
import java.lang.ref.WeakReference
import strings.StringLookup

class CleanShowImgAct(override val mLayoutId: Int = R.layout.act_clean_show_img) :
    BaseTitleAct<CleanShowImgModel, CleanShowImgBinding>() {
    /**
     * Set only by initAdapter, so rightClick must not run before initData has built it.
     */
    private lateinit var mAdapter: CleanShowImgAdapter
    private fun initAdapter() {
        mAdapter =
            CleanShowImgAdapter(
                mMode!!.dataList.value!!,
                this
            ).also {
                // The adapter reports each child check change, and canDelete runs after each one
                // so the model sees the new check states.
                it.mChildCheckClick = { _, _, _ ->
                    mMode!!.canDelete()
                }
            }
        mBinding.expandList.isNestedScrollingEnabled = true
        mBinding.expandList.setAdapter(mAdapter)
        // The adapter is given dataList.value before setData runs, and the expand loop below reads
        // dataList.value again afterwards.
        mMode!!.setData()
        for (i in mMode!!.dataList.value!!.indices) {
            mBinding.expandList.expandGroup(i)
        }
        // Groups stay expanded: clicking a group header is consumed
        mBinding.expandList.setOnGroupClickListener { _, _, _, _ -> true }
    }

    override fun initData() {
        super.initData()
        mBinding.let {
            it.model = mMode
        }
        val extras = intent.extras
        if (extras != null) {
            mMode!!.mTitle = extras.getString(mImgTitleKey, "")
            setTitle(mMode!!.mTitle)
        }
        setRightTx(StringLookup.decode("", ""))
        initToolBar(bgColor = R.color.color_26C26B, bgColorArgb = -1, paddingTop = getStatusBarHeight())
        initAdapter()
        val spUtil = SPUtil.instance
        val tryKey = TbKeyInfo.isTryImgFunction
        var tried = false
        // A missing key and a stored false both leave tried false, so the try dialog opens until
        // one of its buttons writes true.
        if (spUtil.sp.contains(tryKey)) {
            tried = spUtil.sp.getBoolean(tryKey, false)
        }
        if (!tried) {
            showCustomTryImgDialog()
        }

        UploadEventUtil.getInstance().uploadCustomEvent(
            StringLookup.decode("", ""),
            mapOf(StringLookup.decode("", "") to StringLookup.decode("", ""))
        )

        // The native ad is placed into gridLayout, with AdLimit.NA_A2Result passed as its
        // placement.
        AdUtils.showNative(WeakReference(this), mBinding.gridLayout, AdLimit.NA_A2Result)

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is consumed here so that it takes the same ad-gated path as the toolbar
            // back icon.
            clickBackIcon()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun rightClick() {
        super.rightClick()
        mMode!!.dataList.value!!.forEach { info ->
            info.child.forEach { list ->
                list.files.forEach { scan ->
                    scan.isCheck = !mMode!!.mIsSelectAll.value!!
                }
            }
        }
        mAdapter.notifyDataSetChanged()
        mMode!!.canDelete()
    }

    override fun singleClick(v: View) {
        super.singleClick(v)
        when (v.id) {
            R.id.mDelete -> {
                // The delete click does nothing unless the model has marked deletion as allowed; a
                // null value would throw.
                if (!mMode!!.mCanDelete.value!!) return
                SureDialog(content = StringLookup.decode("", "")).also {
                    // addDeleteFile runs before CleanStatusAct starts, and finishAfterTransition
                    // then closes this screen.
                    it.sureClick = {
                        mMode!!.addDeleteFile()
                        startActTransition(CleanStatusAct::class.java)
                        finishAfterTransition()
                    }
                }.show(supportFragmentManager, StringLookup.decode("", ""))
            }
            R.id.mTryImgClean -> {
                showCustomTryImgDialog()
            }
            else -> {}
        }
    }

    private fun showCustomTryImgDialog() {
        val sureDialog = SureImgExampleDialog()
        sureDialog.apply {
            // Both dialog buttons run the same steps: they set the flag, change cleanType and
            // navigate to CleanStatusAct.
            otherClick = {
                SPUtil.instance.put(TbKeyInfo.isTryImgFunction, true)
                if (CleanerMainAct.cleanType == CleanType.CLEANIMG) {
                    CleanerMainAct.cleanType = CleanType.IMGTRY
                } else if (CleanerMainAct.cleanType == CleanType.SCREENSHOTSCLEAN) {
                    CleanerMainAct.cleanType = CleanType.SCREENSHOTTRY
                }
                this@CleanShowImgAct.startActTransition(CleanStatusAct::class.java)
                this@CleanShowImgAct.finishAfterTransition()
            }
            tryClick = {
                SPUtil.instance.put(TbKeyInfo.isTryImgFunction, true)
                if (CleanerMainAct.cleanType == CleanType.CLEANIMG) {
                    CleanerMainAct.cleanType = CleanType.IMGTRY
                } else if (CleanerMainAct.cleanType == CleanType.SCREENSHOTSCLEAN) {
                    CleanerMainAct.cleanType = CleanType.SCREENSHOTTRY
                }
                this@CleanShowImgAct.startActTransition(CleanStatusAct::class.java)
                this@CleanShowImgAct.finishAfterTransition()
            }
            show(supportFragmentManager, StringLookup.decode("", ""))
        }
    }

    override fun clickBackIcon() {
        // The navigation below runs only inside the showInt callback.
        AdUtils.showInt(WeakReference(this), AdLimit.INT_scanbackcha) {
            Config.isShowRecommend = true
            // If ActManager finds no CleanerMainAct, the main screen is started again; otherwise
            // the base back handling runs.
            if (ActManager.instance
                    .findAct(CleanerMainAct::class.java.simpleName) == null) {
                startActTransition(CleanerMainAct::class.java)
            } else {
                super.clickBackIcon()
            }
        }
    }
}
