/*
 * Short aliases for Any and View.OnClickListener, for use across the package.
 */
package com.weldenex.myfilemanage.extend

import android.view.View

typealias ANY = Any
typealias OnClickListener = View.OnClickListener
