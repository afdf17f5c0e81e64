/*
 * ViewModel base, also typed as a LifecycleObserver, whose dropView cancels viewModelScope, so
 * later launches in it never run.
 */
package com.weldenex.myfilemanage.model

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancel

open class BaseModel : ViewModel(), LifecycleObserver{
    fun dropView()
    {
        viewModelScope.cancel()
    }
}
