// Hand-on layer: an R8-merged lambda holder the code names initializers.LazyInitializer(owner, kind). Kind 6 is
// the lazy open helper of app.sqlite.framework.FrameworkOpenHelper (an R8 copy of androidx.sqlite's
// FrameworkSQLiteOpenHelper): it hands on to the library's own framework open helper, built from the copy's
// settings.
@file:JvmName("HandOnInitializers")

package initializers

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.sqlite.framework.FrameworkOpenHelper

class LazyInitializer(private val owner: Any, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        6 -> {
            val helper = owner as FrameworkOpenHelper
            FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(helper.context)
                    .name(helper.databaseName)
                    .callback(helper.callback)
                    .noBackupDirectory(helper.useNoBackupDirectory)
                    .allowDataLossOnRecovery(helper.allowDataLoss)
                    .build()
            ).also { it.setWriteAheadLoggingEnabled(helper.writeAheadLogging) }
        }
        else -> throw IllegalArgumentException("LazyInitializer: unknown kind $kind")
    }
}
