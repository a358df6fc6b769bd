@file:JvmName("HandOnCommonInternalParcel")

package com.google.android.gms.common.internal

/** Play services' sign-in account request (ResolveAccountRequest), as app.media.ParcelCreator names it. */
typealias E_2 = zat

/** Play services' sign-in account response (ResolveAccountResponse), as app.media.ParcelCreator names it. */
typealias F_2 = zav
