/*
 * Activity whose onCreate only inflates its layout; it keeps no state and launches nothing.
 */
package com.weldenex.myfilemanage.opa

import android.os.Bundle
import com.weldenex.myfilemanage.R
import activity.BaseActivity

class PlainPageActivity : BaseActivity()
{

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.ubjepa_pglayout)

    }
}
