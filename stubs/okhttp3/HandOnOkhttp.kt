// Hand-on layer: okhttp3.Call.isCanceled() under its shrunk name.
@file:JvmName("HandOnOkhttp")

package okhttp3

fun Call.l(): Boolean = isCanceled()
