/*
 * Settings tab fragment sharing CleanerMainModel. initData binds the fragment into the layout and
 * shows the app's version name. singleClick routes three rows to the rating, privacy and share
 * helpers on the host activity.
 */
package com.weldenex.myfilemanage.main.fragSetting

import android.view.View
import app.ui.binding.SettingBinding
import com.weldenex.myfilemanage.R
import com.weldenex.myfilemanage.base.BaseFragment
import com.weldenex.myfilemanage.extend.getApkInfo
import com.weldenex.myfilemanage.extend.goCleanPrivacy
import com.weldenex.myfilemanage.extend.goCleanRate
import com.weldenex.myfilemanage.extend.goCleanShare
import com.weldenex.myfilemanage.main.CleanerMainModel

/** 设置页：评分反馈、隐私、分享，显示版本号 */
class FragSetting : BaseFragment<CleanerMainModel, SettingBinding>() {

    override fun getMLayoutId(): Int = R.layout.frag_setting

    override fun initData() {
        super.initData()
        // Exposes this fragment to the layout's data binding expressions.
        mBinding.fragSetting = this
        mBinding.aboutText.text = getApkInfo().versionName
    }

    /**
     * Nothing to load; the page only shows the version set in initData.
     */
    override fun loadData() {

    }

    override fun singleClick(view: View) {
        super.singleClick(view)
        when (view) {
            mBinding.feedbackLayout -> fActivity.goCleanRate()
            // The language row opens goCleanPrivacy; views other than the three rows get only the
            // base handling.
            mBinding.languageLayout -> fActivity.goCleanPrivacy()
            mBinding.shareLayout -> fActivity.goCleanShare()
        }
    }
}
