package diet.dietai.data.room.dao

import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import diet.dietai.core.common.enums.LogUnits
import diet.dietai.data.room.Converters
import diet.dietai.domain.model.IngredientServing

/** The generated food-data DAO under the names its pieces cast it to. */
typealias FoodConverters = AppServices
typealias FoodDataDaoImpl = AppServices

/**
 * The generated implementation of [DatabaseOperations] (offline food table FoodDataEntity, its FTS
 * index and FoodEmbeddingEntity); the database hands it out as databaseOperations() (index 4).
 */
class AppServices(@JvmField val database: RoomDatabase) : DatabaseOperations() {
    val db: RoomDatabase get() = database

    @JvmField
    val converters = Converters()

    /** Upsert keyed by id. */
    @JvmField
    val entityAdapter: EntityUpsertAdapter<Any> =
        EntityUpsertAdapter(RoomEntityInsertAdapter(this, 0), RoomEntityUpdateAdapter(this, 0))

    fun logUnitsToString(unit: LogUnits): String = Converters.logUnitsToString(unit)

    fun DivisionToString(unit: LogUnits): String = Converters.logUnitsToString(unit)

    fun stringToLogUnits(id: String): LogUnits = Converters.toLogUnits(id)

    fun toIngredientServings(value: String): List<IngredientServing> = Converters.toServings(value)

    companion object {
        @JvmStatic
        fun toLogUnits(id: String): LogUnits = Converters.toLogUnits(id)
    }
}
