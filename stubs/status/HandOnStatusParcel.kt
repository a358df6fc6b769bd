@file:JvmName("HandOnStatusParcel")

package status

/** Play services' ConnectionResult, as app.media.ParcelCreator names it. */
typealias StatusHolder = com.google.android.gms.common.ConnectionResult
