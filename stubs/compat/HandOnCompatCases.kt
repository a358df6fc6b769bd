@file:JvmName("HandOnCompatCases")

package compat

import android.app.ActivityOptions
import android.os.Build
import androidx.annotation.RequiresApi

/** Compose's text-classification helper for sending a PendingIntent from API 34 on. */
object PendingIntentOptions {
    /** Allows the PendingIntent's creator to start its activity from the background. */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    fun configure(options: ActivityOptions): ActivityOptions =
        options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED)
}
