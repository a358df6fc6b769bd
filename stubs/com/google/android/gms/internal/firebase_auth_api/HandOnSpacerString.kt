// Hand-on layer: a_2.o (spacer of a height, then a string resource) with the height given as an Int.
@file:JvmName("HandOnSpacerString")
@file:Suppress("unused")

package com.google.android.gms.internal.firebase_auth_api

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Spacer of the given height, then the string resource. */
fun a_2.o(modifier: Modifier, height: Int, composer: Composer, resId: Int, composer2: Composer): String =
    o(modifier, height.toFloat(), composer, resId, composer2)
