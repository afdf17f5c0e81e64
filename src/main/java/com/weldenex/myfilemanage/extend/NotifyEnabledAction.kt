/*
 * Singleton function object with no arguments; invoking it does nothing and returns Unit.
 */
package com.weldenex.myfilemanage.extend

// 空回调
internal object NotifyEnabledAction : () -> Unit {
    override fun invoke() {
    }
}
