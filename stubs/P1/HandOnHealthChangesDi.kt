// Hand-on layer: Health Connect's change kinds under their shrunk names (P1).
@file:JvmName("HandOnHealthChangesDi")
package P1

import androidx.health.connect.client.changes.DeletionChange
import androidx.health.connect.client.changes.UpsertionChange

typealias a_2 = DeletionChange
typealias b_2 = UpsertionChange

/** The inserted or updated record. */
fun UpsertionChange.a() = record

/** The id of the deleted record. */
val DeletionChange.a: String
    get() = recordId
