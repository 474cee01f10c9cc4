package cn.bratetia.android.utils

import android.app.Application

/** The running application (ActivityUtils.getApplication() under a short name). */
val app: Application
    get() = ActivityUtils.getApplication()
