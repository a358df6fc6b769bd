package diet.dietai.logfood.logscreen

import diet.dietai.data.room.tables.LogTypeRM

data class RecentFoodListLambda(
    private val viewModel: LogFoodViewModel,
) {
    /**
     * Deletes every RECENT_FOOD_LIST entry, emptying the recent-food list.
     */
    suspend operator fun invoke() {
        // Runs in a write transaction on the logs table
        viewModel.foodDataSearchRepository.logsDao.deleteByType(LogTypeRM.RECENT_FOOD_LIST)
    }
}
