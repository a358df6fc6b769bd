// Hand-on layer: androidx.sqlite's framework open helper keeps the wrapped database in a small holder (DBRefHolder,
// internal to the library); app.sqlite.framework.CorruptionHandler, an R8 copy of the helper's corruption handler,
// names it DatabaseRefProvider.
@file:JvmName("HandOnDbRef")

package dbref

import dbwrapper.WrappedDatabase

class DatabaseRefProvider(@JvmField var db: WrappedDatabase? = null)
