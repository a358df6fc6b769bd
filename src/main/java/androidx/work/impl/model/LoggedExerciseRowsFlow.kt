@file:JvmName("LoggedExerciseRowsFlow")

package androidx.work.impl.model

import diet.dietai.data.room.dao.LogListMappingCollector
import diet.dietai.domain.model.UserLoggedExerciseWithProfileModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Project logic under a shrunk name: the flow the home screen wraps around the
 * day's logged-exercise query (LoggedExercisesInnerTransform calls `r_2(flow, 1)`). The query emits
 * List<UserLoggedExerciseWithProfile> rows and the next step (mergeExerciseInfo) takes
 * List<UserLoggedExerciseWithProfileModel>, so each collection maps the rows through the project's
 * LogListMappingCollector (order and size kept, a missing profile becomes null).
 * Only mode 1 is called in the code; [mode] is kept as the caller passes it.
 */
class r_2(
    @JvmField val upstream: Flow<*>,
    @JvmField val mode: Int,
) : Flow<List<UserLoggedExerciseWithProfileModel>> {
    override suspend fun collect(collector: FlowCollector<List<UserLoggedExerciseWithProfileModel>>) {
        upstream.collect(LogListMappingCollector(collector))
    }
}
