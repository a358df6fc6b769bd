// Hand-on layer: the framework open helper instance app.sqlite.framework.FrameworkOpenHelper (an R8 copy of
// androidx.sqlite's FrameworkSQLiteOpenHelper) creates lazily; the library's own helper stands in for its private
// OpenHelper, getSupportDatabase(writable) being its writable or readable database. CallbackName is the library's
// (private) enum of open-helper callbacks, named by CallbackException.
@file:JvmName("HandOnSqliteFramework")

package app.sqlite.framework

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

typealias FrameworkInstance = SupportSQLiteOpenHelper

fun SupportSQLiteOpenHelper.getSupportDatabase(writable: Boolean): SupportSQLiteDatabase =
    if (writable) writableDatabase else readableDatabase

enum class CallbackName { ON_CONFIGURE, ON_CREATE, ON_UPGRADE, ON_DOWNGRADE, ON_OPEN }
