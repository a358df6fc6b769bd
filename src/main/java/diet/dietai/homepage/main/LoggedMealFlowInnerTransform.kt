/*
 * Streams one user's logged meals for the selected local day. The day string becomes
 * epoch-millisecond bounds, and a range query over UserLoggedMealEntity is built from them. Each
 * result then passes through two collectors wrapped around the downstream one:
 * LoggedMealFlowCollector2, which also gets the repository's image handler service, feeds
 * KeyedListFlowCollector, which is built with the day string before it hands values on.
 */
package diet.dietai.homepage.main

import androidx.work.impl.model.f
import diet.dietai.core.common.utils.TimeUtils.parseDateTime
import diet.dietai.core.common.utils.toEpochMilli
import diet.dietai.data.room.dao.LoggedMealDao_Impl
import diet.dietai.data.room.dao.LoggedMealRangeQuery
import diet.dietai.data.room.dao.LoggedMealFlowCollector2
import diet.dietai.data.room.repository.KeyedListFlowCollector
import diet.dietai.data.room.repository.MealRepositoryImp
import diet.dietai.domain.model.UserAuthModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun FlowCollector<Any?>.loggedMealFlowInnerTransform(
    yyyyMMdd: String,
    viewModel: HomePageMainScreenModel,
    userAuth: UserAuthModel
) {

    val userId = userAuth.userId
    // The cast to MealRepositoryImp exposes its DAO and image service, and any other repository
    // type makes this cast throw ClassCastException.
    val mealRepository = viewModel.loggedMealRepository as MealRepositoryImp
    val loggedMealDao = mealRepository.loggedMealDao
    val imageHandlerService = mealRepository.imageHandlerService

    // The selected day as [dayStart, dayStart + 1 day) in epoch millis
    val dayDate = parseDateTime(6, 0, yyyyMMdd).toLocalDate()
    // Both bounds come from the one parsed dayDate, so dayEnd is always the midnight that follows
    // dayStart.
    val dayStart = dayDate.atStartOfDay().toEpochMilli()
    // dayEnd is the start of the next local day, so a day may be 23, 24 or 25 hours long.
    val dayEnd = dayDate.plusDays(1).atStartOfDay().toEpochMilli()

    val loggedMealDaoImpl = loggedMealDao as LoggedMealDao_Impl
    val loggedMealsFlow = f.p(
        loggedMealDaoImpl.db,
        false,
        arrayOf("UserLoggedMealEntity"),
        LoggedMealRangeQuery(userId, dayStart, dayEnd, loggedMealDaoImpl, 1)
    )

    // Collects the day's meals through the repository's mapping collectors
    emitAll(
        object : Flow<Any?> {
            // The anonymous Flow is cold: the query is collected only when emitAll collects this
            // flow, and it is collected again on every new collection.
            override suspend fun collect(collector: FlowCollector<Any?>) {
                loggedMealsFlow.collect(
                    LoggedMealFlowCollector2(
                        KeyedListFlowCollector(collector, yyyyMMdd),
                        imageHandlerService
                    )
                )
            }
        }
    )
}
