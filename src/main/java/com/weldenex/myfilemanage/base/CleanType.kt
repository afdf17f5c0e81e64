package com.weldenex.myfilemanage.base

import java.io.Serializable

/** The cleaning and info features, and the "try" / no-permission variants the notifications and dialogs open. */
enum class CleanType : Serializable {
    CLEANPONE,
    CLEANIMG,
    SCREENSHOTSCLEAN,
    DEVICEINFO,
    BATTERYINFO,
    ORGANIC_NO_PERMISSION_PHONE,
    ORGANIC_NO_PERMISSION_IMG,
    CLEANTRY,
    IMGTRY,
    SCREENSHOTTRY
}
