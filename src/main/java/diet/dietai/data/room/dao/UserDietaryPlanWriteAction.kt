/*
 * Performs a dietary-plan write on the connection it is invoked with, picking the dao's
 * upsertAdapter or insertionAdapter by kind. It always returns Unit.
 */
package diet.dietai.data.room.dao

import androidx.room.k0
import androidx.room.u
import diet.dietai.data.room.tables.UserDietaryPlanEntity

// Kind 0 upserts the plans, any other kind inserts them
class UserDietaryPlanWriteAction(
    val dao: DietaryPlanDaoImpl,
    val plans: Array<UserDietaryPlanEntity>,
    val kind: Int
) : (W3.a_2) -> Any {
    override fun invoke(connection: W3.a_2): Any {
        when (kind) {
            0 -> dao.upsertAdapter.k0(connection, plans)
            else -> dao.insertionAdapter.u(connection, plans)
        }
        return Unit
    }
}
