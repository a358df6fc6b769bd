@file:JvmName("HandOnAppCompatDialogStartui")
@file:Suppress("unused", "ClassName")

package e

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import java.util.WeakHashMap

/** AppCompat's AlertDialog builder under its shrunk name. */
typealias e_2 = AlertDialog.Builder

/**
 * The builder's parameters (AlertController.AlertParams, package-private in AppCompat) under
 * their shrunk names: f message, g/h positive text and listener, i/j negative text and listener.
 * Each write hands on to the builder's public setter.
 */
class AlertParams internal constructor(private val builder: AlertDialog.Builder) {
    var f: CharSequence? = null
        set(value) { field = value; builder.setMessage(value) }
    var g: CharSequence? = null
        set(value) { field = value; builder.setPositiveButton(value, h) }
    var h: DialogInterface.OnClickListener? = null
        set(value) { field = value; builder.setPositiveButton(g, value) }
    var i: CharSequence? = null
        set(value) { field = value; builder.setNegativeButton(value, j) }
    var j: DialogInterface.OnClickListener? = null
        set(value) { field = value; builder.setNegativeButton(i, value) }
}

private val params = WeakHashMap<AlertDialog.Builder, AlertParams>()

/** The builder's parameters (one object per builder). */
val AlertDialog.Builder.a: AlertParams
    get() = synchronized(params) { params.getOrPut(this) { AlertParams(this) } }
