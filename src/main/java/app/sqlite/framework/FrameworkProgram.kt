/*
 * Adapts an Android SQLiteProgram to SupportProgram by forwarding every bind, clear and close call
 * unchanged to delegate. Indexes follow SQLiteProgram, so they start at 1. The class is open so
 * that it can be subclassed.
 */
package app.sqlite.framework

import android.database.sqlite.SQLiteProgram
import dbsupport.SupportProgram

internal open class FrameworkProgram(val delegate: SQLiteProgram) : SupportProgram {
    override fun close() =
        delegate.close()

    override fun bindDouble(index: Int, double: Double) =
        delegate.bindDouble(index, double)

    override fun bindLong(index: Int, long: Long) =
        delegate.bindLong(index, long)

    override fun bindBlob(index: Int, blob: ByteArray) =
        delegate.bindBlob(index, blob)

    override fun bindNull(index: Int) =
        delegate.bindNull(index)

    override fun bindString(index: Int, string: String) =
        delegate.bindString(index, string)

    override fun clearBindings() =
        delegate.clearBindings()
}
