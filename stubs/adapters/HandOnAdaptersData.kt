@file:JvmName("HandOnAdaptersData")

package adapters

import androidx.room.EntityInsertAdapter

/**
 * Room's EntityInsertAdapter under the name the generated DAOs' insert adapter extends; [kind]
 * is the shrunk build's merged-class index, which Room does not use.
 */
abstract class InsertStatementAdapter<T>(@JvmField val kind: Int) : EntityInsertAdapter<T>()
