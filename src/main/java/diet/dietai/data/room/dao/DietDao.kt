package diet.dietai.data.room.dao

import kotlinx.coroutines.flow.Flow

/** Room DAO over UserDietaryPlanEntity; DietaryPlanDaoImpl is its generated implementation. */
abstract class DietDao {
    /** The user's dietary plans for one day (yyyymmdd), re-emitted when the table changes. */
    abstract fun observeDietaryPlans(userId: String, yyyymmdd: String): Flow<Any?>
}
