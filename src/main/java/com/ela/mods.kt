package com.ela

import android.app.Application

/**
 * The base class of the app's Application under the name the shrinker left it: an
 * android.app.Application and nothing more (App holds its own component manager). The number
 * picked, among the classes merged under this name, which one the caller meant; App passes 0.
 */
open class mods(@Suppress("UNUSED_PARAMETER") variant: Int) : Application()
