package app.sqlite.framework

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper.OpenHelper.CallbackName

/**
 * Records which open-helper callback failed alongside the original cause.
 */
internal class CallbackException(
    val callbackName: CallbackName,
    override val cause: Throwable
) : RuntimeException(cause)
