/*
 * Wraps the ids of transactions already recorded, starting with an empty list.
 */
package quanovel.app.models

import androidx.annotation.Keep

@Keep
data class TransactionsLoggedModel(
    val transactionIds: MutableList<String> = mutableListOf(),
)
