// Stand-in for the com.custom.damon keep-alive library (not served): what the Application tells it about
// being in front.
package com.custom.damon.inter

interface AppLifecycle {
    fun atForeground(): Boolean

    fun atBackground(): Boolean
}
