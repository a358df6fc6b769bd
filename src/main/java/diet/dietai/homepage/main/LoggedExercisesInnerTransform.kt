/*
 * Builds an observable query of one user's logged exercises that fall within a single local day,
 * then merges each query result with the custom exercise list through the view model before
 * emitting it downstream. The day bounds come from the yyyyMMdd string, and the query is keyed by
 * the user id and the DAO's exRecordName.
 */
package diet.dietai.homepage.main

import androidx.work.impl.model.f
import androidx.work.impl.model.r_2
import diet.dietai.core.common.utils.TimeUtils.parseDateTime
import diet.dietai.core.common.utils.toEpochMilli
import diet.dietai.data.room.dao.LoggedExerciseDao_Impl
import diet.dietai.data.room.dao.LoggedExerciseQuery
import diet.dietai.domain.model.UserAuthModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.mapLatest

@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun FlowCollector<Any?>.loggedExercisesInnerTransform(
    yyyyMMdd: String,
    viewModel: HomePageMainScreenModel,
    userAuth: UserAuthModel,
    customExInfoList: List<*>
) {

    val userId = userAuth.userId
    val loggedExerciseDao = viewModel.exerciseRepository.loggedExerciseDao

    // The selected day as [dayStart, dayStart + 1 day) in epoch millis
    val dayStart = parseDateTime(6, 0, yyyyMMdd).toLocalDate().atStartOfDay().toEpochMilli()
    // dayEnd is the start of the next calendar day, so the window can be 23 or 25 hours long.
    val dayEnd = parseDateTime(6, 0, yyyyMMdd).toLocalDate().plusDays(1).atStartOfDay().toEpochMilli()

    val exRecordName = loggedExerciseDao.exRecordName
    // The cast assumes the DAO is the generated implementation, and any other implementation
    // throws ClassCastException here. Its db is passed on together with the three table names.
    val loggedExerciseDaoImpl = loggedExerciseDao as LoggedExerciseDao_Impl
    val loggedExercisesFlow = f.p(
        loggedExerciseDaoImpl.db,
        false,
        arrayOf("UserLoggedExerciseEntity", "UserProfileEntity", "HCSyncEntity"),
        LoggedExerciseQuery(userId, exRecordName, dayStart, dayEnd, loggedExerciseDaoImpl)
    )

    // mapLatest cancels an unfinished mergeExerciseInfo call when a newer query result arrives, so
    // a slow merge never emits data from an outdated result.
    emitAll(
        r_2(loggedExercisesFlow, 1)
            .mapLatest { loggedExercises ->
                viewModel.mergeExerciseInfo(loggedExercises, customExInfoList)
            }
    )
}
