// Hand-on layer: androidx.core.app's NotificationCompat under its shrunk names (f1): l_2 is the
// Builder, whose shrunk fields (s the notification's icon, e title, f text, g content intent)
// hand on to its setters; j_2 is the big-text style (c its text).
@file:JvmName("HandOnF1Di")
package f1

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat

class l_2(context: Context, channelId: String) : NotificationCompat.Builder(context, channelId) {
    /** The notification's own fields, as far as the app sets them. */
    val s = NotificationFields(this)

    var e: CharSequence? = null
        set(value) {
            field = value
            setContentTitle(value)
        }

    var f: CharSequence? = null
        set(value) {
            field = value
            setContentText(value)
        }

    var g: PendingIntent? = null
        set(value) {
            field = value
            setContentIntent(value)
        }

    /** setAutoCancel */
    fun c(autoCancel: Boolean): NotificationCompat.Builder = setAutoCancel(autoCancel)

    /** setStyle with the big-text style holding j_2's text. */
    fun e(style: j_2): NotificationCompat.Builder = setStyle(NotificationCompat.BigTextStyle().bigText(style.c))

    /** build */
    fun a(): Notification = build()

    class NotificationFields(private val builder: NotificationCompat.Builder) {
        /** The small icon's drawable resource. */
        var icon: Int = 0
            set(value) {
                field = value
                builder.setSmallIcon(value)
            }
    }

    companion object {
        /** The text cut to the builder's limit of 5 KiB characters (limitCharSequenceLength). */
        @JvmStatic
        fun b(text: CharSequence?): CharSequence? =
            if (text != null && text.length > 5 * 1024) text.subSequence(0, 5 * 1024) else text
    }
}

/**
 * The big-text style's text (c), handed to NotificationCompat.BigTextStyle when set on the
 * builder; the number is the shrinker's case (3 for this style). Not a Style itself: Style's own
 * apply(builder) member would shadow Kotlin's apply { } at the call site.
 */
class j_2(@Suppress("UNUSED_PARAMETER") case: Int) {
    var c: CharSequence? = null
}
