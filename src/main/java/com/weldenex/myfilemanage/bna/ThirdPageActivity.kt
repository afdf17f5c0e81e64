/*
 * Shows a single layout screen when created and adds no behaviour beyond what BaseActivity
 * supplies.
 */
package com.weldenex.myfilemanage.bna

import android.os.Bundle
import activity.BaseActivity
import com.weldenex.myfilemanage.R

class ThirdPageActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zd_mrolayout)
    }

}
