// Stand-in for the com.custom.damon keep-alive library (not served): startDamon keeps the Application it is
// handed and starts no keep-alive machinery.
package com.custom.damon

import android.app.Application

var damonApplication: Application? = null
    private set

fun startDamon(application: Application) {
    damonApplication = application
}
