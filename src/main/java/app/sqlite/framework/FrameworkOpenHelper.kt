/*
 * Implements SupportOpenHelper over a FrameworkInstance that is created lazily, on first access to
 * writableDatabase or readableDatabase.
 */
package app.sqlite.framework

import android.content.Context
import dbcallback.DatabaseCallback
import dbsupport.SupportDatabase
import dbsupport.SupportOpenHelper
import initializers.LazyInitializer

internal class FrameworkOpenHelper(
    val context: Context,
    override val databaseName: String?,
    val callback: DatabaseCallback,
    val useNoBackupDirectory: Boolean,
    val allowDataLoss: Boolean
) : SupportOpenHelper {
    /**
     * Created only on the first read of value, and close and setWriteAheadLoggingEnabled check
     * isInitialized so they never force creation.
     */
    val lazyDelegate = lazy(LazyInitializer(this, 6))

    override val writableDatabase: SupportDatabase
        get() = (lazyDelegate.value as FrameworkInstance).getSupportDatabase(true)

    override val readableDatabase: SupportDatabase
        get() = (lazyDelegate.value as FrameworkInstance).getSupportDatabase(false)

    /**
     * Recorded even before the instance exists, so it always holds the last requested setting.
     */
    var writeAheadLogging = false

    override fun close() {
        // Closing before any database was requested does nothing.
        if (lazyDelegate.isInitialized()) {
            (lazyDelegate.value as FrameworkInstance).close()
        }
    }

    override fun setWriteAheadLoggingEnabled(enabled: Boolean) {
        if (lazyDelegate.isInitialized()) {
            (lazyDelegate.value as FrameworkInstance).setWriteAheadLoggingEnabled(enabled)
        }
        writeAheadLogging = enabled
    }
}
