@file:JvmName("HandOnQ7Data")

package q7

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter

/**
 * Room's EntityUpsertAdapter constructor as the shrunk build calls it (the merged class's kind and
 * a flag Room does not take).
 */
@Suppress("UNUSED_PARAMETER")
fun <T> h_2(
    insertionAdapter: EntityInsertAdapter<T>,
    kind: Int,
    updateAdapter: EntityDeleteOrUpdateAdapter<T>,
    flag: Boolean
): EntityUpsertAdapter<T> = EntityUpsertAdapter(insertionAdapter, updateAdapter)
