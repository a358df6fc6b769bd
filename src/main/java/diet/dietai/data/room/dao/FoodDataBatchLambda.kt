/*
 * Holds a list of food rows and their converters as a suspend callable that passes both to
 * DatabaseOperations.replaceAll when invoked.
 */
package diet.dietai.data.room.dao

import diet.dietai.data.room.tables.FoodDataEntity

class FoodDataBatchLambda(
    private val foodConverters: FoodConverters,
    private val data: List<FoodDataEntity>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        DatabaseOperations.replaceAll(foodConverters, data)
    }
}
