package diet.dietai.data.room.dao

import androidx.room.k0
import androidx.room.u
import androidx.sqlite.SQLiteConnection
import diet.dietai.data.room.tables.UserLoggedMealEntity

/**
 * Writes logged meals through one of the two entity adapters of the meal DAO,
 * chosen by [caseIndex].
 */
internal class RoomInsertFunction(
    private val dao: LoggedMealDao_Impl,
    private val entities: Array<UserLoggedMealEntity>,
    private val caseIndex: Int
): (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        when (caseIndex) {
            // caseIndex 0 selects insertAdapter. Every other value, including negatives, selects
            // updateAdapter.
            0 -> dao.insertAdapter.u(connection, entities)
            else -> dao.updateAdapter.k0(connection, entities)
        }
        return Unit
    }
}
